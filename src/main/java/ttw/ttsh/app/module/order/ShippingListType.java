/*
 * Holds the generic type List<ShippingModel> in a TypeToken subclass, so a parser can build typed
 * shipping lists.
 */
package ttw.ttsh.app.module.order;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ttw.ttsh.app.module.order.model.ShippingModel;

class ShippingListType extends TypeToken<List<ShippingModel>> {

    final OrderVerifyActivity activity;

    ShippingListType(OrderVerifyActivity activity) {
        this.activity = activity;
    }

}
