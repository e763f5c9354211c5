/*
 * Holds one shipping option; the defaults describe a free option with id 0.
 */
package ttw.ttsh.app.module.order.model;

public class ShippingModel {
    public String shipping_name = "示例专员配送";
    public String format_shipping_fee = "￥0.00";
    public int shipping_id = 0;
    public int shipping_fee = 0;
}
