package ttw.ttsh.app.module.main;

import android.os.Handler;

import ttw.ttsh.app.common.widget.PageChangeListener;

class HomeRefreshListener implements PageChangeListener {

    final MainHomeFragment fragment;

    HomeRefreshListener(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageRequest(int page, boolean isRefresh) {
        // The load callbacks append rather than replace, so every row, dot and backing list is
        // emptied before reloading; the banner pager is told at once.
        if (isRefresh) {
            fragment.item_box_ll.removeAllViews();
            fragment.scrollItemBoxLl.removeAllViews();
            // 刷新时清空广告页数据
            fragment.ll_ad_sign.removeAllViews();
            fragment.categories.clear();
            fragment.adViews.clear();
            fragment.adAdapter.notifyDataSetChanged();
            fragment.loadBanners();
            fragment.loadCategories();
        }
        // Indicators stop after a fixed 1000 ms, not when the loads finish. This also runs for
        // non-refresh page requests.
        new Handler().postDelayed(new HomeRefreshDoneRunnable(this), 1000);
    }
}
