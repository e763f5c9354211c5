/*
 * Builds the home tab once and reuses it. The first onCreateView inflates the root layout, and
 * initHeader wires the pull-to-refresh layout, the system and search bars and the ad banner pager.
 * It also sets up a ListView whose header is a separately inflated layout bound by ButterKnife.
 * Banner and category data are requested through ApiClient during setup; HomeBannerCallback and
 * HomeCategoryCallback receive the replies. adAdapter pages the views held in adViews.
 */
package ttw.ttsh.app.module.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseFragment;
import ttw.ttsh.app.common.HomeUrls;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.common.widget.ChildViewPager;
import ttw.ttsh.app.common.widget.TtwSwipeRefreshLayout;
import ttw.ttsh.app.common.widget.TtwViewPagerAdapter;
import ttw.ttsh.app.module.search.model.CategoryModel;

public class MainHomeFragment extends BaseFragment {

    public LinearLayout sysLl;
    public LinearLayout searchLl;
    Context context;
    TtwViewPagerAdapter adAdapter;
    private View rootView;
    TtwSwipeRefreshLayout refreshLayout;
    @Bind(R.id.main_home_header_lv_box_ll)
    LinearLayout item_box_ll;
    private ListView listView;
    private HomeListAdapter listAdapter;
    private LinearLayout headerView;
    @Bind(R.id.main_home_header_ad_vp_sign_ll)
    public LinearLayout ll_ad_sign;
    @Bind(R.id.main_home_header_ad_vp)
    public ChildViewPager main_home_header_ad_vp;
    LinearLayout headerBoxLl;
    @Bind(R.id.main_home_header_scroll_item_box_ll)
    public LinearLayout scrollItemBoxLl;
    private List<Object> items = new ArrayList<>();
    List<View> adViews = new ArrayList<>();
    List<CategoryModel> categories = new ArrayList<>();


    /**
     * These listeners are created with the fragment itself and each holds a reference to it.
     */
    View.OnClickListener itemClickListener = new HomeItemClickListener(this);

    private View.OnClickListener sysClickListener = new HomeComingSoonClickListener(this);

    // 搜索
    private View.OnClickListener searchClickListener = new HomeActionClickListener(this);

    private View.OnTouchListener adTouchListener = new HomeRefreshTouchListener(this);

    @SuppressLint("InflateParams")
    private void initHeader(LayoutInflater inflater) {
        headerView = (LinearLayout) inflater.inflate(R.layout.main_home_head_ll_fragment, null, false);
        // Binding against headerView resolves the @Bind fields inside the header rather than in
        // rootView.
        ButterKnife.bind(this, headerView);

        // rootView must already be inflated; onCreateView sets it before calling initHeader.
        refreshLayout = (TtwSwipeRefreshLayout) rootView.findViewById(R.id.main_home_sl);
        refreshLayout.setColorSchemeResources(R.color.main_bg);
        refreshLayout.setOnChangeListener(new HomeRefreshListener(this));
        listView = (ListView) rootView.findViewById(R.id.main_home_sl_lv);

        // 系
        sysLl = (LinearLayout) rootView.findViewById(R.id.main_home_sys_ll);
        sysLl.setOnClickListener(sysClickListener);

        // 搜索
        searchLl = (LinearLayout) rootView.findViewById(R.id.main_home_search_ll);
        searchLl.setOnClickListener(searchClickListener);

        // 广告栏 轮播
        initAdBanner();


        // On older Android versions a header must be added before setAdapter, or the ListView
        // throws.
        listView.addHeaderView(headerView);
        // context comes from onAttach, which runs before onCreateView.
        listAdapter = new HomeListAdapter(this, context, 0);
        listView.setAdapter(listAdapter);
    }

    /**
     * 初始化广告
     */
    private void initAdBanner() {

        main_home_header_ad_vp.addOnPageChangeListener(new HomeBannerPageChangeListener(this));

        main_home_header_ad_vp.setOnTouchListener(adTouchListener);

        adAdapter = new TtwViewPagerAdapter(adViews);
        // 绑定适配器
        main_home_header_ad_vp.setAdapter(adAdapter);

        // Any exception raised while starting the requests is logged with the page name and
        // swallowed, so the list header is still attached.
        try {
            loadBanners();
            loadCategories();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(getPageName(), "" + e.getMessage());
        }

    }

    final void loadCategories() {
        ApiClient.request(MainActivity.class,
                HomeUrls.homeCategoryUrl,
                new HomeCategoryCallback(this)
        );
    }

    final void loadBanners() {
        ApiClient.request(MainActivity.class,
                HomeUrls.homeDataUrl,
                new HomeBannerCallback(this)
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the list adapter, which is created later in initHeader.
        this.context = context;
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Only the first call builds the view tree. Later calls return the cached rootView after
        // detaching it from its old parent, because a view with a parent cannot be added again.
        if (rootView == null) {
            rootView = App.getInflater().inflate(R.layout.main_home_fragment, null, false);
            initHeader(inflater);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

}
