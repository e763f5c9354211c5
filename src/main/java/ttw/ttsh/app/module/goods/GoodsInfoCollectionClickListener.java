/*
 * Routes a click that survives debouncing to GoodsInfoActivity.onClick, the same entry point the
 * other info listeners use. The clicked view tells the activity which control fired.
 */
package ttw.ttsh.app.module.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsInfoCollectionClickListener extends DebouncingOnClickListener {
  final GoodsInfoActivity$$ViewBinder binder;
  final GoodsInfoActivity activity;

  GoodsInfoCollectionClickListener(GoodsInfoActivity$$ViewBinder goodsInfoActivity$$ViewBinder, GoodsInfoActivity goodsInfoActivity) {
    binder = goodsInfoActivity$$ViewBinder;
    activity = goodsInfoActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
