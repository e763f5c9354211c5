package ttw.ttsh.app.module.goods;

import com.a.a.c.a_2;

import java.util.List;

import ttw.ttsh.app.module.cart.CartItem;

/**
 * Fixes the type as List<CartItem>; the handler passes it when parsing the response array.
 */
class GoodsListTypeToken extends a_2<List<CartItem>>{
    final GoodsListResponseHandler owner;
    GoodsListTypeToken(GoodsListResponseHandler goodsListResponseHandler) {
        this.owner=goodsListResponseHandler;
    }
}
