/*
 * Passes a click that survives debouncing to the shared GoodsInfoActivity.onClick, whose view
 * argument identifies the pressed button. The binder reference is kept but not read here.
 */
package ttw.ttsh.app.module.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsInfoCheckoutClickListener extends DebouncingOnClickListener {
  final GoodsInfoActivity$$ViewBinder binder;
  final GoodsInfoActivity activity;

  GoodsInfoCheckoutClickListener(GoodsInfoActivity$$ViewBinder goodsInfoActivity$$ViewBinder, GoodsInfoActivity goodsInfoActivity) {
    binder = goodsInfoActivity$$ViewBinder;
    activity = goodsInfoActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
