package ttw.ttsh.app.common.model;

/**
 * One of the goods as lists (search, cart, collections) send it.
 */
public class GoodsModel {

    public int goods_id;
    public String name;
    public String shop_price;
    public String market_price;
    public String chajia_price;
    public ImgModel img = new ImgModel();
}
