/*
 * Hands a debounced tap to the cart fragment's click method; the tapped view travels with it, so
 * the fragment's handler can tell this click apart from others.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("ALL")
class ShopCartGoShoppingClickListener extends DebouncingOnClickListener {

  final MainShopCartFragment$$ViewBinder binder;
  final MainShopCartFragment fragment;

  ShopCartGoShoppingClickListener(MainShopCartFragment$$ViewBinder binder, MainShopCartFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Only taps that survive the base listener's debounce reach this call.
    this.fragment.click(view);
  }
}
