package ttw.ttsh.app.module.order;

import com.a.a.c.a_2;

import java.util.List;

import ttw.ttsh.app.module.order.model.PaymentModel;

/**
 * Subclass fixing the type argument to List<PaymentModel> for parsing payment options.
 */
class PaymentListType extends a_2<List<PaymentModel>> {

    final OrderVerifyActivity activity;

    PaymentListType(OrderVerifyActivity activity) {
        this.activity = activity;
    }

}
