/*
 * Makes the tapped address the only default in the list.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import ttw.ttsh.app.module.user.api.AddressApi;
import ttw.ttsh.app.module.user.model.AddressModel;

class DefaultAddressClickListener implements View.OnClickListener {
  private final UserAddressArrayAdapter adapter;

  DefaultAddressClickListener(UserAddressArrayAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    // Clears the flag on every item first, so only the tapped one is left marked.
    for (int i = 0; i <adapter.items.size() ; i++) {
      ((AddressModel) adapter.items.get(i)).setDef(false);
    }
    AddressModel model =(AddressModel)view.getTag();
    model.setDef(true);
    // The server is told by id, and the list is redrawn from the local flags.
    AddressApi.getInstance().setDefaultAddress(model.id);
    adapter.notifyDataSetChanged();
  }
}
