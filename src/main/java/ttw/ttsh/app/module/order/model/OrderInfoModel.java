/*
 * Holds one order from the order list, with its status codes, total and goods.
 */
package ttw.ttsh.app.module.order.model;

import java.util.List;

public class OrderInfoModel {
    private String order_status_str;
    /**
     * Returns the status text up to the first comma, so "a,b" gives "a". A null status gives "".
     */
    public String getOrder_status_str(){
        if (order_status_str == null) return "";
        return order_status_str.split(",")[0];
    }

    public void setOrder_status_str(String order_status_str) {
        this.order_status_str = order_status_str;
    }

    public int order_id;
    public String order_sn;
    public String order_time;
    public int order_status;
    public int pay_status;
    public int shipping_status;
    public String total_fee;
    public List<OrderGoodsInfo> goods_list;
}
