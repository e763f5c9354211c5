package ttw.ttsh.app.module.order.request;

import a.a.a.a.e_2;

import com.b.a.a.g;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.common.server.JsonResponseHandler;

class DirectionResponseHandler extends g {
    JsonResponseHandler callback;
    OrderApi api;

    DirectionResponseHandler(OrderApi api, JsonResponseHandler responseHandler) {
        this.api = api;
        this.callback = responseHandler;
    }

    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody, Throwable error) {
    }

    /**
     * Passes the body as one JSON object together with an empty array. A body that is not a JSON
     * object is only logged, and the callback never runs.
     */
    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody) {
        try {
            callback.onSuccess(headers, new JSONArray(), new JSONObject(new String(responseBody)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
