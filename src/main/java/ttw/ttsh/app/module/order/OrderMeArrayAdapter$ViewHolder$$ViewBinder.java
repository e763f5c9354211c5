/*
 * Fills an OrderMeArrayAdapter.ViewHolder with the six views of one order row, looked up in the
 * row view passed as source, and nulls them in unbind. Each lookup is required, so a row layout
 * lacking any of these ids fails at bind time with the quoted field name in the message, rather
 * than later with a null view.
 */
package ttw.ttsh.app.module.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class OrderMeArrayAdapter$ViewHolder$$ViewBinder<T extends OrderMeArrayAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_me_order_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.order_me_order_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.order_me_order_sn_tv, "field 'orderSnTv'");
    target.orderSnTv = finder.castView(view, R.id.order_me_order_sn_tv, "field 'orderSnTv'");
    view = finder.findRequiredView(source, R.id.order_me_goods_number_tv, "field 'goodsNumberTv'");
    target.goodsNumberTv = finder.castView(view, R.id.order_me_goods_number_tv, "field 'goodsNumberTv'");
    view = finder.findRequiredView(source, R.id.order_me_goods_subtotal_tv, "field 'goodsSubtotalTv'");
    target.goodsSubtotalTv = finder.castView(view, R.id.order_me_goods_subtotal_tv, "field 'goodsSubtotalTv'");
    view = finder.findRequiredView(source, R.id.order_me_order_status_tv, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.order_me_order_status_tv, "field 'statusTv'");
    view = finder.findRequiredView(source, R.id.order_adapter_hs_ll, "field 'hs_ll'");
    target.hs_ll = finder.castView(view, R.id.order_adapter_hs_ll, "field 'hs_ll'");
  }

  /**
   * Only the holder's fields are cleared; the row views and the holder's adapter reference are
   * left as they are.
   */
  @Override public void unbind(T target) {
    target.timeTv = null;
    target.orderSnTv = null;
    target.goodsNumberTv = null;
    target.goodsSubtotalTv = null;
    target.statusTv = null;
    target.hs_ll = null;
  }
}
