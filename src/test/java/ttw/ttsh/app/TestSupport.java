package ttw.ttsh.app;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import cz.msebera.android.httpclient.HttpRequest;
import cz.msebera.android.httpclient.HttpResponseInterceptor;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.ExecutionContext;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.time.Duration;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import ttw.ttsh.app.common.BooleanCallback;
import ttw.ttsh.app.common.PagedRequest;
import ttw.ttsh.app.common.UserUrls;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.cart.CartItem;
import ttw.ttsh.app.module.user.api.UserApi;
import ttw.ttsh.app.module.user.model.UserModel;
import ttw.ttsh.app.module.user.model.UserParamsModel;
import ttw.ttsh.stub.server.ShopServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the stand-in server on a free loopback port, the proxy setting pointed at it,
 * and waiting for the app's asynchronous work on the main looper.
 */
public final class TestSupport {

    private static ShopServer server;

    private TestSupport() {
    }

    public static ShopServer startServer() {
        if (server != null) { // the last tear-down has waited for its requests already
            stopServer();
        }
        enableClicks();
        server = ShopServer.start(0);
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(server.getPort()));
        }
        return server;
    }

    /**
     * Butter Knife's debounced clicks stay off until a runnable posted to the clicked view runs;
     * a test that ended before it ran must not leave clicks off for the next one.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the app's requests on their way finish and runs their callbacks, then stops the server if one
     * runs: a late failure toast must not land in a later test, even when the test stopped the server itself.
     */
    public static void stopServer() {
        com.loopj.android.http.AsyncHttpClient http = http();
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) http.getThreadPool();
        int[] quiet = {0}; // a request just handed to the pool shows in no count yet: stay quiet a while
        waitFor(() -> (quiet[0] = pool.getActiveCount() == 0
                && pool.getCompletedTaskCount() == pool.getTaskCount() ? quiet[0] + 1 : 0) > 10);
        if (server != null) {
            // no kept-alive connection to this server is handed to the next test's requests
            http.getHttpClient().getConnectionManager().closeIdleConnections(0, java.util.concurrent.TimeUnit.MILLISECONDS);
            server.stop();
            server = null;
        }
    }

    /** The one client that ApiClient sends every request through. */
    public static com.loopj.android.http.AsyncHttpClient http() {
        try {
            java.lang.reflect.Field client = ApiClient.class.getDeclaredField("client");
            client.setAccessible(true);
            return (com.loopj.android.http.AsyncHttpClient) client.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** /user/code, then /user/signup with the code the server issued (refused for a known phone). */
    public static void signUp(String phone, String password) {
        UserParamsModel code = new UserParamsModel(UserUrls.codeUrl);
        code.phone = phone;
        send(UserUrls.codeUrl, code);
        UserParamsModel signup = new UserParamsModel(UserUrls.signupUrl);
        signup.phone = phone;
        signup.pass = password;
        signup.code = server.issuedCode(phone);
        send(UserUrls.signupUrl, signup);
    }

    /** Signs up, then signs in through UserApi as the login screen does. */
    public static void signIn(String phone, String password) {
        signUp(phone, password);
        AtomicBoolean signedIn = new AtomicBoolean();
        UserApi.getInstance().signIn(password, phone, new BooleanCallback() {
            @Override
            public void onChanged(boolean ok) {
                signedIn.set(ok);
            }
        });
        waitFor(() -> signedIn.get() && UserModel.getInstance().isLogin);
    }

    /** Sends one request through ApiClient and waits until it has finished. */
    public static void send(String url, PagedRequest params) {
        AtomicBoolean done = new AtomicBoolean();
        ApiClient.request(TestSupport.class, url, params, new JsonResponseHandler(false, false) {
            @Override
            public void onFinish() {
                super.onFinish();
                done.set(true);
            }
        });
        waitFor(done::get);
    }

    /** A cart row of the given goods, price text and count. */
    public static CartItem cartItem(int id, String name, String price, int count) {
        CartItem item = new CartItem();
        item.goods_id = id;
        item.name = name;
        item.shop_price = price;
        item.img.small = "images/goods/" + id + "a.png";
        item.setCount(count);
        return item;
    }

    /** Scrolls the list to its last row and drags up on its layout, which asks for the next page. */
    public static void pullUp(View layout, ListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        int[][] drag = {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}};
        for (int[] e : drag) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    /** The list's own handling of a tap on its first shown row now, before any reply on its way is let in. */
    public static void tapList(ListView list) {
        View row = list.getChildAt(0);
        float x = list.getWidth() / 2f;
        float y = (Math.max(row.getTop(), 0) + Math.min(row.getBottom(), list.getHeight())) / 2f;
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Runs body while each reply to a request whose address ends with route carries the given text instead. */
    public static void withReply(String route, String reply, Runnable body) {
        DefaultHttpClient client = (DefaultHttpClient) http().getHttpClient();
        HttpResponseInterceptor swap = (response, context) -> {
            HttpRequest request = (HttpRequest) context.getAttribute(ExecutionContext.HTTP_REQUEST);
            if (request.getRequestLine().getUri().endsWith(route)) {
                EntityUtils.consume(response.getEntity()); // the connection is left clean for the next request
                response.setEntity(new StringEntity(reply, "UTF-8"));
            }
        };
        client.addResponseInterceptor(swap);
        try {
            body.run();
        } finally {
            client.removeResponseInterceptorByClass(swap.getClass());
        }
    }

    /** Gives replies that may be on their way half a second to arrive (for checks that nothing happened). */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Idles the main looper until cond holds, for up to ten seconds. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
