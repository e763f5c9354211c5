/*
 * Home-screen data and category endpoints built on the shared server root.
 */
package ttw.ttsh.app.common;

public interface HomeUrls {

    String homeDataUrl = UrlConfig.baseUrl + "ecmobile/?url=/home/data";

    String homeCategoryUrl = UrlConfig.baseUrl + "ecmobile/?url=/home/category";

}
