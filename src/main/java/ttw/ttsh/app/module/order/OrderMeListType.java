/*
 * Holds the generic type List<OrderInfoModel> in a TypeToken subclass, so a parser can build typed
 * order lists.
 */
package ttw.ttsh.app.module.order;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ttw.ttsh.app.module.order.model.OrderInfoModel;

class OrderMeListType extends TypeToken<List<OrderInfoModel>> {

    final OrderMeListCallback callback;

    OrderMeListType(OrderMeListCallback callback) {
        this.callback = callback;
    }
}
