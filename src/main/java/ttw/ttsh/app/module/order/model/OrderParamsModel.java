/*
 * Builds the JSON body for order requests and picks its fields by the URL the model was made for.
 * The order-list URL gets paging; any other URL gets the checkout choices.
 */
package ttw.ttsh.app.module.order.model;

import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.common.OrderUrls;
import ttw.ttsh.app.common.PagedRequest;

public class OrderParamsModel extends PagedRequest {
    public int shippingId;
    public int payId;
    public int invContent;
    public String invPayee;
    private String targetUrl = "";

    public int count = 10;

    public OrderParamsModel(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public JSONObject toJson(JSONObject root) {
        try {
            if (targetUrl.equals(OrderUrls.listUrl)) {
                JSONObject paginationObj = new JSONObject();
                paginationObj.put("count", count);
                paginationObj.put("page", page);
                root.put("pagination", paginationObj);
                root.put("type", "all");
            } else {
                root.put("shipping_id", shippingId);
                root.put("pay_id", payId);
                root.put("inv_content", invContent);
                root.put("inv_payee", invPayee);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

}
