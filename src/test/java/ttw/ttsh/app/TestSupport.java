package ttw.ttsh.app;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import ttw.ttsh.app.common.BooleanCallback;
import ttw.ttsh.app.common.UserUrls;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.common.server.JsonResponseHandler;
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
        stopServer();
        server = ShopServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Signs a new account up with the code the server issued, then signs in through UserApi,
     * as the register screen and the login screen do.
     */
    public static void signIn(String phone, String password) {
        UserParamsModel code = new UserParamsModel(UserUrls.codeUrl);
        code.phone = phone;
        ApiClient.request(TestSupport.class, UserUrls.codeUrl, code, new JsonResponseHandler());
        waitFor(() -> server.issuedCode(phone) != null);
        UserParamsModel signup = new UserParamsModel(UserUrls.signupUrl);
        signup.phone = phone;
        signup.pass = password;
        signup.code = server.issuedCode(phone);
        AtomicBoolean signedUp = new AtomicBoolean();
        ApiClient.request(TestSupport.class, UserUrls.signupUrl, signup, new JsonResponseHandler() {
            @Override
            public void onSuccess(cz.msebera.android.httpclient.Header[] headers, org.json.JSONArray array, org.json.JSONObject object) {
                signedUp.set(true);
            }
        });
        waitFor(signedUp::get);
        AtomicBoolean signedIn = new AtomicBoolean();
        UserApi.getInstance3().register(password, phone, new BooleanCallback() {
            @Override
            public void onChanged(boolean ok) {
                signedIn.set(ok);
            }
        });
        waitFor(() -> signedIn.get() && UserModel.getInstance().isLogin);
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
