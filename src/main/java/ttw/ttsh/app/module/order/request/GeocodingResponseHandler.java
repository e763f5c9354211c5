package ttw.ttsh.app.module.order.request;

import a.a.a.a.e_2;

import com.b.a.a.g;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.common.server.JsonResponseHandler;

class GeocodingResponseHandler extends g {
    JsonResponseHandler callback;
    OrderApi api;

    GeocodingResponseHandler(OrderApi api, JsonResponseHandler responseHandler) {
        this.api = api;
        this.callback = responseHandler;
    }

    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody, Throwable error) {
    }

    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody) {
        try {
            // Decoded with the platform default charset. If the body is not a JSON object, the
            // error is only logged and callback is not called.
            String body = new String(responseBody);
            callback.onSuccess(headers, new JSONArray(), new JSONObject(body));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
