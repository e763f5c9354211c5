/*
 * Keeps the cart in a static map from goods_id strings to CartItems, shared through the single
 * instance. putItem chooses whether to remove, update or save an item, and each of these calls
 * CartApi. The save and remove paths pass callbacks that run refresh. refresh drops entries whose
 * goods_id or count is 0 and writes the map as JSON to the cartmodel preference. It then refills
 * itemList, posts a price SortEvent and broadcasts a cart sync. loadItems reads that preference
 * back, but only while the map is empty.
 */
package ttw.ttsh.app.module.cart;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttw.ttsh.app.App;
import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.common.net.ImageUrlBuilder;
import ttw.ttsh.app.common.server.SortEvent;
import ttw.ttsh.app.common.server.SortField;
import ttw.ttsh.app.module.cart.cartsync.CartApi;

public class CartManager implements Serializable {
	/**
	 * The map is static, so every CartManager reference shares it. Keys are the string form of
	 * goods_id.
	 */
	private static Map<String, CartItem> items = new HashMap<String, CartItem>();
	private static Gson gson = new Gson();
	private static CartManager instance = new CartManager();
	/**
	 * getAllItems and getValidItems both clear and refill this one list and return it. A list
	 * returned earlier therefore changes on the next call to either method.
	 */
	private static List<CartItem> itemList = new ArrayList<CartItem>();

	public static CartManager getInstance() {
		return instance;
	}
	
	/**
	 * Never returns null. For an absent key it returns a new empty CartItem that is not put into
	 * the map.
	 */
	public static CartItem getItem(String key) {
		CartItem item = items.get(key);
		if (item == null)
			item = new CartItem();
		return item;
	}


	private void saveItem(CartItem obj) {
		String key = String.valueOf(obj.goods_id);
		items.put(key, obj);
		// CartRefreshCallback runs refresh whenever its onChanged is called, whatever the boolean.
		CartApi.getInstance().addGoods(obj.goods_id, obj.getCount(), new CartRefreshCallback(this));
	}

	private void updateItem(CartItem obj) {
		String key = String.valueOf(obj.goods_id);
		items.put(key, obj);
		// No callback is passed here, so this path does not itself lead to refresh.
		CartApi.getInstance().updateGoods(obj.goods_id, obj.getCount());
	}
	
	/**
	 * A null item, a goods_id of 0, or a negative count is ignored; a count of 0 removes the item.
	 * An existing key is updated; otherwise the item is saved.
	 */
	public void putItem(CartItem obj) {
		if (obj == null || obj.goods_id == 0 || obj.getCount() < 0) {
			return;
		}
		if (obj.getCount() == 0) {
			removeItem(obj);
			return;
		}
		// This key matches the one saveItem and updateItem build with String.valueOf; for example,
		// 42 becomes "42".
		String key = obj.goods_id + "";
		if (containsItem(key)) {
			updateItem(obj);
		} else {
			saveItem(obj);
		}
	}
	
	public boolean containsItem(String key) {
		return items.containsKey(key);
	}
	
	/**
	 * When the map is empty and the cartmodel preference holds non-blank JSON, the map is replaced
	 * with the parsed one. CartItemMapToken supplies the Map<String, CartItem> type so that Gson
	 * builds CartItem values. A blank or missing preference leaves the map empty.
	 */
	public Map<String, CartItem> loadItems() {
		if (items.isEmpty()) {
			String json = App.getInstance().getPreferences().getString("cartmodel", "");
			if (!json.trim().isEmpty()) {
				items = gson.fromJson(json, 
						new CartItemMapToken(this).getType());
			}
		}
		return items;
	}
	
	public void removeItem(CartItem item) {
		if (item == null) return;
		String key = String.valueOf(item.goods_id);
		// Blank, "null" and "0" keys return early, before the map or the server is touched.
		// Integer.parseInt below needs a numeric key.
		if (key.trim().isEmpty() || key.equals("null") || key.equals("0")) return;
		
		items.remove(key);
		CartApi.getInstance().removeGoods(Integer.parseInt(key), 
				new CartReloadCallback(this));
		
	}

	/**
	 * Empties the map and blanks the stored JSON. It does not call the server, post an event or
	 * refill itemList.
	 */
	public void clearAll() {
		items.clear();
    	App.getInstance().getEditor().putString("cartmodel", "");
    	App.getInstance().getEditor().commit();
	}
	
	/**
	 * Sums the ticked items of the cart.
	 */
	public double getValidTotal() {
		double res = 0;
		for(CartItem item : items.values()) {
			if (item.isValid) {
				res += item.getSum_price();
			}
		}
		// Example: ticked items at 12.5×2 and 3.0×1, plus an unticked one, sum to 28.0 before
		// ImageUrlBuilder.round is applied.
		return ImageUrlBuilder.round(res);
	}

	public void refresh() {
		// Keys are gathered first and removed in a second loop, because removing entries while
		// iterating the HashMap's entrySet would throw ConcurrentModificationException.
		List<String> keysToRemove = new ArrayList<String>();
		for(Map.Entry<String, CartItem> item : items.entrySet()) {
			if (item.getValue().goods_id == 0 || item.getValue().getCount() == 0) {
				keysToRemove.add(item.getKey());
			}
		}
		for(String key : keysToRemove) {
			items.remove(key);
		}
    	App.getInstance().getEditor().putString("cartmodel", gson.toJson(items));
    	App.getInstance().getEditor().commit();
    	// Refills the shared itemList from the updated map before listeners are notified.
    	getAllItems();
    	EventBus.getDefault().post(new SortEvent(SortField.price));
		Navigator.broadcastCartSync();
	}

	public List<CartItem> getAllItems() {
		itemList.clear();
		for(CartItem item : items.values()) {
			itemList.add(item);
		}
		return itemList;
	}
	
	public List<CartItem> getValidItems() {
		itemList.clear();
		for(CartItem item : items.values()) {
			if (item.isValid) {
				itemList.add(item);
			}
		}
		return itemList;
	}

	public int getValidCount() {
		int cnt = 0;
		for(CartItem item : items.values()) {
			// Counts ticked entries, not quantities. Two ticked items with counts 3 and 1 give 2.
			if (item.isValid && item.goods_id > 0) {
				cnt ++;
			}
		}
		return cnt;
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}
}
