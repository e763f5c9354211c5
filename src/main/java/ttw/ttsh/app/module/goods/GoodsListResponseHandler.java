/*
 * Appends one page of goods to the fragment's list after a successful request. It then updates the
 * swipe-refresh widget's paging and loading state and redraws the list.
 */
package ttw.ttsh.app.module.goods;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.module.cart.CartItem;

class GoodsListResponseHandler extends JsonResponseHandler{
    final GoodsCategoryItemPageFragment fragment;
    final boolean refresh;
    GoodsListResponseHandler(GoodsCategoryItemPageFragment itemPageFragment, boolean refresh) {
        this.fragment=itemPageFragment;
        this.refresh=refresh;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray array, JSONObject object) {
        // The array is parsed as List<CartItem> through GoodsListTypeToken, whose generic
        // superclass carries that element type to the parser.
        List<CartItem> goods = JsonUtil.parseList(array.toString(), new GoodsListTypeToken(this).getType());
        if (!goods.isEmpty()) {
            // Goods are appended and never replaced, even when refresh is true; nothing here
            // clears the list first.
            fragment.goodsList.addAll(goods);
        }
        // The page advances only when this page brought goods.
        fragment.swipeRefresh.setPage(!goods.isEmpty());
        fragment.adapter.notifyDataSetChanged();
        // Loading is cleared after every success, while the refreshing indicator is stopped only
        // for requests made with refresh set.
        fragment.swipeRefresh.setLoading(false);
        if (refresh) {
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}
