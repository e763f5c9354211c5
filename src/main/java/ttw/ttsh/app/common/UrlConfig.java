/*
 * Chooses the server root from App's debug flag once, when first read.
 */
package ttw.ttsh.app.common;

import ttw.ttsh.app.App;

public interface UrlConfig {

    String baseUrl = App.getInstance().isDebug() ? "http://192.168.1.101:80/" : "https://www.mall-app.example/";

}
