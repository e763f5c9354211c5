package ttw.ttsh.app.module.user.api;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Success handler that ignores the response, used by deleteCollection.
 */
class UserNoopCallback extends ttw.ttsh.app.common.server.JsonResponseHandler {

    /**
     * Holds the UserApi that created it. With an empty onSuccess, a successful reply changes no
     * state and is not reported to any caller.
     */
    final UserApi api;

    UserNoopCallback(UserApi api) {
        this.api = api;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray jsonArray, JSONObject response) {
    }
}
