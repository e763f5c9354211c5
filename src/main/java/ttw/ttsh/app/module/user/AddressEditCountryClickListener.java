/*
 * Forwards debounced clicks on the country view to UserAddressEditActivity.click with the clicked
 * view; DebouncingOnClickListener's static enabled flag drops further clicks until its posted
 * runnable re-enables it.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressEditCountryClickListener extends DebouncingOnClickListener {
  private final UserAddressEditActivity$$ViewBinder binder;
  private final UserAddressEditActivity activity;

  AddressEditCountryClickListener(UserAddressEditActivity$$ViewBinder binder, UserAddressEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Debounced forwarder to UserAddressEditActivity.click for the country view.
    activity.click(view);
  }
}
