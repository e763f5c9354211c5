/*
 * Tests the collection screen of a signed-in user against the stub server. Goods are collected
 * through the app's own /user/collect/create request. The test then checks the screen's paging,
 * refresh, cart button and swipe-to-remove. open waits until the screen's model list holds the
 * expected count, since loading is asynchronous.
 */
package ttw.ttsh.app.user;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.daimajia.swipe.SwipeLayout;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ttw.ttsh.app.R;
import ttw.ttsh.app.TestSupport;
import ttw.ttsh.app.cart.CartTest;
import ttw.ttsh.app.common.UserUrls;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.cart.CartManager;
import ttw.ttsh.app.module.user.UserCollectionActivity;
import ttw.ttsh.app.module.user.model.CollectionModel;
import ttw.ttsh.app.module.user.model.UserParamsModel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCollectionTest {

    @Before
    public void setUp() {
        Accounts.reset();
        TestSupport.startServer();
        TestSupport.signIn("13600000001", "secret123");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** Collects goods first..last with the /user/collect/create body that UserApi sends. */
    private void collect(int first, int last) {
        // Counts finished requests. All requests are sent first and then awaited together, so
        // collecting goods 1 to 21 waits for 21 finishes.
        int[] done = {0};
        for (int id = first; id <= last; id++) {
            UserParamsModel p = new UserParamsModel(UserUrls.collectCreateUrl);
            p.goods_id = id;
            ApiClient.request(UserCollectionTest.class, UserUrls.collectCreateUrl, p, new JsonResponseHandler() {
                @Override
                public void onFinish() {
                    done[0]++;
                }
            });
        }
        TestSupport.waitFor(() -> done[0] == last - first + 1);
    }

    private static ActivityController<UserCollectionActivity> open(int rows) {
        ActivityController<UserCollectionActivity> c = Robolectric.buildActivity(UserCollectionActivity.class).setup();
        // Returns once collectionModels holds exactly rows entries.
        TestSupport.waitFor(() -> c.get().collectionModels.size() == rows);
        return c;
    }

    @Test
    public void loadMoreAfterComingBackThenRefresh() {
        collect(1, 21);
        // The 21 collected goods fill a first page of 20.
        ActivityController<UserCollectionActivity> c = open(20);
        UserCollectionActivity a = c.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        c.pause().resume(); // coming back reloads page 1; the next page must still be page 2
        TestSupport.tapList(a.collection_lv); // before the reload arrives
        TestSupport.waitFor(() -> a.collectionModels.size() == 20);
        ListView lv = a.collection_lv;
        TestSupport.pullUp(a.ttwSwipeRefreshLayout, lv);
        // Pulling up fetches the one remaining item. Twenty-one distinct goods ids show that page
        // 2 was asked for, not page 1 again.
        TestSupport.waitFor(() -> a.collectionModels.size() == 21);
        Set<Integer> ids = new HashSet<>();
        for (CollectionModel m : a.collectionModels) {
            ids.add(m.goods_id);
        }
        assertEquals(21, ids.size());

        collect(22, 22);
        // Refresh drops back to a first page of 20, now headed by goods 22, the newest collected.
        a.ttwSwipeRefreshLayout.onRefresh();
        TestSupport.waitFor(() -> a.collectionModels.size() == 20 && a.collectionModels.get(0).goods_id == 22);
    }

    @Test
    public void rowCartEditorAndRemove() {
        collect(1, 2);
        UserCollectionActivity a = open(2).get();
        ListView lv = a.collection_lv;
        // Rows must be laid out as children before one can be clicked.
        TestSupport.waitFor(() -> lv.getChildCount() == 2);
        View row = lv.getChildAt(0);
        int goodsId = a.collectionModels.get(0).goods_id;
        int before = CartManager.getItem(goodsId + "").getCount();
        row.findViewById(R.id.common_cart_cart_iv).performClick();
        // The cart icon on a row adds one of that goods to CartManager.
        assertEquals(before + 1, CartManager.getItem(goodsId + "").getCount());

        SwipeLayout swipe = (SwipeLayout) row.findViewById(R.id.user_collection_adapter_sl_item);
        swipe.getSurfaceView().performClick();
        // Runs 30 frames of 16 ms, about 480 ms, with computeScroll driving the slide each frame
        // until the row is fully open.
        for (int frame = 0; frame < 30; frame++) { // the frames of its slide animation
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            swipe.computeScroll();
        }
        assertEquals(SwipeLayout.Status.Open, swipe.getOpenStatus());
        // The revealed bottom view removes the row, and the other goods stays.
        swipe.getCurrentBottomView().performClick();
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals(goodsId == 1 ? 2 : 1, a.collectionModels.get(0).goods_id);
        // The removal also reaches the server, so a reopened screen shows only the other goods.
        TestSupport.waitFor(() -> !CartTest.serverCollectionIds().contains(goodsId));
        assertEquals(goodsId == 1 ? 2 : 1, open(1).get().collectionModels.get(0).goods_id);
    }
}
