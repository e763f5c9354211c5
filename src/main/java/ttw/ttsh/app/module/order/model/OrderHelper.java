/*
 * Keeps the checkout choices in one process-wide instance: payment type, invoice delivery type,
 * and the shipping and payment options. It prices the order as the cart total plus the first
 * shipping option's fee.
 */
package ttw.ttsh.app.module.order.model;

import java.util.ArrayList;
import java.util.List;

import ttw.ttsh.app.common.DeliveryType;
import ttw.ttsh.app.common.PaymentType;
import ttw.ttsh.app.common.PersistentModel;
import ttw.ttsh.app.module.cart.CartManager;

public class OrderHelper extends PersistentModel {

    public static OrderHelper getInstance() {
        return orderHelper;
    }

    private static OrderHelper orderHelper;

    private OrderHelper() {

    }

    public PaymentType payType = PaymentType.hdfk;
    public DeliveryType orderInv = DeliveryType.puton;
    public List<ShippingModel> shippingModels = new ArrayList<>();
    public List<PaymentModel> paymentModels = new ArrayList<>();

    static {
        orderHelper = new OrderHelper();
    }

    public String getTotal() {
        // The inner parentheses make the addition run before concatenation. With a cart total of
        // 25 and a fee of 5 the sum is 30; without them the text would read 25 followed by 5. No
        // shipping options means a fee of 0.
        return "￥" + (CartManager.getInstance().getValidTotal() + (shippingModels.isEmpty() ? 0 : shippingModels.get(0).shipping_fee));
    }
}
