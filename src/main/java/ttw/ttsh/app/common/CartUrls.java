/*
 * Cart endpoints for create, list, update and delete, each built as a route on the shared server
 * root.
 */
package ttw.ttsh.app.common;

public interface CartUrls {

    String createUrl = UrlConfig.baseUrl + "ecmobile/?url=/cart/create";

    String listUrl = UrlConfig.baseUrl + "ecmobile/?url=/cart/list";

    String updateUrl = UrlConfig.baseUrl + "ecmobile/?url=/cart/update";

    String deleteUrl = UrlConfig.baseUrl + "ecmobile/?url=/cart/delete";

}
