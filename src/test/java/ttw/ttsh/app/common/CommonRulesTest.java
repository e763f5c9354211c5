/*
 * Tests of the common request layer. They cover how JsonResponseHandler splits the server
 * envelope, App's cache keyed by tag and URL, ApiClient answering a request while another is held
 * up, and ImageUrlBuilder's URL and price helpers. Recorder collects each payload pair that
 * reaches onSuccess and notes onFinish, so a test can wait for a request and then inspect what
 * arrived.
 */
package ttw.ttsh.app.common;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpRequestInterceptor;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import ttw.ttsh.app.App;
import ttw.ttsh.app.TestSupport;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.common.net.ImageUrlBuilder;
import ttw.ttsh.app.common.server.JsonResponseHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    /** Records what reaches onSuccess(headers, array, object), and whether the request has finished. */
    static class Recorder extends JsonResponseHandler {
        final List<Object[]> calls = new ArrayList<Object[]>();
        boolean finished;

        @Override
        public void onFinish() {
            finished = true;
        }

        @Override
        public void onSuccess(Header[] headers, JSONArray array, JSONObject object) {
            // Each call stores the array and object pair, so a test can see how the envelope was
            // split.
            calls.add(new Object[]{array, object});
        }

        void reply(String body) {
            // The raw body goes through the byte-level onSuccess with status 200, which tests the
            // parsing without any network.
            onSuccess(200, new Header[0], body.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void envelopeSplitsThePayloadAndFailuresNeverReachOnSuccess() {
        Recorder h = new Recorder();
        h.reply("{\"status\":{\"succeed\":1},\"data\":[{\"id\":1},{\"id\":2}]}");
        h.reply("{\"status\":{\"succeed\":1},\"data\":{\"id\":3}}");
        assertEquals(2, ((JSONArray) h.calls.get(0)[0]).length());
        // A "data" array arrives as the array, with a null object.
        assertNull(h.calls.get(0)[1]);
        assertEquals(0, ((JSONArray) h.calls.get(1)[0]).length());
        // A "data" object arrives as the object, with an empty array beside it.
        assertEquals(3, ((JSONObject) h.calls.get(1)[1]).optInt("id"));

        h.reply("{\"status\":{\"succeed\":0,\"error_code\":100,\"error_desc\":\"请先登录\"}}");
        // With succeed 0, the error_desc is toasted and onSuccess is not called.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        h.reply("<html>");
        h.onFailure(0, null, null, new java.io.IOException("down"));
        // Neither the non-JSON body nor the failure added a call, so the two from earlier are all
        // there is.
        assertEquals(2, h.calls.size());
    }

    @Test
    public void payloadObjectsAreCachedPerTagUntilThatScreenIsDestroyed() {
        Recorder h = new Recorder();
        ApiClient.request(CommonRulesTest.class, HomeUrls.homeDataUrl, h);
        TestSupport.waitFor(() -> h.calls.size() == 1);
        // The payload is cached under the request's tag and URL; the same URL under another tag
        // misses.
        assertTrue(App.getCache(CommonRulesTest.class, HomeUrls.homeDataUrl) instanceof JSONObject);
        assertNull(App.getCache(Recorder.class, HomeUrls.homeDataUrl));
        App.onActivityDestroyed(CommonRulesTest.class);
        // Destroying the screen for a tag drops that tag's cached entries.
        assertNull(App.getCache(CommonRulesTest.class, HomeUrls.homeDataUrl));
    }

    @Test
    public void aRequestHeldUpWhileAnotherRunsStillGetsItsReply() throws Exception {
        // holds the home data request after it has leased its connection, until the category request is done
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch otherDone = new CountDownLatch(1);
        HttpRequestInterceptor hold = (request, context) -> {
            if (request.getRequestLine().getUri().endsWith("/home/data")) {
                held.countDown();
                try {
                    // The wait is bounded at 5 s, so the held request goes on even if the other
                    // never finishes.
                    otherDone.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        };
        DefaultHttpClient http = (DefaultHttpClient) TestSupport.http().getHttpClient();
        // Index 0 puts the interceptor first in the client's request interceptors.
        http.addRequestInterceptor(hold, 0);
        try {
            Recorder data = new Recorder();
            Recorder category = new Recorder();
            ApiClient.request(CommonRulesTest.class, HomeUrls.homeDataUrl, data);
            assertTrue(held.await(5, TimeUnit.SECONDS));
            ApiClient.request(CommonRulesTest.class, HomeUrls.homeCategoryUrl, category);
            // The category request must finish while the home data request is still held, so it is
            // not queued behind that request.
            TestSupport.waitFor(() -> category.finished);
            otherDone.countDown();
            TestSupport.waitFor(() -> data.finished);
            assertEquals(1, category.calls.size());
            assertEquals(1, data.calls.size());
        } finally {
            // Removing the interceptor in finally keeps the hold off the client that
            // TestSupport.http() returns, even when an assertion fails.
            http.removeRequestInterceptorByClass(hold.getClass());
        }
    }

    @Test
    public void imageUrlsAndPrices() {
        // A relative path gets the site base in front; an absolute http URL is kept as it is.
        assertEquals("https://www.mall-app.example/images/goods/1.png", ImageUrlBuilder.build("/images/goods/1.png"));
        assertEquals("http://x.example/a.png", ImageUrlBuilder.build("http://x.example/a.png"));
        assertEquals(12.5, ImageUrlBuilder.toDouble("￥12.50"), 0);
        assertEquals(0, ImageUrlBuilder.toDouble("面议"), 0);
        // round goes to two decimals with half up (0.125 gives 0.13), and formatPrice prints two
        // decimals (19.999 gives "20.00").
        assertEquals(0.13, ImageUrlBuilder.round(0.125), 0);
        assertEquals("20.00", ImageUrlBuilder.formatPrice(19.999));
    }
}
