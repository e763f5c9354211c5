/*
 * Opens the goods detail screen for a tapped search result, using the CartItem that
 * SearchResultListViewAdapter stored as the row's tag.
 */
package ttw.ttsh.app.module.search;

import android.view.View;
import android.widget.AdapterView;

import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.module.cart.CartItem;

/**
 * 商品item点击事件
 */
class SearchGoodsClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchGoodsClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CartItem goods = (CartItem) view.getTag();
        // Only the item's goods_id and name are passed on.
        Navigator.openGoodsInfo(activity, goods.goods_id, goods.name);
    }

}
