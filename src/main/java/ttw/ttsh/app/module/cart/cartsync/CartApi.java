/*
 * Sends cart changes and cart listing requests to the server through ApiClient, each tagged with
 * CartApi.class and carrying a CartItemJson body. Add, remove and update each have an overload
 * that passes a null callback, and each hands its reply to its own handler, which reports success.
 * syncCart fetches the server cart and lets CartSyncCallback reconcile it with the local cart,
 * which in turn calls addGoods and removeGoods on this same shared instance.
 */
package ttw.ttsh.app.module.cart.cartsync;

import ttw.ttsh.app.common.BooleanCallback;
import ttw.ttsh.app.common.CartUrls;
import ttw.ttsh.app.common.Dispatcher;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.cart.CartItemJson;
import ttw.ttsh.app.module.user.model.UserModel;

/**
 * Single shared instance, created when the class loads; the constructor is private, so
 * getInstance() is the only way in.
 */
public class CartApi extends Dispatcher {
    private static CartApi instance = new CartApi();

    public static CartApi getInstance() {
        return instance;
    }

    private CartApi() {
    }

    public void removeGoods(int id) {
        removeGoods(id, null);
    }

    public void addGoods(int id, int count) {
        addGoods(id, count, null);
    }

    public void addGoods(int id, int count, BooleanCallback callback) {
        // Unlike the other requests here, the add body is built with the create URL passed to the
        // CartItemJson constructor.
        CartItemJson model = new CartItemJson(CartUrls.createUrl);
        model.goodsId = id;
        model.number = count;
        ApiClient.request(CartApi.class, CartUrls.createUrl, model,
                new AddCartCallback(this, callback));
    }

    public void removeGoods(int id, BooleanCallback callback) {
        CartItemJson model = new CartItemJson();
        model.goodsId = id;
        ApiClient.request(CartApi.class, CartUrls.deleteUrl, model,
                new RemoveCartCallback(this, callback));
    }

    public void updateGoods(int id, int newCount) {
        updateGoods(id, newCount, null);
    }

    public void updateGoods(int id, int newCount, BooleanCallback callback) {
        CartItemJson model = new CartItemJson();
        model.goodsId = id;
        model.newNumber = newCount;
        ApiClient.request(CartApi.class, CartUrls.updateUrl, model,
                new UpdateCartCallback(this, callback));
    }

    public void fetchCart(JsonResponseHandler handler) {
        // With no logged-in user, nothing is sent and the handler is never called, so syncCart
        // then does nothing.
        if (!UserModel.getInstance().isLogin) {
            return;
        }
        CartItemJson model = new CartItemJson();
        ApiClient.request(CartApi.class, CartUrls.listUrl, model, handler);
    }

    public void syncCart() {
        // Both flags are false, so this background sync passes no loading or toast request to the
        // base handler.
        fetchCart(new CartSyncCallback(this, false, false));
    }
}
