/*
 * CartManager.removeItem passes this to CartApi.removeGoods. Every onChanged call, whatever its
 * flag, runs refresh.
 */
package ttw.ttsh.app.module.cart;

import ttw.ttsh.app.common.BooleanCallback;

class CartReloadCallback implements BooleanCallback {
	final CartManager manager;
	
	CartReloadCallback(CartManager cartManager) {
		manager = cartManager;
	}
	
	@Override
	public void onChanged(boolean isValid) {
		manager.refresh();
	}

}
