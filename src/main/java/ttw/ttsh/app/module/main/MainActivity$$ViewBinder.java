/*
 * Binds MainActivity's four layout views. For each id, bind looks up the required view in source
 * and casts it into the matching field: pager, menu row, drawer and cart-count text. unbind sets
 * the same four fields back to null, so the activity no longer holds its views.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class MainActivity$$ViewBinder<T extends ttw.ttsh.app.module.main.MainActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain all four ids for
    // bind to finish.
    view = finder.findRequiredView(source, R.id.main_vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.main_vp, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.main_menu_ll, "field 'mMenuLl'");
    target.mMenuLl = finder.castView(view, R.id.main_menu_ll, "field 'mMenuLl'");
    view = finder.findRequiredView(source, R.id.main_dl, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.main_dl, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.main_shop_cart_sum_tv, "field 'shop_cart_sum_tv'");
    target.shop_cart_sum_tv = finder.castView(view, R.id.main_shop_cart_sum_tv, "field 'shop_cart_sum_tv'");
  }

  @Override
  public void unbind(T target) {
    target.mVp = null;
    target.mMenuLl = null;
    target.mDrawerLayout = null;
    target.shop_cart_sum_tv = null;
  }
}
