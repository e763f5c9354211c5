/*
 * Robolectric tests drive the goods detail screen against a test server that is started before
 * each test and stopped after it. The cart is cleared and the user signed out first, so every test
 * begins from the same state. start builds the screen from an intent carrying an id and a name,
 * then runs the main looper for 150 ms; open also waits until a price has arrived. click settles
 * the looper, taps a view and lets a further second of delayed work run. Tests cover the loaded
 * details, adding to the cart, favouriting, the screen cache, sharing and checkout.
 */
package ttw.ttsh.app.goods;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sina.weibo.sdk.share.WeiboShareAPI;
import com.tencent.mm.opensdk.openapi.WXShareAPI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.TestSupport;
import ttw.ttsh.app.cart.CartTest;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.GoodsUrls;
import ttw.ttsh.app.common.net.DensityUtil;
import ttw.ttsh.app.module.cart.CartManager;
import ttw.ttsh.app.module.goods.GoodsInfoActivity;
import ttw.ttsh.app.module.goods.GoodsInfoGraphicFragment;
import ttw.ttsh.app.module.goods.GoodsInfoLikeAdapter;
import ttw.ttsh.app.module.main.MainActivity;
import ttw.ttsh.app.module.main.MainTab;
import ttw.ttsh.app.module.order.OrderVerifyActivity;
import ttw.ttsh.app.module.user.UserLoginActivity;
import ttw.ttsh.app.module.user.model.UserModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsInfoTest {
    /**
     * Prefix that the picture and share links from the test server begin with; the loaded URLs
     * below are checked against it.
     */
    private static final String BASE = "https://www.mall-app.example/";

    @Before
    public void setUp() {
        TestSupport.startServer();
        CartManager.getInstance().clearAll();
        // Signing out here means tests that never call signIn take the signed-out paths, such as
        // checkout sending the user to the login screen.
        UserModel.getInstance().isLogin = false;
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** The detail screen of one goods, loaded from the server (the load runs 100 ms after start). */
    public static GoodsInfoActivity open(int id) {
        GoodsInfoActivity a = start(id);
        // The wait is on non-empty price text because the name is already set from the intent
        // extra before the server replies; the cache test shows the name "goods1" while the price
        // is still empty.
        TestSupport.waitFor(() -> a.shop_price_tv.getText().length() > 0);
        return a;
    }

    private static GoodsInfoActivity start(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class);
        intent.putExtra(ExtraKey.INT_KEY.getKey(), id);
        // This string is the name shown until the server replies; the cache test relies on it
        // reading "goods" followed by the id.
        intent.putExtra(ExtraKey.STRING_KEY.getKey(), "goods" + id);
        GoodsInfoActivity a = Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup().get();
        // 150 ms passes the 100 ms delay before the load starts, so the request is under way when
        // start returns, but its reply is not awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        return a;
    }

    static void click(View v) {
        TestSupport.enableClicks();
        // Idling first runs anything still queued, so the tap lands on a settled view.
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns true only when a click listener is set, so tapping a view that has
        // none fails here instead of doing nothing.
        assertTrue(v.performClick());
        // The 1000 ms lets delayed work started by the tap, such as animations and posted loads,
        // finish before the test checks results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void detailShowsTheGoodsFromTheServer() throws Exception {
        GoodsInfoActivity a = open(1);
        assertEquals("红富士苹果 5斤装", a.goods_name_tv.getText().toString());
        assertEquals("￥39.90", a.shop_price_tv.getText().toString());
        assertEquals("￥49.90", a.market_price_tv.getText().toString());
        // The saving is the market price minus the shop price: 49.90 − 39.90 = 10.00.
        assertEquals("省10.00元", a.chajia_price_tv.getText().toString());
        assertEquals("120", a.goods_number_tv.getText().toString());
        assertNotNull(a.brandLogoIv.getDrawable());
        // two pictures, two dots; the dot follows the page
        assertEquals(2, a.pictures_vp.getAdapter().getCount());
        assertEquals(2, a.pictures_vp_sign_ll.getChildCount());
        assertTrue(a.pictures_vp_sign_ll.getChildAt(0).isSelected());
        a.pictures_vp.setCurrentItem(1);
        assertTrue(a.pictures_vp_sign_ll.getChildAt(1).isSelected());
        assertFalse(a.pictures_vp_sign_ll.getChildAt(0).isSelected());
        // description tab: the pictures of the description
        GoodsInfoGraphicFragment graphic = null;
        // The description fragment is not held in a field, so it is found among the manager's
        // fragments; if several matched, the last one would be kept.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsInfoGraphicFragment) graphic = (GoodsInfoGraphicFragment) f;
        }
        final GoodsInfoGraphicFragment g = graphic;
        // Description pictures load separately from the main details, so their arrival is awaited.
        TestSupport.waitFor(() -> g.graphicLv.getAdapter().getCount() == 2);
        assertEquals(BASE + "images/desc/1-1.png", g.graphicLv.getAdapter().getItem(0));
        // its view made again asks again, and shows each picture once
        a.getSupportFragmentManager().beginTransaction().detach(g).commit();
        a.getSupportFragmentManager().executePendingTransactions();
        a.getSupportFragmentManager().beginTransaction().attach(g).commit();
        TestSupport.settle();
        assertEquals(2, g.graphicLv.getAdapter().getCount());
        // the title bar fades in as the page scrolls
        ColorDrawable bar = (ColorDrawable) a.titlebar_fl.getBackground();
        // Before any scroll the bar background is fully transparent.
        assertEquals(0, bar.getAlpha());
        a.mScrollview.scrollTo(0, 60);
        assertTrue(bar.getAlpha() > 0);
        a.titlebar_fl.getLayoutParams().height = DensityUtil.dip2px(50); // a 50dp bar: 1.8 per dp
        a.titlebar_fl.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        a.mScrollview.scrollTo(0, DensityUtil.dip2px(100));
        // At 1.8 per dp, scrolling 100 dp gives 100 × 1.8 = 180.
        assertEquals(180, bar.getAlpha());
        // the cart icon opens the cart tab
        click(a.findViewById(R.id.goods_info_count_rl));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The intent names the tab to select as a MainTab value under the int key.
        assertEquals(MainTab.shopCart, next.getSerializableExtra(ExtraKey.INT_KEY.getKey()));
        // a liked goods' row strikes the market price through and keeps its text smooth
        GoodsInfoLikeAdapter like = new GoodsInfoLikeAdapter(a, R.layout.goods_info_like_item_fragment,
                Arrays.asList(new JSONObject("{\"name\":\"红富士苹果\"}")));
        TextView market = (TextView) like.getView(0, null, null).findViewById(R.id.goods_info_like_item_market_price_tv);
        // Masking keeps only the two checked bits, so other paint flags set on the row do not
        // affect the comparison.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG,
                market.getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
    }

    @Test
    public void addToCartFillsTheCartBadgeTotalAndServerCart() {
        TestSupport.signIn("13800000001", "secret1");
        GoodsInfoActivity a = open(1);
        // The badge stays hidden while the cart is empty.
        assertEquals(View.INVISIBLE, a.cart_sum_tv.getVisibility());
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // Decor child count before the tap; the picture's flight adds an overlay layer, which must
        // be gone again at the end.
        int layers = decor.getChildCount();
        click(a.add_cart_rl);
        assertTrue(CartManager.getInstance().containsItem("1"));
        assertEquals(View.VISIBLE, a.cart_sum_tv.getVisibility());
        assertEquals("1", a.cart_sum_tv.getText().toString());
        // The total updates asynchronously; 39.90 is one unit at the shop price.
        TestSupport.waitFor(() -> "39.90".equals(a.heji_tv.getText().toString()));
        // After one add, the server's cart holds only goods 1.
        assertEquals(Arrays.asList(1), CartTest.serverCartIds());
        // the picture's flight has ended and taken its overlay with it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(layers, decor.getChildCount());
    }

    @Test
    public void favouriteTurnsTheHeartOnAndCollects() {
        TestSupport.signIn("13800000002", "secret2");
        GoodsInfoActivity a = open(2);
        click(a.collection_iv);
        // The heart image switches as soon as it is tapped, while the server and preference
        // updates are awaited below.
        assertEquals(R.mipmap.love_2, shadowOf(a.collection_iv.getDrawable()).getCreatedFromResId());
        TestSupport.waitFor(() -> CartTest.serverCollectionIds().contains(2));
        // The collection is also saved as JSON under the "collectionModel" preference.
        TestSupport.waitFor(() -> App.getInstance().getPreferences().getString("collectionModel", "").contains("\"goods_id\":2"));
    }

    @Test
    public void anotherGoodsCachedForTheScreenIsNotShown() {
        open(3); // its description tab caches goods 3 under the screen's key, which has no id
        // Waits until a cache entry exists for the screen class and the goods URL, so the next
        // screen has something cached to find.
        TestSupport.waitFor(() -> App.getCache(GoodsInfoActivity.class, GoodsUrls.goodsUrl) != null);
        TestSupport.stopServer(); // goods 1 cannot load now
        GoodsInfoActivity a = start(1);
        // The name comes from the intent extra and the price stays empty, so the entry cached for
        // goods 3 was not shown for goods 1.
        assertEquals("goods1", a.goods_name_tv.getText().toString());
        assertEquals("", a.shop_price_tv.getText().toString());
    }

    @Test
    public void shareDialogHandsEachMessageToItsStandIn() {
        GoodsInfoActivity a = open(1);
        // The sent-message lists keep messages from earlier tests, so their sizes are taken first
        // and new messages are read from those offsets.
        int wx = WXShareAPI.sentMessages().size();
        int wb = WeiboShareAPI.sentMessages().size();

        shareBy(a, R.id.goods_info_share_dialog_wx_iv);
        WXShareAPI.WebpageMessage chat = WXShareAPI.sentMessages().get(wx);
        // The first share icon sends to a chat session; the second, below, sends to the timeline
        // scene.
        assertEquals(WXShareAPI.SCENE_SESSION, chat.scene);
        assertEquals("红富士苹果 5斤装", chat.title);
        // The URL is passed as the assertion message so that a failure prints it.
        assertTrue(chat.webpageUrl, chat.webpageUrl.startsWith(BASE) && chat.webpageUrl.endsWith("id=1"));
        assertTrue(chat.thumbData.length > 0);

        shareBy(a, R.id.goods_info_share_dialog_pyq_iv);
        assertEquals(WXShareAPI.SCENE_TIMELINE, WXShareAPI.sentMessages().get(wx + 1).scene);

        shareBy(a, R.id.goods_info_share_dialog_wb_iv);
        WeiboShareAPI.WebpageMessage post = WeiboShareAPI.sentMessages().get(wb);
        assertEquals("红富士苹果 5斤装", post.title);
        // Both share paths send the same goods link.
        assertEquals(chat.webpageUrl, post.actionUrl);
        assertTrue(post.thumbData.length > 0);

        // Email and the dialog's button send nothing through either API, as the final counts
        // confirm: two chat-type messages and one post.
        shareBy(a, R.id.goods_info_share_dialog_email_iv);
        shareBy(a, R.id.goods_info_share_dialog_btn);
        assertEquals(wx + 2, WXShareAPI.sentMessages().size());
        assertEquals(wb + 1, WeiboShareAPI.sentMessages().size());
    }

    /** Opens the share dialog, taps one of its views and checks that the dialog closed. */
    private static void shareBy(GoodsInfoActivity a, int id) {
        click(a.findViewById(R.id.goods_info_goods_share_ll));
        View target = a.findViewById(id);
        assertNotNull(target);
        click(target);
        // The tapped view is gone after the tap, which shows the dialog closed itself.
        assertNull(a.findViewById(id));
    }

    @Test
    public void checkoutAsksForGoodsThenSignInThenOpensTheOrder() {
        GoodsInfoActivity a = open(3);
        View checkout = a.findViewById(R.id.goods_info_jiezhang_rl);
        click(checkout);
        // With an empty cart the tap only shows a toast and starts nothing.
        assertEquals("购物车没有商品哦~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a.add_cart_rl);
        click(checkout);
        // With goods added but the user signed out, checkout shows a toast and opens the login
        // screen.
        assertEquals("您还有登陆哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(UserLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        TestSupport.signIn("13800000003", "secret3");
        click(checkout);
        // Once signed in with goods in the cart, checkout opens order verification.
        assertEquals(OrderVerifyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
