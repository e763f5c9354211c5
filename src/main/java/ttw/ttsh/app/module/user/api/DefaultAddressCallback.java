/*
 * Success handler for AddressApi.setDefaultAddress; its onSuccess body is empty, so a successful
 * reply changes no state.
 */
package ttw.ttsh.app.module.user.api;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

class DefaultAddressCallback extends ttw.ttsh.app.common.server.JsonResponseHandler {

    final AddressApi api;

    DefaultAddressCallback(AddressApi api) {
        this.api = api;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray jsonArray, JSONObject response) {

    }
}
