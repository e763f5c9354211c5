package ttw.ttsh.app.module.cart;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Subclassing captures Map<String, CartItem> as a type argument, which loadItems passes on through
 * getType().
 */
class CartItemMapToken extends TypeToken<Map<String, CartItem>> {
	final CartManager manager;
	
	CartItemMapToken(CartManager cartManager) {
		manager = cartManager;
	}
}
