package ttw.ttsh.app.common.model;

/**
 * One of the goods shown with its category on the home screen.
 */
public class CategoryGoodsInfo {

    public int id;
    public String name;
    public String shop_price;
    public ImgModel img = new ImgModel();
}
