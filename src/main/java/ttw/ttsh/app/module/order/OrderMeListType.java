package ttw.ttsh.app.module.order;

import com.a.a.c.a_2;

import java.util.List;

import ttw.ttsh.app.module.order.model.OrderInfoModel;

/**
 * Subclass fixing the type argument to List<OrderInfoModel> for JsonUtil.parseList.
 */
class OrderMeListType extends a_2<List<OrderInfoModel>> {

    final OrderMeListCallback callback;

    OrderMeListType(OrderMeListCallback callback) {
        this.callback = callback;
    }
}
