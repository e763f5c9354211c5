/*
 * Goods endpoint built on the shared server root.
 */
package ttw.ttsh.app.common;

public interface GoodsUrls {

    String goodsUrl = UrlConfig.baseUrl + "ecmobile/?url=/goods";

}
