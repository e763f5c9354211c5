/*
 * Single entry point for order-related network calls. Order-list and checkout requests go through
 * ApiClient.request, with an OrderParamsModel describing the body. Directions and geocoding build
 * a full map-service URL and go through ApiClient.get, with a handler that turns the raw bytes
 * into JSON. submitOrder reads the user's choices from the shared OrderHelper, so those must be
 * set before it is called.
 */
package ttw.ttsh.app.module.order.request;

import android.net.Uri;

import java.text.MessageFormat;

import ttw.ttsh.app.common.CheckoutUrls;
import ttw.ttsh.app.common.OrderUrls;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.order.OrderMeActivity;
import ttw.ttsh.app.module.order.OrderVerifyActivity;
import ttw.ttsh.app.module.order.model.OrderHelper;
import ttw.ttsh.app.module.order.model.OrderParamsModel;

public class OrderApi {

    public static OrderApi getInstance() {
        return instance;
    }

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static OrderApi instance = new OrderApi();

    private OrderApi() {

    }

    public void loadOrderList(int page,JsonResponseHandler handler) {
        // The list URL makes the model write pagination instead of checkout fields.
        OrderParamsModel model = new OrderParamsModel(OrderUrls.listUrl);
        model.page = page;
        ApiClient.request(OrderMeActivity.class, OrderUrls.listUrl, model, handler);
    }

    // Driving route from origin to destination; the region is used for both ends
    public void requestDirections(String origin, String destination, String region, JsonResponseHandler handler) {
        // MessageFormat puts the same {2} into both region parameters. The String arguments are
        // URL-encoded, so their spaces, '&' or '=' stay inside their own parameter.
        String uri = MessageFormat.format("http://api.map.baidu.com/direction/v1?mode=driving&tactics=11" +
                "&origin={0}&destination={1}&origin_region={2}&destination_region={2}&output=json&ak=YOUR_BAIDU_AK",
                Uri.encode(origin), Uri.encode(destination), Uri.encode(region));
        ApiClient.get(uri, new DirectionResponseHandler(this, handler));
    }

    public void requestGeocoding(String address, JsonResponseHandler handler) {
        // The address is URL-encoded so characters such as '&' stay inside the address parameter.
        String uri = MessageFormat.format("http://api.map.baidu.com/geocoder/v2/?ak=YOUR_BAIDU_AK&output=json&address={0}", Uri.encode(address));
        ApiClient.get(uri, new GeocodingResponseHandler(this, handler));
    }

    public void loadOrderVerify(JsonResponseHandler handler) {
        // No fields are set here, so the model writes shipping_id, pay_id and inv_content as 0 and
        // leaves inv_payee out.
        OrderParamsModel model = new OrderParamsModel(CheckoutUrls.checkOrderUrl);
        ApiClient.request(OrderVerifyActivity.class, CheckoutUrls.checkOrderUrl, model, handler);
    }

    public void submitOrder(JsonResponseHandler handler) {
        OrderParamsModel model = new OrderParamsModel(CheckoutUrls.doneUrl);
        // Requires at least one shipping option; get(0) on an empty list throws
        // IndexOutOfBoundsException.
        model.shippingId = OrderHelper.getInstance().shippingModels.get(0).shipping_id;
        model.payId = OrderHelper.getInstance().payType.getValue();
        // Maps puton to 0 and zzs to 1; any other value keeps the default 0.
        switch (OrderHelper.getInstance().orderInv) {
            case puton:
                model.invContent = 0;
                break;
            case zzs:
                model.invContent = 1;
                break;
        }
        model.invPayee = OrderHelper.getInstance().orderInv.getLabel();
        ApiClient.request(OrderVerifyActivity.class, CheckoutUrls.doneUrl, model, handler);
    }

}
