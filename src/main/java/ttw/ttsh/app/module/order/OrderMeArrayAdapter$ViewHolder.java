package ttw.ttsh.app.module.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ttw.ttsh.app.R;

/**
 * Caches a row's views so recycled rows skip the lookups.
 */
public class OrderMeArrayAdapter$ViewHolder {
  @Bind(R.id.order_me_order_time_tv)
  TextView timeTv;
  @Bind(R.id.order_me_order_sn_tv)
  TextView orderSnTv;
  @Bind(R.id.order_me_goods_number_tv)
  TextView goodsNumberTv;
  @Bind(R.id.order_me_goods_subtotal_tv)
  TextView goodsSubtotalTv;
  @Bind(R.id.order_me_order_status_tv)
  TextView statusTv;
  @Bind(R.id.order_adapter_hs_ll)
  LinearLayout hs_ll;
  final OrderMeArrayAdapter adapter;

  public OrderMeArrayAdapter$ViewHolder(OrderMeArrayAdapter target, View source) {
     this.adapter = target;

    // Fields stay null until this call fills them from source.
    ButterKnife.bind(this, source);
  }
}
