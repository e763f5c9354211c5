/*
 * Keeps a row's CartItem.isValid in step with its checkbox. It reads the item from the checkbox
 * tag and posts a price SortEvent on the default EventBus after every change.
 */
package ttw.ttsh.app.module.cart;

import android.widget.CompoundButton;

import de.greenrobot.event.EventBus;

import ttw.ttsh.app.common.server.SortEvent;
import ttw.ttsh.app.common.server.SortField;

class CartCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final CartArrayAdapter adapter;
	
	CartCheckedListener(CartArrayAdapter cartArrayAdapter) {
		adapter = cartArrayAdapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		CartItem item = (CartItem) buttonView.getTag();
		if (isChecked) {
			item.isValid = true;
		} else {
			item.isValid = false;
		}
		EventBus.getDefault().post(new SortEvent(SortField.price));
	}

}
