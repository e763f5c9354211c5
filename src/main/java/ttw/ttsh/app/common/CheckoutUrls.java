/*
 * Checkout endpoints for checking an order and for submitting it.
 */
package ttw.ttsh.app.common;

public interface CheckoutUrls {

    String checkOrderUrl = UrlConfig.baseUrl + "ecmobile/?url=/flow/checkOrder";

    String doneUrl = UrlConfig.baseUrl + "ecmobile/?url=/flow/done";

}
