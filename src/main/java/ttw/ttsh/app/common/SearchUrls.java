/*
 * Search endpoint and the site-wide configuration endpoint that Dispatcher requests.
 */
package ttw.ttsh.app.common;

public interface SearchUrls {

    String searchUrl = UrlConfig.baseUrl + "ecmobile/?url=/search";

    String configUrl = UrlConfig.baseUrl + "ecmobile/?url=/appConfig";//全站配置

}
