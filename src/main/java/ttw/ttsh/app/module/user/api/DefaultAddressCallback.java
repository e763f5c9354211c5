package ttw.ttsh.app.module.user.api;

import a.a.a.a.e_2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Success handler for set-default requests that does nothing with the response.
 */
class DefaultAddressCallback extends ttw.ttsh.app.common.server.JsonResponseHandler {

    final AddressApi api;

    DefaultAddressCallback(AddressApi api) {
        this.api = api;
    }

    @Override
    public void onSuccess(e_2[] headers, JSONArray jsonArray, JSONObject response) {

    }
}
