/*
 * Robolectric tests of GoodsCategoryActivity opened with two category tabs, 21 and 22, which then
 * drive the tab of category 22. Its sort headers, pull to refresh, load more, row clicks and
 * drag-to-load are checked against expectations built from the goods in the /shop-data.json
 * resource whose cat is 221 or 222. setUp builds the activity, finds the fragment for category 22,
 * and waits for its first page of 20. list, goods and ids read that tab; sortBy and loadMore act
 * on it and wait for the result.
 */
package ttw.ttsh.app.goods;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import ttw.ttsh.app.R;
import ttw.ttsh.app.TestSupport;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.common.widget.TtwSwipeRefreshLayout;
import ttw.ttsh.app.module.goods.GoodsCategoryActivity;
import ttw.ttsh.app.module.goods.GoodsCategoryAdapter;
import ttw.ttsh.app.module.goods.GoodsInfoActivity;
import ttw.ttsh.app.module.search.model.CategoryCat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsCategoryTest {
    private ActivityController<GoodsCategoryActivity> controller;
    private GoodsCategoryActivity activity;
    private View page; // the tab of category 22 (22 goods: 20 on page 1, 2 on page 2)

    @Before
    public void setUp() {
        TestSupport.startServer();
        List<CategoryCat> cats = new ArrayList<>();
        // Each pair is a category id and name. The list is passed to the activity as JSON under
        // JSONARRAY_KEY.
        for (Object[] c : new Object[][] {{21, "坚果炒货"}, {22, "饼干糕点"}}) {
            CategoryCat cat = new CategoryCat();
            cat.id = (Integer) c[0];
            cat.name = (String) c[1];
            cats.add(cat);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsCategoryActivity.class);
        intent.putExtra(ExtraKey.JSONARRAY_KEY.getKey(), JsonUtil.toJson(cats));
        intent.putExtra(ExtraKey.STRING_KEY.getKey(), "休闲零食");
        intent.putExtra(ExtraKey.INT_KEY.getKey(), 2);
        controller = Robolectric.buildActivity(GoodsCategoryActivity.class, intent).setup();
        activity = controller.get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Each tab fragment carries its category JSON under JSONOBJECT_KEY, and the one
            // containing "id":22 is the page under test.
            if (f.getArguments().getString(ExtraKey.JSONOBJECT_KEY.getKey()).contains("\"id\":22")) {
                page = f.getView();
            }
        }
        TestSupport.waitFor(() -> goods().getCount() == 20);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private ListView list() {
        return (ListView) page.findViewById(R.id.goods_item_sl_lv);
    }

    private GoodsCategoryAdapter goods() {
        // Unwraps the HeaderViewListAdapter to reach the GoodsCategoryAdapter holding the goods.
        return (GoodsCategoryAdapter) ((HeaderViewListAdapter) list().getAdapter()).getWrappedAdapter();
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < goods().getCount(); i++) {
            ids.add(goods().getItem(i).goods_id);
        }
        return ids;
    }

    /** Taps the sort header's child i and waits for the first page in that order. */
    private List<Integer> sortBy(int i) {
        LinearLayout header = (LinearLayout) page.findViewById(R.id.goods_category_item_item_header_sort_by_ll);
        header.getChildAt(i).performClick();
        TestSupport.waitFor(() -> goods().getCount() == 20);
        return ids();
    }

    private void loadMore(int expectedCount) {
        // TestSupport.pullUp acts on both the swipe layout and its list to trigger a page load.
        TestSupport.pullUp(page.findViewById(R.id.goods_item_sl), list());
        TestSupport.waitFor(() -> goods().getCount() == expectedCount);
    }

    @Test
    public void categoryListTabsSortRefreshLoadMoreAndOpen() {
        SmartTabLayout tabs = (SmartTabLayout) activity.findViewById(R.id.goods_category_stl);
        assertEquals(2, activity.<android.support.v4.view.ViewPager>findViewById(R.id.viewpager).getAdapter().getCount());
        assertEquals("饼干糕点", ((TextView) tabs.getTabAt(1)).getText().toString());
        List<Integer> first = ids();
        // A comparator that always returns 0 leaves only the id tie-break, so the default order is
        // ascending id.
        assertEquals(expected(data(), (x, y) -> 0, 20), first);

        // a sort header reloads page 1 in its order; load more goes on in that order
        assertEquals(byPriceDesc(20), sortBy(2));
        loadMore(22);
        // Page 2 continues in price order, so the 22 ids equal the price order's first 22.
        assertEquals(byPriceDesc(22), ids());

        // pull to refresh reloads page 1 in the order chosen last
        TtwSwipeRefreshLayout sl = (TtwSwipeRefreshLayout) page.findViewById(R.id.goods_item_sl);
        // onRefresh is called directly, and the wait also requires the spinner to have stopped.
        sl.onRefresh();
        TestSupport.waitFor(() -> goods().getCount() == 20 && !sl.isRefreshing());
        assertEquals(byPriceDesc(20), ids());

        // back on the screen: page 1 again, and load more asks for page 2
        controller.pause().resume();
        // Coming back to the screen reloads page 1 in the default order, the same ids as before
        // any sort.
        TestSupport.waitFor(() -> goods().getCount() == 20 && ids().equals(first));
        loadMore(22);
        // After load more, the 22 ids are distinct and the first 20 are unchanged, so page 2
        // repeats nothing from page 1.
        assertEquals(22, new HashSet<>(ids()).size());
        assertEquals(first, ids().subList(0, 20));

        // a row opens its goods
        ListView lv = list();
        View row = goods().getView(3, null, lv);
        // List position 4 is data index 3, because the list position counts the header row ahead
        // of the data.
        lv.performItemClick(row, 4, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), next.getComponent().getClassName());
        // The opened goods id travels in INT_KEY.
        assertEquals(first.get(3).intValue(), next.getIntExtra(ExtraKey.INT_KEY.getKey(), 0));
    }

    @Test
    public void aDragThatReachesTheLastRowLoadsMoreAndAnEmptyPageKeepsThePage() {
        TtwSwipeRefreshLayout sl = (TtwSwipeRefreshLayout) page.findViewById(R.id.goods_item_sl);
        long t = SystemClock.uptimeMillis();
        sl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        // DOWN at y 400, then MOVE to y 300: an upward drag that is still held when the list
        // scrolls to its last row.
        sl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list().setSelection(list().getCount() - 1); // still held: the scroll itself asks for page 2
        TestSupport.waitFor(() -> goods().getCount() == 22);
        // After page 2 arrives, the layout's page field names 3 as the next page to ask for.
        assertEquals(3, (int) ReflectionHelpers.getField(sl, "page"));

        // Page 3 comes back empty: the footer goes away, the count stays 22, and the page stays 3
        // so the next load asks for it again.
        TestSupport.pullUp(sl, list()); // page 3 is empty: the next load asks for it again
        TestSupport.waitFor(() -> list().getFooterViewsCount() == 0);
        assertEquals(22, goods().getCount());
        assertEquals(3, (int) ReflectionHelpers.getField(sl, "page"));
    }

    @Test
    public void sortHeadersAreOverallSalesPriceHotInThatOrder() {
        List<JsonObject> data = data();
        List<List<Integer>> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            shown.add(sortBy(i));
        }
        // Headers 0 to 3 give, in turn: id order, sales highest first, price highest first, and
        // hot highest first with ties broken by sales.
        assertEquals(Arrays.asList(expected(data, (x, y) -> 0, 20),
                expected(data, Comparator.comparingInt(g -> -g.get("sales").getAsInt()), 20),
                byPriceDesc(20),
                expected(data, Comparator.<JsonObject>comparingInt(g -> -g.get("hot").getAsInt())
                        .thenComparingInt(g -> -g.get("sales").getAsInt()), 20)), shown);
    }

    private List<Integer> byPriceDesc(int n) {
        return expected(data(), Comparator.comparingDouble(g -> -g.get("price").getAsDouble()), n);
    }

    /** The first n goods of category 22 in the given order, ties by id. */
    private static List<Integer> expected(List<JsonObject> data, Comparator<JsonObject> order, int n) {
        // Sorts the given list in place, ties by ascending id, so repeated calls on one list give
        // the same result for the same order.
        data.sort(order.thenComparingInt(g -> g.get("id").getAsInt()));
        List<Integer> ids = new ArrayList<>();
        for (JsonObject g : data.subList(0, n)) {
            ids.add(g.get("id").getAsInt());
        }
        return ids;
    }

    private static List<JsonObject> data() {
        JsonObject all = JsonParser.parseReader(new InputStreamReader(
                GoodsCategoryTest.class.getResourceAsStream("/shop-data.json"))).getAsJsonObject();
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : all.getAsJsonArray("goods")) {
            int cat = e.getAsJsonObject().get("cat").getAsInt();
            // Goods whose cat is 221 or 222 form the expected contents of tab 22.
            if (Arrays.asList(221, 222).contains(cat)) {
                goods.add(e.getAsJsonObject());
            }
        }
        // Fails at once if the resource yields no such goods, before any comparison of id lists.
        assertFalse(goods.isEmpty());
        return goods;
    }
}
