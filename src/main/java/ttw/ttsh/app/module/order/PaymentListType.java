/*
 * Holds the generic type List<PaymentModel> in a TypeToken subclass, so a parser can build typed
 * payment lists.
 */
package ttw.ttsh.app.module.order;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ttw.ttsh.app.module.order.model.PaymentModel;

class PaymentListType extends TypeToken<List<PaymentModel>> {

    final OrderVerifyActivity activity;

    PaymentListType(OrderVerifyActivity activity) {
        this.activity = activity;
    }

}
