/*
 * Opens the address editor with id 0 instead of an existing address id, which starts a blank
 * entry.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import ttw.ttsh.app.common.Navigator;

class AddressAddClickListener implements View.OnClickListener {
  private final UserAddressActivity activity;

  AddressAddClickListener(UserAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Navigator.openAddressEdit(view.getContext(), 0);
  }
}
