package ttw.ttsh.app.module.order;

import com.a.a.c.a_2;

import java.util.List;

import ttw.ttsh.app.module.order.model.ShippingModel;

/**
 * Subclass fixing the type argument to List<ShippingModel> for parsing shipping options.
 */
class ShippingListType extends a_2<List<ShippingModel>> {

    final OrderVerifyActivity activity;

    ShippingListType(OrderVerifyActivity activity) {
        this.activity = activity;
    }

}
