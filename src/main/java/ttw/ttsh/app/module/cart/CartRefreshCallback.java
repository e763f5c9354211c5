/*
 * CartManager.saveItem passes this to CartApi.addGoods. Any onChanged call, true or false, runs
 * CartManager.refresh.
 */
package ttw.ttsh.app.module.cart;

import ttw.ttsh.app.common.BooleanCallback;

class CartRefreshCallback implements BooleanCallback {
	final CartManager manager;
	
	CartRefreshCallback(CartManager cartManager) {
		manager = cartManager;
	}

	@Override
	public void onChanged(boolean isValid) {
		manager.refresh();
	}

}
