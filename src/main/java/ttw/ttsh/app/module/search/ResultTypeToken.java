/*
 * Captures the List<CartItem> generic type for Gson, so search results can be parsed into cart
 * items.
 */
package ttw.ttsh.app.module.search;

import java.util.List;

import ttw.ttsh.app.module.cart.CartItem;

class ResultTypeToken extends com.google.gson.reflect.TypeToken<List<CartItem>> {
    final SearchResponseHandler handler;

    ResultTypeToken(SearchResponseHandler handler) {
        this.handler = handler;
    }
}
