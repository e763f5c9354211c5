package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressEditSecondClickListener extends DebouncingOnClickListener {
  private final UserAddressEditActivity$$ViewBinder binder;
  private final UserAddressEditActivity activity;

  AddressEditSecondClickListener(UserAddressEditActivity$$ViewBinder binder, UserAddressEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Second bound view; it forwards to the same click method as the others.
    activity.click(view);
  }
}
