/*
 * Order list endpoint built on the shared server root.
 */
package ttw.ttsh.app.common;

public interface OrderUrls {

    String listUrl = UrlConfig.baseUrl + "ecmobile/?url=/order/list";

}
