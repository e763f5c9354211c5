/*
 * Opens the goods detail screen for the clicked item, using the id and name of the OrderGoodsInfo
 * held in the view's tag.
 */
package ttw.ttsh.app.module.order;

import android.view.View;

import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.module.order.model.OrderGoodsInfo;

class OrderMeGoodsClickListener implements View.OnClickListener {

    final OrderMeArrayAdapter adapter;

    OrderMeGoodsClickListener(OrderMeArrayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an OrderGoodsInfo, or the cast throws.
        OrderGoodsInfo goodsInfo = (OrderGoodsInfo) v.getTag();
        Navigator.openGoodsInfo(adapter.context, goodsInfo.goods_id, goodsInfo.name);
    }

}
