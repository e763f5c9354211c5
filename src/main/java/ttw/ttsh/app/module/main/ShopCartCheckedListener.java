/*
 * Forwards a compound button's checked-state changes to the shopping cart fragment, passing the
 * button and its new state unchanged to checkedChanged.
 */
package ttw.ttsh.app.module.main;

import android.widget.CompoundButton;

@SuppressWarnings("ALL")
class ShopCartCheckedListener implements CompoundButton.OnCheckedChangeListener {

  final MainShopCartFragment$$ViewBinder binder;
  final MainShopCartFragment fragment;

  ShopCartCheckedListener(MainShopCartFragment$$ViewBinder binder, MainShopCartFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.fragment.checkedChanged(buttonView, isChecked);
  }
}
