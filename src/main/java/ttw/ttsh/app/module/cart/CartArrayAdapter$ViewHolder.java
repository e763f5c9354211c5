package ttw.ttsh.app.module.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;

import ttw.ttsh.app.R;

public class CartArrayAdapter$ViewHolder {
  @Bind(R.id.main_shopcart_surface_ll) LinearLayout surface_ll;
  @Bind(R.id.main_shopcart_adapter_img_iv) ImageView goods_iv;
  @Bind(R.id.main_shopcart_adapter_add_iv) ImageView add_iv;
  @Bind(R.id.main_shopcart_adapter_reduce_iv) ImageView reduce_iv;
  @Bind(R.id.main_shopcart_adapter_cb) CheckBox checkBox;
  @Bind(R.id.main_shopcart_adapter_name_tv) TextView name_tv;
  @Bind(R.id.main_shopcart_adapter_unit_price_tv) TextView unit_price_tv;
  @Bind(R.id.main_shopcart_adapter_total_price_tv) TextView total_price_tv;
  @Bind(R.id.main_shopcart_adapter_count_et) EditText count_tv;
  @Bind(R.id.main_shopcart_adapter_sl_fragment) SwipeLayout mSwipeLayout;

  final CartArrayAdapter adapter;

  public CartArrayAdapter$ViewHolder(CartArrayAdapter adapter, View view) {
    this.adapter = adapter;
    // The fields stay null until this bind call, so it must run before getView reads any of them.
    ButterKnife.bind(this, view);
  }
}
