package ttw.ttsh.app.module.user.api;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Success handler for AddressApi.deleteAddress; its onSuccess body is empty, so a successful reply
 * changes no state.
 */
class DeleteAddressCallback extends ttw.ttsh.app.common.server.JsonResponseHandler {

    final AddressApi api;

    DeleteAddressCallback(AddressApi api) {
        this.api = api;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray jsonArray, JSONObject response) {

    }
}
