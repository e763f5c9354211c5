package ttw.ttsh.app.module.cart;

import com.a.a.c.a_2;

import java.util.Map;

/**
 * Subclassing captures Map<String, CartItem> as a type argument, which loadItems passes on through
 * b().
 */
class CartItemMapToken extends a_2<Map<String, CartItem>> {
	final CartManager manager;
	
	CartItemMapToken(CartManager cartManager) {
		manager = cartManager;
	}
}
