/*
 * Robolectric tests that drive the cart tab of MainActivity and CartManager against the test
 * server that TestSupport starts before each test. The static helpers read the signed-in user's
 * server cart and collections through CartApi and UserApi, then block in TestSupport.waitFor until
 * their callback flips a flag. fillCart signs in and puts two goods, cartTab opens MainActivity on
 * the cart tab, and row, text, click and started read and drive that tab. setUp gives every test
 * an empty cart and a signed-out user, so no test inherits state from the one before.
 */
package ttw.ttsh.app.cart;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.TestSupport;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.cart.CartItem;
import ttw.ttsh.app.module.cart.CartManager;
import ttw.ttsh.app.module.cart.cartsync.CartApi;
import ttw.ttsh.app.module.goods.GoodsInfoActivity;
import ttw.ttsh.app.module.main.MainActivity;
import ttw.ttsh.app.module.main.MainShopCartFragment;
import ttw.ttsh.app.module.main.MainTab;
import ttw.ttsh.app.module.order.OrderVerifyActivity;
import ttw.ttsh.app.module.search.SearchActivity;
import ttw.ttsh.app.module.user.UserLoginActivity;
import ttw.ttsh.app.module.user.UserRegisterActivity;
import ttw.ttsh.app.module.user.api.UserApi;
import ttw.ttsh.app.module.user.model.UserModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Clearing the in-memory cart and the login flag here means fillCart and the signed-out
        // test start from nothing, whatever ran before.
        CartManager.getInstance().clearAll();
        UserModel.getInstance().isLogin = false;
    }

    @After
    public void tearDown() {
        // Pairs with startServer in setUp, so each test gets its own server run.
        TestSupport.stopServer();
    }

    /** The signed-in user's server cart: goods id to count, read through the app's CartApi. */
    public static Map<Integer, Integer> serverCart() {
        // A TreeMap keeps the goods ids ascending, which lets serverCartIds be compared with
        // ordered lists such as [1, 2].
        Map<Integer, Integer> cart = new TreeMap<>();
        // A one-slot array lets the anonymous callback set the flag, because captured locals must
        // be effectively final.
        boolean[] done = {false};
        CartApi.getInstance().fetchCart(new JsonResponseHandler() {
            @Override
            public void onSuccess(Header[] headers, JSONArray array, JSONObject object) {
                // The cart arrives in the object payload under "goods_list", with the count in
                // "number".
                JSONArray list = object.optJSONArray("goods_list");
                for (int i = 0; i < list.length(); i++) {
                    cart.put(list.optJSONObject(i).optInt("goods_id"), list.optJSONObject(i).optInt("number"));
                }
                done[0] = true;
            }
        });
        TestSupport.waitFor(() -> done[0]);
        return cart;
    }

    /**
     * The ids come back ascending because serverCart is a TreeMap.
     */
    public static List<Integer> serverCartIds() {
        return new ArrayList<>(serverCart().keySet());
    }

    /** The goods ids of the signed-in user's collections, read through the app's UserApi. */
    public static List<Integer> serverCollectionIds() {
        List<Integer> ids = new ArrayList<>();
        boolean[] done = {false};
        // Only page 1 of the collections is read.
        UserApi.getInstance().loadCollectionPage(1, new JsonResponseHandler() {
            @Override
            public void onSuccess(Header[] headers, JSONArray array, JSONObject object) {
                // Unlike the cart, the collection rows come in the array payload.
                for (int i = 0; i < array.length(); i++) {
                    ids.add(array.optJSONObject(i).optInt("goods_id"));
                }
                done[0] = true;
            }
        });
        TestSupport.waitFor(() -> done[0]);
        return ids;
    }

    /** Goods 1 (39.90 x 1) and 2 (19.90 x 2) in the cart of a signed-in user, on the server too. */
    private static void fillCart(String phone) {
        TestSupport.signIn(phone, "secret9");
        CartManager.getInstance().putItem(TestSupport.cartItem(1, "红富士苹果 5斤装", "￥39.90", 1));
        CartManager.getInstance().putItem(TestSupport.cartItem(2, "砀山酥梨 3斤装", "￥19.90", 2));
        // The server copy catches up only later, so this waits until the server holds exactly
        // goods 1 and 2 before any test reads it. The expected total is 39.90 + 2 × 19.90 = 79.70.
        TestSupport.waitFor(() -> serverCartIds().equals(Arrays.asList(1, 2)));
    }

    private static MainShopCartFragment cartTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The INT_KEY extra set to MainTab.shopCart opens MainActivity on the cart tab.
        intent.putExtra(ExtraKey.INT_KEY.getKey(), MainTab.shopCart);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Lets the main looper run 500 ms of posted work so the fragment can load its rows before
        // it is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainShopCartFragment) return (MainShopCartFragment) f;
        }
        throw new AssertionError("no cart tab");
    }

    /** The shown row of one goods. */
    private static View row(MainShopCartFragment tab, int goodsId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < tab.shopcart_slv.getChildCount(); i++) {
            View row = tab.shopcart_slv.getChildAt(i);
            // Each row carries its CartItem as a tag under JSONOBJECT_KEY's resource id. Only rows
            // that are children of the list at the moment are searched.
            if (((CartItem) row.getTag(ExtraKey.JSONOBJECT_KEY.getResId())).goods_id == goodsId) return row;
        }
        throw new AssertionError("no row for " + goodsId);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        TestSupport.enableClicks();
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        // 500 ms of idling lets the click's posted work and any redraw of the rows finish before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String started(MainShopCartFragment tab) {
        // getNextStartedActivity consumes the recorded intent, so successive calls return the
        // screens started in order.
        return shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void cartTabRowsTickCountDeleteOpenAndCheckout() {
        fillCart("13800000011");
        MainShopCartFragment tab = cartTab();
        assertEquals(View.VISIBLE, tab.adapter_box_ll.getVisibility());
        View r1 = row(tab, 1);
        assertEquals("红富士苹果 5斤装", text(r1, R.id.main_shopcart_adapter_name_tv));
        // The unit price is shown without a trailing zero (19.9), while the sum uses two decimals.
        assertEquals("￥19.9", text(row(tab, 2), R.id.main_shopcart_adapter_unit_price_tv));
        assertEquals("2", text(row(tab, 2), R.id.main_shopcart_adapter_count_et));
        // The row total is 19.9 × 2 = 39.8.
        assertEquals("￥39.8", text(row(tab, 2), R.id.main_shopcart_adapter_total_price_tv));
        assertEquals("￥79.70", tab.sum_tv.getText().toString());

        click(r1.findViewById(R.id.main_shopcart_adapter_cb));
        // With goods 1 unticked, only goods 2 counts: 2 × 19.90 = 39.80.
        assertEquals("￥39.80", tab.sum_tv.getText().toString());
        click(tab.all_cb_tv);
        // The select-all box ticks every row again, which brings back 79.70.
        assertEquals("￥79.70", tab.sum_tv.getText().toString());

        click(row(tab, 1).findViewById(R.id.main_shopcart_adapter_add_iv));
        assertEquals("2", text(row(tab, 1), R.id.main_shopcart_adapter_count_et));
        // Goods 1 now counts twice: 2 × 39.90 + 39.80 = 119.60.
        assertEquals("￥119.60", tab.sum_tv.getText().toString());
        TestSupport.waitFor(() -> serverCart().get(1) == 2);

        click(row(tab, 1).findViewById(R.id.main_shopcart_adapter_reduce_iv));
        assertEquals("1", text(row(tab, 1), R.id.main_shopcart_adapter_count_et));
        // A reduce at count 1 does not drop the count to 0. It slides the row's swipe layout open
        // to show the delete action, and the count stays 1.
        click(row(tab, 1).findViewById(R.id.main_shopcart_adapter_reduce_iv));
        SwipeLayout swipe = (SwipeLayout) row(tab, 1).findViewById(R.id.main_shopcart_adapter_sl_fragment);
        for (int i = 0; i < 20; i++) { // no drawing here: run the slide's frames by hand
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            swipe.computeScroll();
        }
        assertEquals(SwipeLayout.Status.Open, swipe.getOpenStatus());
        assertEquals("1", text(row(tab, 1), R.id.main_shopcart_adapter_count_et));

        // The swipe's bottom view is the delete action. Afterwards one row is left, and the server
        // keeps only goods 2.
        click(swipe.getCurrentBottomView());
        assertEquals(1, tab.shopcart_slv.getAdapter().getCount());
        TestSupport.waitFor(() -> serverCartIds().equals(Collections.singletonList(2)));

        click((ImageView) row(tab, 2).findViewById(R.id.main_shopcart_adapter_img_iv));
        Intent goods = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        // The goods id reaches GoodsInfoActivity in the INT_KEY extra.
        assertEquals(2, goods.getIntExtra(ExtraKey.INT_KEY.getKey(), 0));

        click(tab.getView().findViewById(R.id.main_shopcart_jiezhang_rl));
        assertEquals(OrderVerifyActivity.class.getName(), started(tab));
    }

    @Test
    public void cartTabSignedOutOrEmptyOffersWaysOn() {
        MainShopCartFragment tab = cartTab();
        // setUp left the user signed out, so the sign-in prompt shows and the list is hidden.
        assertEquals(View.VISIBLE, tab.not_login_box_rl.getVisibility());
        assertEquals(View.GONE, tab.adapter_box_ll.getVisibility());
        click(tab.getView().findViewById(R.id.main_shopcart_login_btn));
        assertEquals(UserLoginActivity.class.getName(), started(tab));
        click(tab.getView().findViewById(R.id.main_shopcart_register_btn));
        assertEquals(UserRegisterActivity.class.getName(), started(tab));

        TestSupport.signIn("13800000012", "secret9");
        // The tab is rebuilt so that it reads the new login state. The signed-in user has an empty
        // cart, so is_login_rl with its shopping links shows.
        tab = cartTab();
        assertEquals(View.VISIBLE, tab.is_login_rl.getVisibility());
        click(tab.getView().findViewById(R.id.main_shopcart_wyqgg_tv));
        assertEquals(MainActivity.class.getName(), started(tab));
        click(tab.getView().findViewById(R.id.main_shopcart_ckspml_tv));
        assertEquals(SearchActivity.class.getName(), started(tab));

        // signed out again: back on the tab, only the sign-in prompt shows
        UserModel.getInstance().isLogin = false;
        // Calling onPause then onResume directly makes the tab re-read isLogin, as it would on
        // coming back to the screen.
        tab.onPause();
        tab.onResume();
        assertEquals(View.VISIBLE, tab.not_login_box_rl.getVisibility());
        assertEquals(View.GONE, tab.is_login_rl.getVisibility());
    }

    @Test
    public void savedCartIsRestoredAtStartAndSyncMatchesTheServer() {
        fillCart("13800000013");
        // The cart is saved under the preferences key "cartmodel". Waiting until the saved text
        // names goods 2 means the save has happened.
        TestSupport.waitFor(() -> App.getInstance().getPreferences().getString("cartmodel", "").contains("砀山酥梨"));
        String saved = App.getInstance().getPreferences().getString("cartmodel", "");
        // a restart: the cart in memory is gone, the saved one stays
        CartManager.getInstance().clearAll();
        App.getInstance().getEditor().putString("cartmodel", saved).commit();
        // Running App.onCreate again rebuilds the in-memory cart from the saved string.
        App.getInstance().onCreate();
        assertTrue(CartManager.getInstance().containsItem("1"));
        assertEquals(2, CartManager.getItem("2").getCount());
        // getValidCount counts ticked goods, not units: goods 1 (×1) and goods 2 (×2) give 2.
        assertEquals(2, CartManager.getInstance().getValidCount());

        // the server cart drifts: goods 1 gone, goods 3 added elsewhere; a sync sets it right
        CartApi.getInstance().removeGoods(1);
        CartApi.getInstance().addGoods(3, 1);
        TestSupport.waitFor(() -> serverCartIds().equals(Arrays.asList(2, 3)));
        Navigator.broadcastCartSync();
        // The sync pushes the local cart to the server, so goods 3 goes away and goods 1 comes
        // back.
        TestSupport.waitFor(() -> serverCartIds().equals(Arrays.asList(1, 2)));
    }

    @Test
    public void validCountAndTotalTakeOnlyTickedGoods() {
        CartItem a = TestSupport.cartItem(11, "a", "￥12.50", 2);
        // A price with no currency sign still parses (0.1).
        CartItem b = TestSupport.cartItem(12, "b", "0.1", 3);
        CartItem c = TestSupport.cartItem(13, "c", "￥5", 1);
        c.isValid = false;
        // putItem drops the goods with id 0 and the null entry, which leaves a, b and c.
        for (CartItem i : Arrays.asList(a, b, c, TestSupport.cartItem(0, "no id", "1", 1), null)) {
            CartManager.getInstance().putItem(i);
        }
        // The unticked c still counts among all items but not in the valid count or the total.
        assertEquals(3, CartManager.getInstance().getAllItems().size());
        assertEquals(2, CartManager.getInstance().getValidCount());
        // The total is 12.50 × 2 + 0.1 × 3 = 25.3.
        assertEquals(25.3, CartManager.getInstance().getValidTotal(), 0);
        // a count of 0 takes the goods out of the cart
        CartManager.getInstance().putItem(TestSupport.cartItem(11, "a", "￥12.50", 0));
        assertFalse(CartManager.getInstance().containsItem("11"));
    }
}
