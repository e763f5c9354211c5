/*
 * Forwards debounced province clicks to UserAddressEditActivity.click; the enabled flag behind the
 * debounce is static, so a click here also blocks the city and country listeners until re-enabled.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressEditProvinceClickListener extends DebouncingOnClickListener {
  private final UserAddressEditActivity$$ViewBinder binder;
  private final UserAddressEditActivity activity;

  AddressEditProvinceClickListener(UserAddressEditActivity$$ViewBinder binder, UserAddressEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The province view; it also ends in UserAddressEditActivity.click.
    activity.click(view);
  }
}
