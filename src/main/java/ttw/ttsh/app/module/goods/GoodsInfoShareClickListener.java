/*
 * Forwards a click that survives debouncing to GoodsInfoActivity.onClick with its view, letting
 * the activity pick the action by view. The binder field is not used here.
 */
package ttw.ttsh.app.module.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsInfoShareClickListener extends DebouncingOnClickListener {
  final GoodsInfoActivity$$ViewBinder binder;
  final GoodsInfoActivity activity;

  GoodsInfoShareClickListener(GoodsInfoActivity$$ViewBinder goodsInfoActivity$$ViewBinder, GoodsInfoActivity goodsInfoActivity) {
    binder = goodsInfoActivity$$ViewBinder;
    activity = goodsInfoActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
