/*
 * Robolectric tests for SearchActivity: browsing the two-level category tree, keyword search by
 * button, by IME action and by typing, opening category and goods screens, and adding a result to
 * the cart. setUp starts the test server before building the activity, so the categories and
 * results the activity loads come from that server. Opened screens are checked through the next
 * started intent, whose INT_KEY and STRING_KEY extras carry the id and name.
 */
package ttw.ttsh.app.search;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ttw.ttsh.app.R;
import ttw.ttsh.app.TestSupport;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.module.cart.CartItem;
import ttw.ttsh.app.module.cart.CartManager;
import ttw.ttsh.app.module.goods.GoodsCategoryActivity;
import ttw.ttsh.app.module.goods.GoodsInfoActivity;
import ttw.ttsh.app.module.search.SearchActivity;
import ttw.ttsh.app.module.search.model.CategoryCat;
import ttw.ttsh.app.module.search.model.CategoryModel;
import ttw.ttsh.app.user.Accounts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity activity;

    @Before
    public void setUp() {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String name(ListView list, int position) {
        return ((CartItem) list.getAdapter().getItem(position)).name;
    }

    /**
     * Consumes the next started intent, so successive calls check screens in the order they were
     * opened.
     */
    private void assertOpened(Class<?> screen, int id, String name) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra(ExtraKey.INT_KEY.getKey(), -1));
        assertEquals(name, next.getStringExtra(ExtraKey.STRING_KEY.getKey()));
    }

    @Test
    public void categoryTreeChooseAndOpen() {
        ListView first = activity.search_lv;
        ListView second = activity.secondTitle_lv;
        // There are three top categories. The first is selected by default, and the second list
        // already shows its children.
        TestSupport.waitFor(() -> first.getAdapter().getCount() == 3);
        assertTrue(((CategoryModel) first.getAdapter().getItem(0)).isSelect);
        assertEquals("新鲜水果", ((CategoryCat) second.getAdapter().getItem(0)).name);

        // Selecting the second top category moves the selection and swaps the second list to its
        // two children.
        first.performItemClick(row(first, 1), 1, 1);
        assertFalse(((CategoryModel) first.getAdapter().getItem(0)).isSelect);
        assertTrue(((CategoryModel) first.getAdapter().getItem(1)).isSelect);
        assertEquals(2, second.getAdapter().getCount());
        View snacks = row(second, 0);
        GridView grid = (GridView) snacks.findViewById(R.id.search_secondtitle_lv_gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // Asking the model again returns the same two children, not a doubled list.
        assertEquals(2, ((CategoryCat) second.getAdapter().getItem(0)).getCats().size()); // asked again: the same two
        CategoryCat nuts = (CategoryCat) grid.getAdapter().getItem(0);
        // Category image paths end in images/cat/ followed by the category id and .png.
        assertTrue(nuts.cat_image.endsWith("images/cat/" + nuts.id + ".png"));

        // A second-level row opens its own category (id 21). A grid item opens the category read
        // from the CategoryCat on the view's tag.
        second.performItemClick(snacks, 0, 0);
        assertOpened(GoodsCategoryActivity.class, 21, "坚果炒货");
        View seeds = grid.getAdapter().getView(1, null, grid);
        grid.performItemClick(seeds, 1, 1);
        CategoryCat cat = (CategoryCat) seeds.getTag();
        assertOpened(GoodsCategoryActivity.class, cat.id, cat.name);
    }

    @Test
    public void keywordSearchOpensGoodsAndAddsToCart() {
        ListView results = activity.result_lv;
        activity.keyEt.setText("饼干");
        // Tapping the search icon hides the category list and shows the results list.
        activity.findViewById(R.id.main_home_search_ss_iv).performClick();
        assertEquals(View.GONE, activity.search_lv.getVisibility());
        assertEquals(View.VISIBLE, results.getVisibility());
        TestSupport.waitFor(() -> results.getAdapter().getCount() == 9);
        for (int i = 0; i < 9; i++) {
            assertTrue(name(results, i).contains("饼干"));
        }

        activity.keyEt.setText("榴莲");
        // A keyword with no match shows a toast and keeps the nine results from before.
        activity.keyEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> "找不到内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, results.getAdapter().getCount());

        View first = row(results, 0);
        // Each result row carries its CartItem as its tag.
        CartItem goods = (CartItem) first.getTag();
        results.performItemClick(first, 0, 0);
        assertOpened(GoodsInfoActivity.class, goods.goods_id, goods.name);
        int before = CartManager.getItem(goods.goods_id + "").getCount();
        // The row's cart icon adds one to the local cart count for that goods.
        first.findViewById(R.id.common_cart_cart_iv).performClick();
        assertEquals(before + 1, CartManager.getItem(goods.goods_id + "").getCount());
    }

    @Test
    public void typingRunsQuietSearch() {
        ListView results = activity.result_lv;
        activity.keyEt.setText("曲奇");
        // Typing alone runs a search, without the search button.
        TestSupport.waitFor(() -> results.getAdapter().getCount() == 1);
        activity.keyEt.setText("榴莲");
        // Two settles let any search the typing started finish before the check that no toast
        // appeared and the last result is still shown.
        TestSupport.settle();
        TestSupport.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("黄油曲奇 300g", name(results, 0));
        activity.keyEt.setText("桃酥");
        TestSupport.waitFor(() -> "核桃桃酥 500g".equals(name(results, 0)));
    }

    @Test
    public void scanIconAndBack() {
        // The scan icon only shows a not-yet-available toast, and the back row finishes the
        // screen.
        Accounts.click(activity.findViewById(R.id.main_home_search_sys_iv));
        assertEquals("该功能暂无，敬请期待！", ShadowToast.getTextOfLatestToast());
        Accounts.click(activity.findViewById(R.id.main_home_search_back_ll));
        assertTrue(activity.isFinishing());
    }
}
