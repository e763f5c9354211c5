/*
 * Subclasses Gson's TypeToken so getType() yields List<CartItem> for parsing goods lists; the
 * handler reference is only stored.
 */
package ttw.ttsh.app.module.goods;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ttw.ttsh.app.module.cart.CartItem;

class GoodsListTypeToken extends TypeToken<List<CartItem>>{
    final GoodsListResponseHandler owner;
    GoodsListTypeToken(GoodsListResponseHandler goodsListResponseHandler) {
        this.owner=goodsListResponseHandler;
    }
}
