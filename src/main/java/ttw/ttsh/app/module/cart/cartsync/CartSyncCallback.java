/*
 * Reconciles the server cart with the local valid cart items once CartApi.fetchCart returns. It
 * collects the goods ids from the reply's goods_list. It then sends an add request, with the local
 * count, for each local item the server lacks, and a remove request for each server item not held
 * locally. Items present on both sides are not compared by quantity. Each add or remove is a
 * separate request sent without a callback, so its reply is not waited for.
 */
package ttw.ttsh.app.module.cart.cartsync;

import cz.msebera.android.httpclient.Header;

import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.cart.CartManager;

class CartSyncCallback extends JsonResponseHandler {
    final CartApi cartApi;

    CartSyncCallback(CartApi api, boolean showLoading, boolean showToast) {
        super(showLoading, showToast);
        this.cartApi = api;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray jsonArray, JSONObject responseObject) {
        try {
            JSONArray array = responseObject.getJSONArray("goods_list");
            if (array == null) {
                return;
            }
            // Each map stores the id as both key and value, and only key membership is checked;
            // duplicate ids in the reply collapse to one entry.
            SparseArray<Integer> cloudGoods = new SparseArray<Integer>();
            SparseArray<Integer> localGoods = new SparseArray<Integer>();
            int goodsId;
            for (int i = 0; i < array.length(); ++i) {
                JSONObject item = array.getJSONObject(i);
                int id = item.getInt("goods_id");
                cloudGoods.put(id, id);
            }
            // add new to cloud
            for (int i = 0; i < CartManager.getInstance().getValidCount(); ++i) {
                goodsId = CartManager.getInstance().getValidItems().get(i).goods_id;
                int count = CartManager.getInstance().getValidItems().get(i).getCount();

                localGoods.put(goodsId, goodsId);
                if (cloudGoods.indexOfKey(goodsId) < 0) {
                    // cloud missing local item
                    CartApi.getInstance().addGoods(goodsId, count);
                }
            }
            // remove cloud items that are no longer in the local cart
            int key;
            // For example, server ids {3, 5} and local ids {5, 7}: 7 was added above and 3 is
            // removed here.
            for (int i = 0; i < cloudGoods.size(); ++i) {
                key = cloudGoods.keyAt(i);
                if (localGoods.indexOfKey(key) < 0) {
                    CartApi.getInstance().removeGoods(key);
                }
            }
        }
        catch (JSONException e) {
            // Every JSON read happens in the first loop, before any request is sent, so a
            // malformed reply ends the sync with no changes made.
            e.printStackTrace();
        }
    }
}
