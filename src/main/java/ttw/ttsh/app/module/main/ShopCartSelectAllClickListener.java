/*
 * Passes a debounced tap on to the cart fragment's click method, handing over the tapped view,
 * which the fragment can use to tell this click apart from others.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("ALL")
class ShopCartSelectAllClickListener extends DebouncingOnClickListener {

  final MainShopCartFragment$$ViewBinder binder;
  final MainShopCartFragment fragment;

  ShopCartSelectAllClickListener(MainShopCartFragment$$ViewBinder binder, MainShopCartFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Runs only once the base listener lets the tap through, so a double tap acts once.
    this.fragment.click(view);
  }
}
