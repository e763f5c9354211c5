package ttw.ttsh.app.module.user.api;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.common.BooleanCallback;

/**
 * Tells createCollection's caller whether the server kept the collection: true after a successful
 * reply, false after a refused or failed one.
 */
class CollectCreateCallback extends ttw.ttsh.app.common.server.JsonResponseHandler {

    final BooleanCallback callback;
    private boolean saved;

    CollectCreateCallback(BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray jsonArray, JSONObject response) {
        saved = true;
    }

    /**
     * Runs after success and failure alike, so the caller always hears the outcome.
     */
    @Override
    public void onFinish() {
        callback.onChanged(saved);
    }
}
