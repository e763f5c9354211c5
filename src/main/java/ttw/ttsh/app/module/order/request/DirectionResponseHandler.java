/*
 * Adapts the HTTP client's raw-byte callbacks for the directions request to a JsonResponseHandler.
 * Failures pass through unchanged. A successful body is parsed as a JSON object and handed over
 * together with an empty array.
 */
package ttw.ttsh.app.module.order.request;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.common.server.JsonResponseHandler;

class DirectionResponseHandler extends AsyncHttpResponseHandler {
    JsonResponseHandler callback;
    OrderApi api;

    DirectionResponseHandler(OrderApi api, JsonResponseHandler responseHandler) {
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
            // The body is decoded with the platform's default charset. If it is not a JSON object,
            // the exception is printed and the callback gets neither onSuccess nor onFailure.
            callback.onSuccess(headers, new JSONArray(), new JSONObject(new String(responseBody)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
