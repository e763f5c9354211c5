/*
 * Click listener built for each order-verify row adapter. On a click it reads the row's cart item
 * from the view's default tag and a swipe layout from the tag keyed by ExtraKey.QUOTE_KEY.
 */
package ttw.ttsh.app.module.order;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;

import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.module.cart.CartItem;

class CartItemClickListener implements View.OnClickListener {

    final OrderVerifyArrayAdapter adapter;

    CartItemClickListener(OrderVerifyArrayAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final CartItem item = (CartItem) v.getTag();
        final SwipeLayout swipeLayout = (SwipeLayout) v.getTag(ExtraKey.QUOTE_KEY.getResId());
    }
}
