/*
 * Handles the server reply to an add request sent by CartApi.addGoods and reports success as true
 * to the caller's callback.
 */
package ttw.ttsh.app.module.cart.cartsync;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.common.BooleanCallback;
import ttw.ttsh.app.common.server.JsonResponseHandler;

class AddCartCallback extends JsonResponseHandler {
    final CartApi cartApi;
    final BooleanCallback callback;

    AddCartCallback(CartApi api, BooleanCallback callback) {
        super();
        this.cartApi = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray jsonArray, JSONObject responseObject) {
        // The callback is null when addGoods was called without one, and the reply is then simply
        // dropped.
        if (callback != null) {
            callback.onChanged(true);
        }
    }
}
