/*
 * Butter Knife binder for a search-result row holder. bind fills six holder fields from the row
 * view passed as source, and unbind clears the same six.
 */
package ttw.ttsh.app.module.search.server;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

/**
 * Binds the result row's six views; each one is required, so a row layout missing an id throws
 * when bound.
 */
public class SearchResultListViewAdapter$ViewHolder$$ViewBinder<T extends SearchResultListViewAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Fields are bound in a fixed order; a failure partway leaves the earlier fields set and the
   * later ones untouched.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks up the id in source, and castView converts the view to the field's
    // declared type. The quoted field name appears in the error if either step fails.
    view = finder.findRequiredView(source, R.id.search_result_list_title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.search_result_list_title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.search_result_list_shop_price_tv, "field 'shop_price_tv'");
    target.shop_price_tv = finder.castView(view, R.id.search_result_list_shop_price_tv, "field 'shop_price_tv'");
    view = finder.findRequiredView(source, R.id.search_result_list_chajia_price_tv, "field 'chajia_price_tv'");
    target.chajia_price_tv = finder.castView(view, R.id.search_result_list_chajia_price_tv, "field 'chajia_price_tv'");
    view = finder.findRequiredView(source, R.id.search_result_list_market_price_tv, "field 'market_price_tv'");
    target.market_price_tv = finder.castView(view, R.id.search_result_list_market_price_tv, "field 'market_price_tv'");
    view = finder.findRequiredView(source, R.id.search_result_list_img_iv, "field 'img_iv'");
    target.img_iv = finder.castView(view, R.id.search_result_list_img_iv, "field 'img_iv'");
    // cart_edit_cev takes whatever type the holder declares, so the view with this id must match
    // that type.
    view = finder.findRequiredView(source, R.id.search_result_list_cart_edit_cev, "field 'cart_edit_cev'");
    target.cart_edit_cev = finder.castView(view, R.id.search_result_list_cart_edit_cev, "field 'cart_edit_cev'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views, and the holder must be
   * bound again before these fields are used.
   */
  @Override public void unbind(T target) {
    target.title_tv = null;
    target.shop_price_tv = null;
    target.chajia_price_tv = null;
    target.market_price_tv = null;
    target.img_iv = null;
    target.cart_edit_cev = null;
  }
}
