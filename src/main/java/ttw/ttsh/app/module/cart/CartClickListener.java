/*
 * Handles every click in a cart row, branching on the clicked view's id. It reads the CartItem
 * from the view's default tag and the row's SwipeLayout from the QUOTE_KEY tag; depending on the
 * control, one of them may be null. The bottom view removes the item. The surface toggles the row
 * open or closed. Reduce and add change the count by one and post a price SortEvent. The image
 * opens the goods page.
 */
package ttw.ttsh.app.module.cart;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;

import de.greenrobot.event.EventBus;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.common.server.SortEvent;
import ttw.ttsh.app.common.server.SortField;

class CartClickListener implements View.OnClickListener {
	final CartArrayAdapter adapter;

	CartClickListener(CartArrayAdapter cartArrayAdapter) {
		adapter = cartArrayAdapter;
	}

	@Override
	public void onClick(View view) {
        final CartItem item= (CartItem) view.getTag();
        final SwipeLayout mSwipeLayout = (SwipeLayout) view.getTag(ExtraKey.QUOTE_KEY.getResId());
        switch (view.getId()) {
        case R.id.main_shopcart_bottom_ll:
            // The item leaves both the adapter's list and CartManager, which drops its key and
            // asks the server to remove the goods.
            adapter.remove(item);
            CartManager.getInstance().removeItem(item);
            adapter.notifyDataSetChanged();
            break;
        case R.id.main_shopcart_surface_ll:
            if (SwipeLayout.Status.Open == mSwipeLayout.getOpenStatus()) {
                mSwipeLayout.close(true);
            } else {
                mSwipeLayout.open(true);
            }
            break;
        case R.id.main_shopcart_adapter_reduce_iv:
            // The count never drops below 1 here. At 1 the swipe layout's open(true) is called
            // instead.
            if (item.getCount() == 1) {
                mSwipeLayout.open(true);
            } else {
                // Example: a count of 3 becomes 2. A price event is then posted and the list is
                // redrawn with the new total.
                item.setCount(item.getCount() - 1);
                EventBus.getDefault().post(new SortEvent(SortField.price));
                adapter.notifyDataSetChanged();
            }
            break;
        case R.id.main_shopcart_adapter_add_iv:
            // Example: a count of 1 becomes 2. putItem then updates the existing key or, for a new
            // key, saves the item and sends the count to the server.
            item.setCount(item.getCount() + 1);
            EventBus.getDefault().post(new SortEvent(SortField.price));
            CartManager.getInstance().putItem(item);
            adapter.notifyDataSetChanged();
            break;
        case R.id.main_shopcart_adapter_img_iv:
        	Navigator.openGoodsInfo(adapter.context, item.goods_id, item.name);
        	break;
        default:
            break;
        }
    }
}
