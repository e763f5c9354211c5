package ttw.ttsh.app.order;

import android.os.Looper;
import android.view.View;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.TestSupport;
import ttw.ttsh.app.common.CheckoutUrls;
import ttw.ttsh.app.common.UserUrls;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.cart.CartManager;
import ttw.ttsh.app.module.cart.cartsync.CartApi;
import ttw.ttsh.app.module.order.model.OrderParamsModel;
import ttw.ttsh.app.module.order.request.OrderApi;
import ttw.ttsh.app.module.user.model.AddressParamsModel;

import static org.robolectric.Shadows.shadowOf;

/** A signed-in user with cart, address and orders, made through the app's own requests. */
final class OrderFixtures {

    private OrderFixtures() {
    }

    /** Goods 1 (39.90 x 1) and 2 (19.90 x 2) in the local cart and on the server: 79.70 in all. */
    static void fillCart() {
        CartManager.getInstance().putItem(TestSupport.cartItem(1, "红富士苹果 5斤装", "￥39.90", 1));
        CartManager.getInstance().putItem(TestSupport.cartItem(2, "砀山酥梨 3斤装", "￥19.90", 2));
        TestSupport.waitFor(() -> serverCart().length() == 2);
    }

    /** The server cart's goods_list. */
    static JSONArray serverCart() {
        JSONObject[] cart = {null};
        CartApi.getInstance().fetchCart(new JsonResponseHandler() {
            @Override
            public void onSuccess(Header[] headers, JSONArray array, JSONObject object) {
                cart[0] = object;
            }
        });
        TestSupport.waitFor(() -> cart[0] != null);
        return cart[0].optJSONArray("goods_list");
    }

    /** A default address in 浙江省杭州市. */
    static void addAddress() {
        AddressParamsModel a = new AddressParamsModel();
        a.consignee = "张三";
        a.tel = "13900000001";
        a.address = "文三路1号";
        a.province = 33;
        a.city = 3301;
        a.default_address = 1;
        TestSupport.send(UserUrls.addressAddUrl, a);
    }

    /** One page of the user's orders as the server sends them. */
    static JSONArray serverOrders() {
        JSONArray[] orders = {null};
        OrderApi.getInstance().loadOrderList(1, new JsonResponseHandler() {
            @Override
            public void onSuccess(Header[] headers, JSONArray array, JSONObject object) {
                orders[0] = array;
            }
        });
        TestSupport.waitFor(() -> orders[0] != null);
        return orders[0];
    }

    /** Puts one goods in the server cart and turns it into a cash-on-delivery order. */
    static void placeOrder(int goodsId) {
        boolean[] added = {false};
        CartApi.getInstance().addGoods(goodsId, 1, result -> added[0] = true);
        TestSupport.waitFor(() -> added[0]);
        OrderParamsModel done = new OrderParamsModel(CheckoutUrls.doneUrl);
        done.shippingId = 1;
        done.payId = 1;
        TestSupport.send(CheckoutUrls.doneUrl, done);
    }

    /** Clicks, then runs the main looper, which also re-enables Butter Knife's debounced clicks. */
    static void click(View view) {
        TestSupport.enableClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
