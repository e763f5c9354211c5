/*
 * Passes a click that survives the base class's debouncing to GoodsInfoActivity.onClick with the
 * clicked view, which the activity uses to tell the buttons apart. The binder is only stored.
 */
package ttw.ttsh.app.module.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsInfoAddCartClickListener extends DebouncingOnClickListener {
  final GoodsInfoActivity$$ViewBinder binder;
  final GoodsInfoActivity activity;

  GoodsInfoAddCartClickListener(GoodsInfoActivity$$ViewBinder goodsInfoActivity$$ViewBinder, GoodsInfoActivity goodsInfoActivity) {
    binder = goodsInfoActivity$$ViewBinder;
    activity = goodsInfoActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
