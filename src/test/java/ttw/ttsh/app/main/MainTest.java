/*
 * Robolectric tests cover the launch flow, the main screen's tabs, its home and mine pages, the
 * about screen's update dialog, pushed commands and a test screen. Before each test a test server
 * is started, the user signed out and the cart cleared; the server is stopped afterwards. Started
 * activities are read from the application shadow's queue: started removes the next one and checks
 * its class, and assertNothingStarted checks that the queue is empty. Each expected start must
 * therefore be consumed before the next check. Some tests read private fields by reflection and
 * drive lifecycle steps through activity controllers.
 */
package ttw.ttsh.app.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.TestSupport;
import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.common.model.AppConfig;
import ttw.ttsh.app.common.net.DensityUtil;
import ttw.ttsh.app.common.server.CommServer;
import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.common.widget.TtwSwipeRefreshLayout;
import ttw.ttsh.app.module.cart.CartItem;
import ttw.ttsh.app.module.cart.CartManager;
import ttw.ttsh.app.module.goods.GoodsCategoryActivity;
import ttw.ttsh.app.module.goods.GoodsInfoActivity;
import ttw.ttsh.app.module.main.MainAboutTutuActivity;
import ttw.ttsh.app.module.main.MainActivity;
import ttw.ttsh.app.module.main.MainGuideActivity;
import ttw.ttsh.app.module.main.MainHomeFragment;
import ttw.ttsh.app.module.main.MainTab;
import ttw.ttsh.app.module.main.MainTextActivity;
import ttw.ttsh.app.module.main.WelcomeActivity;
import ttw.ttsh.app.module.order.OrderMeActivity;
import ttw.ttsh.app.module.order.OrderTrackActivity;
import ttw.ttsh.app.module.search.SearchActivity;
import ttw.ttsh.app.module.user.UserAddressActivity;
import ttw.ttsh.app.module.user.UserCollectionActivity;
import ttw.ttsh.app.module.user.UserLoginActivity;
import ttw.ttsh.app.module.user.model.UserModel;
import ttw.ttsh.app.module.web.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Toast text the mine page shows for rows that open no screen; the mine test compares against
     * it.
     */
    private static final String SOON = "该功能暂无，敬请期待！";

    @Before
    public void setUp() {
        TestSupport.startServer();
        UserModel.getInstance().isLogin = false;
        CartManager.getInstance().clearAll();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Class<?> cls) {
        // getNextStartedActivity removes the intent from the queue, so calling started twice for a
        // single start fails the second time.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    private static void assertNothingStarted() {
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void click(Activity a, int id) {
        // Unlike the goods test's click, the result of performClick is not asserted, and idle runs
        // only work that is due now; delayed work needs explicit looper advances, as in the update
        // tests.
        TestSupport.enableClicks();
        a.findViewById(id).performClick();
        idle();
    }

    private static MainActivity main() {
        // Each call builds a new MainActivity through its full create, start and resume cycle.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstLaunchShowsGuideOnceAndItsLastPageOpensHome() {
        // On first launch, welcome opens the guide at once, finishes, and stores false under
        // "isFirstIn" so that later launches skip the guide.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        started(MainGuideActivity.class);
        assertTrue(welcome.isFinishing());
        assertFalse(App.getInstance().getPreferences().getBoolean("isFirstIn", true));

        MainGuideActivity guide = Robolectric.buildActivity(MainGuideActivity.class).setup().get();
        ViewPager vp = guide.findViewById(R.id.main_guide_vp);
        LinearLayout dots = guide.findViewById(R.id.main_guide_ll);
        // The dot for the current page is disabled and the others enabled, so page 1 disables dot
        // 1 and leaves dot 0 enabled.
        vp.setCurrentItem(1);
        assertFalse(dots.getChildAt(1).isEnabled());
        assertTrue(dots.getChildAt(0).isEnabled());
        // Tapping a dot moves the pager to that page.
        dots.getChildAt(2).performClick();
        assertEquals(2, vp.getCurrentItem());
        assertFalse(dots.getChildAt(2).isEnabled());
        assertTrue(dots.getChildAt(1).isEnabled());

        // Only the last guide page has a click listener, so the loop keeps that view; with none it
        // would stay null.
        View last = null;
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (vp.getChildAt(i).hasOnClickListeners()) {
                last = vp.getChildAt(i);
            }
        }
        last.performClick();
        // The guide opens home with MainTab.home under the id key, then finishes.
        assertEquals(MainTab.home, started(MainActivity.class).getSerializableExtra("extra_id_key"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchOpensHomeAfterTwoSeconds() {
        // Marking the first run as done makes welcome wait instead of opening the guide.
        App.getInstance().getEditor().putBoolean("isFirstIn", false).commit();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // At 1900 ms nothing has opened; another 200 ms brings the total to 2100 ms, past the
        // two-second delay, and home opens.
        ShadowLooper.idleMainLooper(1900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNothingStarted();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(MainTab.home, started(MainActivity.class).getSerializableExtra("extra_id_key"));
        assertTrue(welcome.isFinishing());

        // left with back before the two seconds are over: nothing opens later
        ActivityController<WelcomeActivity> left = Robolectric.buildActivity(WelcomeActivity.class).setup();
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        left.pause().stop().destroy();
        // A further 2000 ms after the destroy takes the clock to 3000 ms from this welcome's
        // start, well past its two-second mark.
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNothingStarted();
    }

    @Test
    public void tabsSwitchByTapSwipeAndIntentAndBadgeCountsTickedGoods() {
        // The two items are put in with isValid false; the badge still starts hidden and counts
        // them only after the select-all box is ticked.
        for (int id = 1; id <= 2; id++) {
            CartItem item = new CartItem();
            item.goods_id = id;
            item.shop_price = "10.00";
            item.setCount(1);
            item.isValid = false;
            CartManager.getInstance().putItem(item);
        }
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        idle();
        LinearLayout menu = m.findViewById(R.id.main_menu_ll);
        TextView badge = m.findViewById(R.id.main_shop_cart_sum_tv);
        assertEquals(View.INVISIBLE, badge.getVisibility());

        // Tapping menu item 2 selects pager page 2 and marks only that item selected; swiping to
        // page 1 below moves the selection back.
        menu.getChildAt(2).performClick();
        assertEquals(2, m.mVp.getCurrentItem());
        assertTrue(menu.getChildAt(2).isSelected());
        assertFalse(menu.getChildAt(0).isSelected());
        m.mVp.setCurrentItem(1);
        assertTrue(menu.getChildAt(1).isSelected());
        assertFalse(menu.getChildAt(2).isSelected());

        CheckBox all = m.findViewById(R.id.main_shopcart_adapter_all_cb);
        // Ticking select-all shows the badge with the number of ticked goods, here 2; unticking
        // hides it again.
        all.performClick();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        all.performClick();
        assertEquals(View.INVISIBLE, badge.getVisibility());

        // openMain starts MainActivity on the mine tab; its intent is handed to the existing
        // activity through newIntent, which switches to page 2 without rebuilding the activity.
        Navigator.openMain(m, MainTab.mine);
        c.pause().newIntent(started(MainActivity.class)).resume();
        assertEquals(2, m.mVp.getCurrentItem());
        assertTrue(menu.getChildAt(2).isSelected());
    }

    @Test
    public void homeShowsServerBannersAndCategoriesAndOpensTheirScreens() {
        MainActivity m = main();
        // fragments is a private list read by reflection; index 0 is the home page.
        List<?> fragments = getField(m, "fragments");
        MainHomeFragment home = (MainHomeFragment) fragments.get(0);
        // Banner dots and category scroll items both come from the server, and three of each are
        // expected.
        TestSupport.waitFor(() -> home.ll_ad_sign.getChildCount() == 3 && home.scrollItemBoxLl.getChildCount() == 3);
        // The header is the grandparent of the scroll row, and the category cards are looked up
        // inside it.
        View header = (View) home.scrollItemBoxLl.getParent().getParent();
        LinearLayout cards = header.findViewById(R.id.main_home_header_lv_box_ll);
        assertEquals(3, cards.getChildCount());

        List<View> ads = getField(home, "adViews");
        ads.get(0).performClick();
        // A banner opens the web screen with its article link in the string extra.
        assertEquals("https://www.mall-app.example/mobile/index.php?m=default&c=article&a=info&aid=1",
                started(WebActivity.class).getStringExtra("extra_string_key"));
        cards.getChildAt(0).performClick();
        Intent cat = started(GoodsCategoryActivity.class);
        // A category card opens the category screen with that category's name and the id 1.
        assertEquals("水果生鲜", cat.getStringExtra("extra_string_key"));
        assertEquals(1, cat.getIntExtra("extra_id_key", 0));
        home.scrollItemBoxLl.getChildAt(1).performClick();
        assertEquals("休闲零食", started(GoodsCategoryActivity.class).getStringExtra("extra_string_key"));
        // A goods thumbnail inside a card opens goods details with the name shown in that card and
        // a positive id.
        cards.getChildAt(0).findViewById(R.id.main_home_header_thumb_iv2).performClick();
        Intent goods = started(GoodsInfoActivity.class);
        TextView name = cards.getChildAt(0).findViewById(R.id.main_home_header_name_tv2);
        assertEquals(name.getText().toString(), goods.getStringExtra("extra_string_key"));
        assertTrue(goods.getIntExtra("extra_id_key", 0) > 0);

        // pull to refresh loads everything again, each category and banner once
        ((TtwSwipeRefreshLayout) m.findViewById(R.id.main_home_sl)).onRefresh();
        // Refresh empties the cards at once, before the reply arrives.
        assertEquals(0, cards.getChildCount());
        View banners = home.main_home_header_ad_vp; // it lays out before the reply
        banners.requestLayout();
        // Exact measure specs keep the pager at its current width and height for that layout pass.
        banners.measure(View.MeasureSpec.makeMeasureSpec(banners.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(banners.getHeight(), View.MeasureSpec.EXACTLY));
        TestSupport.waitFor(() -> home.ll_ad_sign.getChildCount() == 3 && cards.getChildCount() == 3);
        // After a further second of delayed banner work there are still three banner views and
        // three scroll items, so the reload replaced the old content rather than appending to it.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(3, ads.size());
        assertEquals(3, home.scrollItemBoxLl.getChildCount());

        home.searchLl.performClick();
        started(SearchActivity.class);
    }

    @Test
    public void mineOffersSignInThenShowsUserAndOpensItsRows() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        // Page 2 is the mine page.
        m.mVp.setCurrentItem(2);
        idle();
        assertEquals(View.VISIBLE, m.findViewById(R.id.main_mine_not_login_rl).getVisibility());
        // While signed out, the edit button opens login.
        click(m, R.id.main_mine_info_edit);
        started(UserLoginActivity.class);

        TestSupport.signIn("13912345678", "secret88");
        // Pausing and resuming makes the page read the signed-in user again.
        c.pause().resume();
        assertEquals(View.VISIBLE, m.findViewById(R.id.main_mine_info_rl).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.main_mine_not_login_rl).getVisibility());
        assertEquals("13912345678", ((TextView) m.findViewById(R.id.main_mine_phone_tv)).getText().toString());
        assertNotNull(UserModel.getInstance().pay_points);
        // The points label is a fixed prefix followed by the user's pay_points.
        assertEquals("积分：" + UserModel.getInstance().pay_points,
                ((TextView) m.findViewById(R.id.main_mine_jifen_tv)).getText().toString());

        // rows and screens are parallel arrays: the row at index i must open the screen at index
        // i.
        int[] rows = {R.id.main_mine_order_ll, R.id.main_mine_collection_rv, R.id.main_mine_footprint_rl,
                R.id.main_mine_address_ll, R.id.main_mine_about_tutu};
        Class<?>[] screens = {OrderMeActivity.class, UserCollectionActivity.class, OrderTrackActivity.class,
                UserAddressActivity.class, MainAboutTutuActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(m, rows[i]);
            started(screens[i]);
        }
        for (int id : new int[] {R.id.main_mine_record_ll, R.id.main_mine_news, R.id.main_mine_evaluate,
                R.id.main_mine_setting}) {
            // Each of these rows adds exactly one toast, with the SOON text, and starts nothing.
            int shown = ShadowToast.shownToastCount();
            click(m, id);
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals(SOON, ShadowToast.getTextOfLatestToast());
            assertNothingStarted();
        }
    }

    @Test
    public void aboutWithoutDownloadedUpdateSaysLatestAndIgnoresBrokenRecord() {
        MainAboutTutuActivity about = Robolectric.buildActivity(MainAboutTutuActivity.class).setup().get();
        // With no downloaded update, the version button only shows a toast.
        click(about, R.id.about_tutu_version_btn);
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());

        // With the download flag set but unreadable JSON stored, the tap shows no toast, opens no
        // update dialog and does not throw.
        App.getInstance().getEditor().putBoolean("isApkDownload", true).putString("apkInfo", "{broken").commit();
        int shown = ShadowToast.shownToastCount();
        click(about, R.id.about_tutu_version_btn);
        assertEquals(shown, ShadowToast.shownToastCount());
        assertNull(about.findViewById(R.id.p_update_directions_tv));
    }

    @Test
    public void downloadedUpdateIsOfferedInAboutAndInstalled() {
        main();
        // Building the main screen starts the update download from the test server; the flag turns
        // true once it finishes, and the file then exists.
        TestSupport.waitFor(() -> App.getInstance().getPreferences().getBoolean("isApkDownload", false));
        assertNotNull(DensityUtil.getApkFile());

        MainAboutTutuActivity about = Robolectric.buildActivity(MainAboutTutuActivity.class).setup().get();
        click(about, R.id.about_tutu_version_btn);
        // The dialog shows the release notes of the downloaded update.
        assertEquals("1. 新增订单跟踪地图\n2. 修复购物车同步问题",
                ((TextView) about.findViewById(R.id.p_update_directions_tv)).getText().toString());
        // The install button starts the package installer for the downloaded file, and two seconds
        // later the dialog is gone.
        click(about, R.id.p_update_ljaz_btn);
        assertInstaller(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(about.findViewById(R.id.p_update_directions_tv));

        click(about, R.id.about_tutu_version_btn);
        // The dialog's other button closes it without starting anything.
        click(about, R.id.p_update_yhzs_btn);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(about.findViewById(R.id.p_update_directions_tv));
        assertNothingStarted();
    }

    private static void assertInstaller(Intent i) {
        assertNotNull(i);
        // The installer intent views the APK by its file URI, with the Android package MIME type.
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("application/vnd.android.package-archive", i.getType());
        assertEquals(Uri.fromFile(DensityUtil.getApkFile()), i.getData());
    }

    @Test
    public void forcibleDownloadedUpdateOpensInstallerAtLaunchOnlyWithItsFile() throws Exception {
        // With the server stopped, main cannot fetch a newer config or download anything, so only
        // the saved record and the file apply.
        TestSupport.stopServer();
        AppConfig config = new AppConfig();
        config.versionCode = 2;
        config.isForcibly = false;
        App.getInstance().getEditor().putBoolean("isApkDownload", true).putString("apkInfo", JsonUtil.toJson(config)).commit();
        // A record with versionCode 2 and isForcibly false, plus an empty file at the APK target;
        // with these, launching main opens nothing.
        assertTrue(DensityUtil.getApkTarget().createNewFile());
        main();
        assertNothingStarted();

        // The same record with isForcibly true opens the installer at launch.
        config.isForcibly = true;
        App.getInstance().getEditor().putString("apkInfo", JsonUtil.toJson(config)).commit();
        main();
        assertInstaller(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Without the file, even a forcible record opens nothing.
        assertTrue(DensityUtil.getApkTarget().delete());
        main();
        assertNothingStarted();
    }

    @Test
    public void pushedExitCommandClosesOpenScreens() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Main is paused because the about screen is shown over it; both stay open until the exit
        // command arrives.
        MainActivity m = c.pause().get(); // the about screen opens over it
        MainAboutTutuActivity about = Robolectric.buildActivity(MainAboutTutuActivity.class).setup().get();
        PushAgent agent = PushAgent.getInstance(m);
        // deliver returns true and starts the CommServer service; an ordinary message leaves main
        // running.
        assertTrue(agent.deliver("hello"));
        runPushService();
        assertFalse(m.isFinishing());
        // The "exit" message makes the service finish both main and the about screen.
        assertTrue(agent.deliver("exit"));
        runPushService();
        assertTrue(m.isFinishing());
        assertTrue(about.isFinishing());
    }

    private static void runPushService() {
        // The started service does not run by itself, so this takes its queued intent, checks it
        // targets CommServer, runs create and one start command, then idles so posted work runs.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CommServer.class.getName(), i.getComponent().getClassName());
        Robolectric.buildService(CommServer.class, i).create().startCommand(0, 1);
        idle();
    }

    @Test
    public void testScreenButtonDoesNothing() {
        MainTextActivity t = Robolectric.buildActivity(MainTextActivity.class).setup().get();
        // Tapping the test screen's button starts nothing and does not close the screen.
        click(t, R.id.button);
        assertNothingStarted();
        assertFalse(t.isFinishing());
    }
}
