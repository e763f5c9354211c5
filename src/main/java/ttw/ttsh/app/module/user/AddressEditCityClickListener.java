package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressEditCityClickListener extends DebouncingOnClickListener {
  private final UserAddressEditActivity$$ViewBinder binder;
  private final UserAddressEditActivity activity;

  AddressEditCityClickListener(UserAddressEditActivity$$ViewBinder binder, UserAddressEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The city view; it forwards to the same click method as the others.
    activity.click(view);
  }
}
