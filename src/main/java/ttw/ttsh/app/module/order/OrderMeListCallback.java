/*
 * Appends one page of orders from a list response to the activity's list. It then refreshes the
 * adapter and stops both the refresh and load-more indicators.
 */
package ttw.ttsh.app.module.order;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.order.model.OrderInfoModel;

class OrderMeListCallback extends JsonResponseHandler {

    final OrderMeActivity activity;

    OrderMeListCallback(OrderMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray response, JSONObject payload) {
        // Only the response array is parsed, as text, into OrderInfoModel objects using the list
        // type from OrderMeListType; the payload object is ignored.
        List<OrderInfoModel> orderInfoModels = JsonUtil.parseList(response.toString(), new OrderMeListType(this).getType());
        activity.orders.addAll(orderInfoModels);
        // Passes false only when this page came back empty.
        activity.mSwipeRefreshLayout.setPage(!orderInfoModels.isEmpty());
        activity.adapter.notifyDataSetChanged();
        activity.mSwipeRefreshLayout.setRefreshing(false);
        activity.mSwipeRefreshLayout.setLoading(false);
    }

}
