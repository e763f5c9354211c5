/*
 * Turns a click that survives the base class's debouncing into a call to GoodsInfoActivity.back().
 * The clicked view is not passed on, and the binder is only stored.
 */
package ttw.ttsh.app.module.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsInfoBackClickListener extends DebouncingOnClickListener {
  final GoodsInfoActivity$$ViewBinder binder;
  final GoodsInfoActivity activity;

  GoodsInfoBackClickListener(GoodsInfoActivity$$ViewBinder goodsInfoActivity$$ViewBinder, GoodsInfoActivity goodsInfoActivity) {
    binder = goodsInfoActivity$$ViewBinder;
    activity = goodsInfoActivity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
