/*
 * Wires the shopping cart layout into MainShopCartFragment. For each required view, bind finds it
 * in source, casts it to the field's type and stores it. Views with handlers also get a listener
 * that calls back into the fragment. The select-all checkbox reports state changes to
 * checkedChanged, and each button and text target goes through click, which picks the action by
 * view id. unbind resets the eight view fields to null.
 */
package ttw.ttsh.app.module.main;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class MainShopCartFragment$$ViewBinder<T extends MainShopCartFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The cast to CompoundButton is needed because setOnCheckedChangeListener exists only on that
    // type. castView has already checked the view against the field's type, CheckBox, which is a
    // CompoundButton.
    view = finder.findRequiredView(source, R.id.main_shopcart_adapter_all_cb, "field 'all_cb' and method 'checkedChanged'");
    target.all_cb = finder.castView(view, R.id.main_shopcart_adapter_all_cb, "field 'all_cb'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new ShopCartCheckedListener(this, target)
    );
    // The label beside the checkbox is both stored and clickable. Its click reaches click, which
    // checks all_cb, and that in turn triggers checkedChanged through the listener above.
    view = finder.findRequiredView(source, R.id.main_shopcart_adapter_all_cb_tv, "field 'all_cb_tv' and method 'click'");
    target.all_cb_tv = finder.castView(view, R.id.main_shopcart_adapter_all_cb_tv, "field 'all_cb_tv'");
    view.setOnClickListener(
      new ShopCartSelectAllClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.main_shopcart_adapter_sum_tv, "field 'sum_tv'");
    target.sum_tv = finder.castView(view, R.id.main_shopcart_adapter_sum_tv, "field 'sum_tv'");
    view = finder.findRequiredView(source, R.id.main_shopcart_not_adapter_fl, "field 'not_adapter_fl'");
    target.not_adapter_fl = finder.castView(view, R.id.main_shopcart_not_adapter_fl, "field 'not_adapter_fl'");
    view = finder.findRequiredView(source, R.id.main_shopcart_adapter_box_ll, "field 'adapter_box_ll'");
    target.adapter_box_ll = finder.castView(view, R.id.main_shopcart_adapter_box_ll, "field 'adapter_box_ll'");
    view = finder.findRequiredView(source, R.id.main_shopcart_not_login_rl, "field 'not_login_box_rl'");
    target.not_login_box_rl = finder.castView(view, R.id.main_shopcart_not_login_rl, "field 'not_login_box_rl'");
    view = finder.findRequiredView(source, R.id.main_shopcart_is_login_rl, "field 'is_login_rl'");
    target.is_login_rl = finder.castView(view, R.id.main_shopcart_is_login_rl, "field 'is_login_rl'");
    view = finder.findRequiredView(source, R.id.main_shopcart_slv, "field 'shopcart_slv'");
    target.shopcart_slv = finder.castView(view, R.id.main_shopcart_slv, "field 'shopcart_slv'");
    // The login, register, checkout, catalog and go-shopping targets have no field. Only a
    // listener is attached, and the fragment tells them apart by id.
    view = finder.findRequiredView(source, R.id.main_shopcart_login_btn, "method 'click'");
    view.setOnClickListener(
      new ShopCartLoginClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.main_shopcart_register_btn, "method 'click'");
    view.setOnClickListener(
      new ShopCartRegisterClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.main_shopcart_jiezhang_rl, "method 'click'");
    view.setOnClickListener(
      new ShopCartCheckoutClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.main_shopcart_ckspml_tv, "method 'click'");
    view.setOnClickListener(
      new ShopCartCatalogClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.main_shopcart_wyqgg_tv, "method 'click'");
    view.setOnClickListener(
      new ShopCartGoShoppingClickListener(this, target)
    );
  }

  /**
   * Only the field-backed views are cleared. The listener-only views leave nothing in the fragment
   * to reset.
   */
  @Override public void unbind(T target) {
    target.all_cb = null;
    target.all_cb_tv = null;
    target.sum_tv = null;
    target.not_adapter_fl = null;
    target.adapter_box_ll = null;
    target.not_login_box_rl = null;
    target.is_login_rl = null;
    target.shopcart_slv = null;
  }
}
