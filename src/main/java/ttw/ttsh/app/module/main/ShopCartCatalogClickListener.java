/*
 * Forwards a debounced tap to the cart fragment's click method, giving it the tapped view, which
 * the fragment can use to tell its buttons apart.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("ALL")
class ShopCartCatalogClickListener extends DebouncingOnClickListener {

  final MainShopCartFragment$$ViewBinder binder;
  final MainShopCartFragment fragment;

  ShopCartCatalogClickListener(MainShopCartFragment$$ViewBinder binder, MainShopCartFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Runs only for taps the base listener lets through, so a double tap acts once.
    this.fragment.click(view);
  }
}
