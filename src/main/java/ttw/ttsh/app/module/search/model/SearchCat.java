/*
 * Holds one goods entry from a search: its id, name, image and several prices, each price kept as
 * a string.
 */
package ttw.ttsh.app.module.search.model;

import ttw.ttsh.app.common.model.ImgModel;

public class SearchCat {
    public int goods_id;
    public String name;
    public ImgModel img = new ImgModel();
    public String shop_price;
    public String market_price;
    public String chajia_price;
    public String promote_price;
}
