/*
 * Response handler for the order-verify request sent from onCreate. On success it passes the JSON
 * object, not the array, to handleOrderData, which fills the shipping and payment lists, fare and
 * prices.
 */
package ttw.ttsh.app.module.order;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.common.server.JsonResponseHandler;

class OrderVerifyCallback extends JsonResponseHandler {

    final OrderVerifyActivity activity;

    OrderVerifyCallback(OrderVerifyActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray response, JSONObject jsonObject) {
        activity.handleOrderData(jsonObject);
    }
}
