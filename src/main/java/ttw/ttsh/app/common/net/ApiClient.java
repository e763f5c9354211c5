package ttw.ttsh.app.common.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.conn.params.ConnRoutePNames;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.util.HashMap;
import java.util.Map;

import ttw.ttsh.app.common.PagedRequest;
import ttw.ttsh.app.common.server.JsonResponseHandler;

/**
 * Sends the shop requests: an HTTP POST whose one form field "json" is built by the params. The tag
 * is the screen or helper class that asks; the last payload object of each (tag, url) is kept for
 * App.getCache until App.onActivityDestroyed drops that tag.
 */
public class ApiClient {

    private static AsyncHttpClient client = new AsyncHttpClient() {
        {
            // get() sends its address as given: the caller has encoded the query values, which the
            // client must not decode again (posts do not go through this encoding)
            setURLEncodingEnabled(false);
        }

        // each request gets a context of its own over the shared one: the request director keeps the
        // connection it leased there and reads it back, and a parallel request must not swap it
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext,
                HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest, contentType,
                    responseHandler, context);
        }
    };

    private static Map<Class<?>, Map<String, Object>> cache = new HashMap<Class<?>, Map<String, Object>>();

    public static void request(Class<?> tag, String url, PagedRequest params, JsonResponseHandler handler) {
        handler.setRequest(tag, url);
        applyProxy();
        client.post(url, params == null ? null : params.toRequestParams(), handler);
    }

    public static void request(Class<?> tag, String url, JsonResponseHandler handler) {
        request(tag, url, null, handler);
    }

    public static void post(Class<?> tag, String url, PagedRequest params, JsonResponseHandler handler) {
        request(tag, url, params, handler);
    }

    /**
     * Plain GET of an outside address (the map web API, the update package), sent as given.
     */
    public static void get(String url, AsyncHttpResponseHandler handler) {
        applyProxy();
        client.get(url, (RequestParams) null, handler);
    }

    public static void putCache(Class<?> tag, String url, Object payload) {
        Map<String, Object> entries = cache.get(tag);
        if (entries == null) {
            entries = new HashMap<String, Object>();
            cache.put(tag, entries);
        }
        entries.put(url, payload);
    }

    public static Object getCache(Class<?> tag, String url) {
        Map<String, Object> entries = cache.get(tag);
        return entries == null ? null : entries.get(url);
    }

    public static void dropCache(Class<?> tag) {
        cache.remove(tag);
    }

    /**
     * The proxy setting (http.proxyHost / http.proxyPort) is read again before every request.
     */
    private static void applyProxy() {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        if (host != null && host.length() > 0) {
            client.setProxy(host, port == null || port.length() == 0 ? 80 : Integer.parseInt(port));
        } else {
            client.getHttpClient().getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
        }
    }
}
