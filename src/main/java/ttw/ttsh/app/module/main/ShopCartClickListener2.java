package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that hands the view to the fragment's click method, which is shared by all six
 * ShopCart listeners.
 */
@SuppressWarnings("ALL")
class ShopCartClickListener2 extends DebouncingOnClickListener {

  final MainShopCartFragment$$ViewBinder binder;
  final MainShopCartFragment fragment;

  ShopCartClickListener2(MainShopCartFragment$$ViewBinder binder, MainShopCartFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.click(view);
  }
}
