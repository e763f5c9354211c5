/*
 * Keeps the banner indicator dots in step with the banner pager: each time a page is selected,
 * only the dot whose index equals that page is marked selected.
 */
package ttw.ttsh.app.module.main;

import android.support.v4.view.ViewPager;

class HomeBannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainHomeFragment fragment;

    HomeBannerPageChangeListener(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Dot index is matched directly to page position, so dots must be added in the same order
        // as the banner views.
        for (int i = 0; i < fragment.ll_ad_sign.getChildCount(); i++) {
            if (fragment.ll_ad_sign.getChildAt(i) != null) {
                if (i == position) {
                    fragment.ll_ad_sign.getChildAt(i).setSelected(true);
                } else {
                    fragment.ll_ad_sign.getChildAt(i).setSelected(false);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
