/*
 * Robolectric tests of shared screen behaviour: the title bar and its lookup in BaseActivity, the
 * double back press on MainActivity, the agreement link into WebActivity, TtwCartEditView inside a
 * category list row, and FlyAnimationHelper's overlay. A test server runs around each test. tap
 * clicks and waits, openCategory builds GoodsCategoryActivity for one category, and
 * awaitServerCount polls the server cart through CartApi until the goods reach a given count.
 */
package ttw.ttsh.app.common;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cz.msebera.android.httpclient.Header;
import ttw.ttsh.app.R;
import ttw.ttsh.app.TestSupport;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.common.widget.Titlebar;
import ttw.ttsh.app.common.widget.anim.FlyAnimationHelper;
import ttw.ttsh.app.common.widget.TtwCartEditView;
import ttw.ttsh.app.module.cart.CartItem;
import ttw.ttsh.app.module.cart.CartManager;
import ttw.ttsh.app.module.cart.cartsync.CartApi;
import ttw.ttsh.app.module.goods.GoodsCategoryActivity;
import ttw.ttsh.app.module.main.MainActivity;
import ttw.ttsh.app.module.user.UserRegisterActivity;
import ttw.ttsh.app.module.web.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void titlebarShowsTheTitleAndItsBackClosesTheScreen() {
        UserRegisterActivity a = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        View bar = a.findViewById(R.id.p_titleBar);
        // The register screen's title bar shows the p_register string, and its back control
        // finishes the activity.
        assertEquals(a.getString(R.string.p_register),
                ((TextView) bar.findViewById(R.id.common_titlebar_title_tv)).getText().toString());
        bar.findViewById(R.id.common_titlebar_back_tv).performClick();
        assertTrue(a.isFinishing());

        // a title bar after a group that holds none is found too
        BaseActivity b = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LinearLayout root = new LinearLayout(b);
        root.addView(new FrameLayout(b));
        Titlebar later = new Titlebar(b);
        root.addView(later);
        b.setContentView(root);
        // getTitlebar searches past the earlier FrameLayout child that holds no Titlebar and
        // returns the Titlebar added after it.
        assertSame(later, b.getTitlebar());
    }

    @Test
    public void firstBackOnTheMainScreenAsksForASecond() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A single back press only shows this toast. The activity keeps running until a second
        // press.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void agreementLinkOpensTheWebScreenWhoseBackClosesIt() {
        UserRegisterActivity a = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        a.findViewById(R.id.user_register_xy_tv).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The intent recorded from the agreement link is what builds the WebActivity, so the URL
        // it carries is the one under test.
        ActivityController<WebActivity> c = Robolectric.buildActivity(WebActivity.class, next).setup();
        WebActivity web = c.get();
        assertEquals(UserUrls.articleUrl, shadowOf(web.mWebView).getLastLoadedUrl());
        // a link followed in the page stays shown when the screen comes back
        web.mWebView.loadUrl(UserUrls.articleUrl + "&page=2");
        c.pause().stop().restart().resume();
        // After a full pause, stop, restart and resume, the last loaded URL is still page 2, so
        // the screen does not reload its starting URL on return.
        assertEquals(UserUrls.articleUrl + "&page=2", shadowOf(web.mWebView).getLastLoadedUrl());
        tap(web.findViewById(R.id.web_activity_back_iv));
        assertTrue(web.isFinishing());
    }

    @Test
    public void cartEditorInAListRowKeepsTheServerCart() {
        // Signing in first is what makes the editor's changes reach the server cart.
        TestSupport.signIn("13800000031", "secret1");
        GoodsCategoryActivity a = openCategory(2);
        ListView lv = (ListView) a.findViewById(R.id.goods_item_sl_lv);
        TestSupport.waitFor(() -> rows(lv).getCount() == 20);
        // Waiting for a laid-out child past the headers makes sure the first data row exists as a
        // view.
        TestSupport.waitFor(() -> lv.getChildCount() > lv.getHeaderViewsCount());
        View row = lv.getChildAt(lv.getHeaderViewsCount());
        TtwCartEditView editor = (TtwCartEditView) row.findViewById(R.id.goods_category_item_item_cart_edit_cev);
        // The first data row's item is wrapped-adapter position 0, because the header rows are
        // counted only by the ListView.
        int id = ((CartItem) rows(lv).getItem(0)).goods_id;

        // The cart icon adds one of the goods and swaps in the edit controls. The server count
        // becomes 1.
        tap(editor.cartIv);
        assertEquals(View.VISIBLE, editor.editLl.getVisibility());
        awaitServerCount(id, 1);
        tap(editor.addIv);
        assertEquals("2", editor.countEv.getText().toString());
        awaitServerCount(id, 2);
        tap(editor.reduceIv);
        awaitServerCount(id, 1);
        tap(editor.reduceIv);
        // Reducing from 1 removes the goods locally, brings the cart icon back, and brings the
        // server count to 0.
        assertEquals(View.VISIBLE, editor.cartLl.getVisibility());
        assertFalse(CartManager.getInstance().containsItem(id + ""));
        awaitServerCount(id, 0);
    }

    @Test
    public void aSecondFlightEmptiesTheFirstAndEachFlightTakesItsOwnOverlayAway() {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // The decor's child count is kept so the test can check later that every overlay was
        // removed.
        int layers = decor.getChildCount();
        Drawable picture = new ColorDrawable(Color.RED);
        int[] from = {0, 0};
        int[] to = {100, 400};
        FlyAnimationHelper fly = new FlyAnimationHelper(picture, from, to);
        fly.show(a, picture, from, to);
        FrameLayout first = fly.container;
        fly.show(a, picture, from, to); // while the first one flies
        // A second show while the first still flies empties the first container and puts the
        // picture into a new one.
        assertEquals(0, first.getChildCount());
        assertEquals(1, fly.container.getChildCount());
        assertTrue(fly.animating);
        idle(1500);
        assertFalse(fly.animating);
        // After 1.5 s the animation has ended and the decor is back to its starting layer count,
        // so each flight removed its own overlay.
        assertEquals(layers, decor.getChildCount());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static GoodsCategoryActivity openCategory(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsCategoryActivity.class);
        intent.putExtra(ExtraKey.JSONARRAY_KEY.getKey(), "[{\"id\":" + id + ",\"name\":\"c\"}]");
        intent.putExtra(ExtraKey.STRING_KEY.getKey(), "c");
        intent.putExtra(ExtraKey.INT_KEY.getKey(), id);
        return Robolectric.buildActivity(GoodsCategoryActivity.class, intent).setup().get();
    }

    private static ArrayAdapter<?> rows(ListView lv) {
        // The list's adapter is wrapped in a HeaderViewListAdapter because of its header rows;
        // this returns the ArrayAdapter inside.
        return (ArrayAdapter<?>) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    /** One tap, then the debounce and the server call it starts are let through. */
    private static void tap(View v) {
        v.performClick();
        TestSupport.waitFor(() -> true);
    }

    /** The server's count of those goods in the signed-in user's cart, asked through CartApi. */
    private static void awaitServerCount(int goodsId, int expected) {
        TestSupport.waitFor(() -> serverCount(goodsId) == expected);
    }

    private static int serverCount(int goodsId) {
        // -1 means no reply yet. onSuccess first sets 0, so goods that are missing from goods_list
        // read as 0 rather than as still waiting.
        final int[] count = {-1};
        CartApi.getInstance().fetchCart(new JsonResponseHandler() {
            @Override
            public void onSuccess(Header[] headers, JSONArray array, JSONObject object) {
                JSONArray list = object.optJSONArray("goods_list");
                count[0] = 0;
                for (int i = 0; i < list.length(); i++) {
                    if (list.optJSONObject(i).optInt("goods_id") == goodsId) {
                        count[0] = list.optJSONObject(i).optInt("number");
                    }
                }
            }
        });
        // Blocks until the callback has stored a count of 0 or more.
        TestSupport.waitFor(() -> count[0] >= 0);
        return count[0];
    }
}
