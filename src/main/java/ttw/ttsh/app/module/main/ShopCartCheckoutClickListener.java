/*
 * Sends a debounced tap to the cart fragment's click method together with the tapped view, so the
 * fragment's handler can tell which button it was.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("ALL")
class ShopCartCheckoutClickListener extends DebouncingOnClickListener {

  final MainShopCartFragment$$ViewBinder binder;
  final MainShopCartFragment fragment;

  ShopCartCheckoutClickListener(MainShopCartFragment$$ViewBinder binder, MainShopCartFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Called only after the base listener's debounce check passes, so a fast second tap is
    // ignored.
    this.fragment.click(view);
  }
}
