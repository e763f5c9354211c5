/*
 * Delivers a debounced tap to the cart fragment's click method with the tapped view, so the
 * fragment's handler can tell which button was pressed.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("ALL")
class ShopCartRegisterClickListener extends DebouncingOnClickListener {

  final MainShopCartFragment$$ViewBinder binder;
  final MainShopCartFragment fragment;

  ShopCartRegisterClickListener(MainShopCartFragment$$ViewBinder binder, MainShopCartFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Called only for a tap the base listener accepts; quick repeats are dropped before this.
    this.fragment.click(view);
  }
}
