/*
 * Routes a debounced tap to the cart fragment's click method along with the tapped view, which the
 * fragment can use to tell its buttons apart.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("ALL")
class ShopCartLoginClickListener extends DebouncingOnClickListener {

  final MainShopCartFragment$$ViewBinder binder;
  final MainShopCartFragment fragment;

  ShopCartLoginClickListener(MainShopCartFragment$$ViewBinder binder, MainShopCartFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Reached only when the base listener has not just accepted another tap.
    this.fragment.click(view);
  }
}
