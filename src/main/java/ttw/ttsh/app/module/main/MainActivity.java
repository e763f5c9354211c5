/*
 * Hosts the three main tabs in a ViewPager with a matching row of menu buttons, and keeps the
 * cart-count badge current. onCreate turns on push delivery and triggers an update check. When a
 * forcible update is already downloaded, onCreate opens the package installer; it then builds the
 * pager and selects the home tab. Every tab change goes through selectTab. onResume takes the tab
 * from the latest intent or falls back to currentTab, and onPause replaces the intent so a tab
 * request is applied only once.
 */
package ttw.ttsh.app.module.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.message.PushAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.common.model.AppConfig;
import ttw.ttsh.app.common.net.DensityUtil;
import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.common.server.CommServer;
import ttw.ttsh.app.common.server.SortEvent;
import ttw.ttsh.app.common.server.SortField;
import ttw.ttsh.app.module.cart.CartManager;

/**
 * The order of the fragments, the MainTab codes and the children of mMenuLl must all match,
 * because tab.code indexes both the pager and the menu.
 */
public class MainActivity extends BaseActivity {

    @Bind(R.id.main_vp)
    public ViewPager mVp;

    @Bind(R.id.main_menu_ll)
    public LinearLayout mMenuLl;

    @Bind(R.id.main_dl)
    public DrawerLayout mDrawerLayout;

    @Bind(R.id.main_shop_cart_sum_tv)
    TextView shop_cart_sum_tv;

    List<Fragment> fragments = new ArrayList<Fragment>(3);
    private MainPagerAdapter pagerAdapter;

    private MainHomeFragment homeFragment;
    private MainShopCartFragment shopCartFragment;
    private MainMineFragment mineFragment;

    private MainTab currentTab;

    /**
     * Every menu child is deselected first, so exactly one is selected afterwards. For example,
     * tab.code 1 pages to index 1, the cart fragment added second, and selects the second menu
     * child.
     */
    void selectTab(MainTab tab) {
        this.currentTab = tab;

        mVp.setCurrentItem(tab.code);
        for (int i = 0; i < mMenuLl.getChildCount(); i++) {
            if (mMenuLl.getChildAt(i).isSelected()) {
                mMenuLl.getChildAt(i).setSelected(false);
            }
        }
        if (!mMenuLl.getChildAt(tab.code).isSelected()) {
            mMenuLl.getChildAt(tab.code).setSelected(true);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // 注册
        ButterKnife.bind(this);

        // 注册推送消息
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.enable();
        mPushAgent.setPushIntentServiceClass(CommServer.class);

        // 检测更新
        Navigator.broadcastCheckUpdate();
        if (App.getInstance().getPreferences().getBoolean("isApkDownload", false)) {
            AppConfig config = JsonUtil.<AppConfig>fromJson(App.getInstance().getPreferences().getString("apkInfo", ""), AppConfig.class);
            // A downloaded update that is not marked forcible leaves startup unchanged.
            if (config != null && config.isForcibly) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // 安装已下载好的更新包
                File file = DensityUtil.getApkFile();
                // When no package file is found, no installer is started.
                if (file != null) {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    startActivity(intent);
                }
            }
        }

        // Users cannot swipe the drawer open; code can still open it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        homeFragment = new MainHomeFragment();// 首页
        shopCartFragment = new MainShopCartFragment();// 购物车
        mineFragment = new MainMineFragment();// 我的

        fragments.add(homeFragment);
        fragments.add(shopCartFragment);
        fragments.add(mineFragment);
        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager(), fragments);
        mVp.setAdapter(pagerAdapter);
        // Needs the adapter set above. It also sets currentTab before the first onResume, which
        // falls back to it.
        selectTab(MainTab.home);
        for (int i = 0; i < mMenuLl.getChildCount(); i++) {
            // Every menu child gets its own MainTabClickListener.
            mMenuLl.getChildAt(i).setOnClickListener(new MainTabClickListener(this));
        }
        mVp.addOnPageChangeListener(new MainPageChangeListener(this));

    }

    @Override
    public void onEvent(SortEvent event) {
        super.onEvent(event);
        // Only price-field sort events update the badge. A count of 0 hides it with INVISIBLE,
        // which keeps its space in the layout; a count of 3 shows the text 3.
        if (event.getSortField() == SortField.price) {
            if (CartManager.getInstance().getValidCount() == 0) {
                shop_cart_sum_tv.setVisibility(View.INVISIBLE);
            } else {
                shop_cart_sum_tv.setVisibility(View.VISIBLE);
                shop_cart_sum_tv.setText("" + CartManager.getInstance().getValidCount());
            }
            shop_cart_sum_tv.invalidate();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs before onResume, so storing the intent lets onResume read the new tab
        // extra.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Replacing the intent stops a later resume from applying an old tab request again.
        setIntent(new Intent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the text is refreshed here; the badge's visibility changes only in onEvent.
        shop_cart_sum_tv.setText("" + CartManager.getInstance().getValidCount());

        // The requested tab arrives as a serialized MainTab under ExtraKey.INT_KEY; without it the
        // last selected tab is kept.
        MainTab tab = (MainTab) getIntent().getSerializableExtra(ExtraKey.INT_KEY.getKey());
        if (tab == null) {
            selectTab(currentTab);
        } else {
            selectTab(tab);
        }
    }

}
