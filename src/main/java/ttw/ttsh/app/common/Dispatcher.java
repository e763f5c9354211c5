/*
 * Eagerly created singleton that requests the site-wide configuration endpoint. It passes its own
 * class and the caller's JSON handler to ApiClient.
 */
package ttw.ttsh.app.common;

import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.common.net.ApiClient;

public class Dispatcher {

    private static Dispatcher instance = new Dispatcher();

    public static Dispatcher getInstance(){
        return instance;
    }

    protected Dispatcher () { }

    public void sendRequest(JsonResponseHandler handler) {
        ApiClient.request(Dispatcher.class, SearchUrls.configUrl, handler);
    }
}
