/*
 * Eagerly created singleton for address requests. Each method builds a params model and calls
 * ApiClient.request with UserAddressActivity.class as the first argument. Listing addresses
 * reports to the caller's handler. Setting the default and deleting take only an address id and
 * use callbacks whose onSuccess is empty, so callers are not told the result.
 */
package ttw.ttsh.app.module.user.api;

import ttw.ttsh.app.common.UserUrls;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.user.UserAddressActivity;
import ttw.ttsh.app.module.user.model.AddressParamsModel;
import ttw.ttsh.app.module.user.model.UserParamsModel;

public class AddressApi {

    private static AddressApi INSTANCE = new AddressApi();

    public static AddressApi getInstance() {
        return INSTANCE;
    }

    private AddressApi() {
    }

    public void loadAddresses(JsonResponseHandler jsonResponseHandler) {
        // The params model is built with the same list URL it is sent to.
        UserParamsModel userParams = new UserParamsModel(UserUrls.addressListUrl);
        ApiClient.request(UserAddressActivity.class, UserUrls.addressListUrl, userParams, jsonResponseHandler);
    }

    public void setDefaultAddress(int addressId) {
        AddressParamsModel addressParamsModel = new AddressParamsModel();
        addressParamsModel.address_id = addressId;
        // Only address_id is filled in; the other fields keep their defaults.
        ApiClient.request(UserAddressActivity.class, UserUrls.addressSetDefaultUrl, addressParamsModel, new DefaultAddressCallback(this));
    }

    public void deleteAddress(int addressId) {
        AddressParamsModel addressParamsModel = new AddressParamsModel();
        addressParamsModel.address_id = addressId;
        ApiClient.request(UserAddressActivity.class, UserUrls.addressDeleteUrl, addressParamsModel, new DeleteAddressCallback(this));
    }
}
