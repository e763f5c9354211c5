/*
 * Handles the edit and delete buttons on an address row. The clicked view's tag carries that row's
 * AddressModel, and the view id picks the action.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.module.user.api.AddressApi;
import ttw.ttsh.app.module.user.model.AddressModel;

class AddressActionClickListener implements View.OnClickListener {
  private final UserAddressArrayAdapter adapter;

  AddressActionClickListener(UserAddressArrayAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    AddressModel addressModel = (AddressModel) view.getTag();
    switch (view.getId()) {
      // Opens the address editor for this row's id, using the adapter's context.
      case R.id.user_address_adapter_edit_tv: // 编辑
        Navigator.openAddressEdit(adapter.context,addressModel.id);
        break;
      case R.id.user_address_adapter_del_tv: // 删除
        // Removes the row from the adapter and sends the delete request by id. Only then is the
        // adapter refreshed, so the list redraws once without the row.
        adapter.remove(addressModel);
        AddressApi.getInstance().deleteAddress(addressModel.id);
        adapter.notifyDataSetChanged();
        break;
    }
  }
}
