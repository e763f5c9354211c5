/*
 * Fills a CartArrayAdapter.ViewHolder's fields with the views of a cart row, following the @Bind
 * annotations on those fields. ButterKnife.bind in the holder's constructor leads here. bind looks
 * up each id under source with findRequiredView, which fails with a message naming the field if
 * that id is missing. castView then converts the view to the field's declared type. unbind sets
 * the same ten fields back to null, the reverse of bind.
 */
package ttw.ttsh.app.module.cart;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

/**
 * ViewBinder
 * 
 */
public class CartArrayAdapter$ViewHolder$$ViewBinder<T extends CartArrayAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only to name the field in the error message when the view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.main_shopcart_surface_ll, "field 'surface_ll'");
    target.surface_ll = finder.castView(view, R.id.main_shopcart_surface_ll, "field 'surface_ll'");
    view = finder.findRequiredView(source, R.id.main_shopcart_adapter_img_iv, "field 'goods_iv'");
    target.goods_iv = finder.castView(view, R.id.main_shopcart_adapter_img_iv, "field 'goods_iv'");
    view = finder.findRequiredView(source, R.id.main_shopcart_adapter_add_iv, "field 'add_iv'");
    target.add_iv = finder.castView(view, R.id.main_shopcart_adapter_add_iv, "field 'add_iv'");
    view = finder.findRequiredView(source, R.id.main_shopcart_adapter_reduce_iv, "field 'reduce_iv'");
    target.reduce_iv = finder.castView(view, R.id.main_shopcart_adapter_reduce_iv, "field 'reduce_iv'");
    view = finder.findRequiredView(source, R.id.main_shopcart_adapter_cb, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.main_shopcart_adapter_cb, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.main_shopcart_adapter_name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.main_shopcart_adapter_name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.main_shopcart_adapter_unit_price_tv, "field 'unit_price_tv'");
    target.unit_price_tv = finder.castView(view, R.id.main_shopcart_adapter_unit_price_tv, "field 'unit_price_tv'");
    view = finder.findRequiredView(source, R.id.main_shopcart_adapter_total_price_tv, "field 'total_price_tv'");
    target.total_price_tv = finder.castView(view, R.id.main_shopcart_adapter_total_price_tv, "field 'total_price_tv'");
    // count_tv is bound from the count_et id. The holder declares the field as an EditText, so the
    // view found under that id must be one.
    view = finder.findRequiredView(source, R.id.main_shopcart_adapter_count_et, "field 'count_tv'");
    target.count_tv = finder.castView(view, R.id.main_shopcart_adapter_count_et, "field 'count_tv'");
    // This SwipeLayout is the row's sliding container, which the adapter tags onto controls so
    // CartClickListener can open and close it.
    view = finder.findRequiredView(source, R.id.main_shopcart_adapter_sl_fragment, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.main_shopcart_adapter_sl_fragment, "field 'mSwipeLayout'");
  }

  /**
   * After unbind, the holder's view fields are null and must not be used.
   */
  @Override public void unbind(T target) {
    target.surface_ll = null;
    target.goods_iv = null;
    target.add_iv = null;
    target.reduce_iv = null;
    target.checkBox = null;
    target.name_tv = null;
    target.unit_price_tv = null;
    target.total_price_tv = null;
    target.count_tv = null;
    target.mSwipeLayout = null;
  }
}
