/*
 * Holds one goods line of an order: its image, id, name, quantity and price texts.
 */
package ttw.ttsh.app.module.order.model;

import ttw.ttsh.app.common.model.ImgModel;

public class OrderGoodsInfo {
    public ImgModel img;
    public int goods_id;
    public String name;
    public int goods_number;
    public String formated_shop_price;
    public String subtotal;
}
