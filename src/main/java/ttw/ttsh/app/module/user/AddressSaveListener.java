/*
 * Click handler for the address edit screen's save action. It checks the form, copies the
 * activity's entered name, phone, detail address and selected region ids into an
 * AddressParamsModel, and sends either an add or an update request. The matching callback then
 * toasts and closes the same activity.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import ttw.ttsh.app.common.UserUrls;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.module.user.model.AddressParamsModel;

class AddressSaveListener implements View.OnClickListener {

    final UserAddressEditActivity activity;

    AddressSaveListener(UserAddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is built or sent unless validateInput() returns true.
        if (activity.validateInput()) {
            final AddressParamsModel addressParamsModel = new AddressParamsModel();
            addressParamsModel.address = activity.detailAddress;
            addressParamsModel.tel = activity.phone;
            addressParamsModel.consignee = activity.name;

            // Region ids are read from the Integer tags of the three region text views;
            // RegionCallback stores the chosen country's id in country_tv's tag this way.
            addressParamsModel.country = (Integer) activity.country_tv.getTag();
            addressParamsModel.city = (Integer) activity.city_tv.getTag();
            addressParamsModel.province = (Integer) activity.province_tv.getTag();
            // Every saved address is sent with default_address set to 1.
            addressParamsModel.default_address = 1;
            // An id of 0 means a new address; otherwise the existing one is updated
            if (activity.addressId == 0) {
                // Both callbacks get this listener and reach the activity through its activity
                // field.
                ApiClient.request(UserAddressEditActivity.class, UserUrls.addressAddUrl, addressParamsModel, new AddressAddCallback(this));
            } else {
                addressParamsModel.address_id = activity.addressId;
                ApiClient.request(UserAddressEditActivity.class, UserUrls.addressUpdateUrl, addressParamsModel, new AddressUpdateCallback(this));

            }
        }
    }
}
