/*
 * Turns the geocoding request's byte-level HTTP results into JsonResponseHandler calls. Failures
 * are forwarded as they are, and a successful body is wrapped as a JSON object alongside an empty
 * JSON array.
 */
package ttw.ttsh.app.module.order.request;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.common.server.JsonResponseHandler;

class GeocodingResponseHandler extends AsyncHttpResponseHandler {
    JsonResponseHandler callback;
    OrderApi api;

    GeocodingResponseHandler(OrderApi api, JsonResponseHandler responseHandler) {
        this.api = api;
        this.callback = responseHandler;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        callback.onFailure(statusCode, headers, responseBody, error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // Decoding uses the default charset. A body that does not parse as a JSON object is
            // only printed, so the caller hears nothing back for that request.
            String body = new String(responseBody);
            callback.onSuccess(headers, new JSONArray(), new JSONObject(body));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
