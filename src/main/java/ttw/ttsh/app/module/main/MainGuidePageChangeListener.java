/*
 * Page-change listener for the guide pager that reacts only when a page becomes selected, passing
 * its index to the activity's updateIndicator. Scroll progress and scroll-state changes are
 * ignored.
 */
package ttw.ttsh.app.module.main;

import android.support.v4.view.ViewPager;

/**
 * Marks the dot of the page the guide has moved to.
 */
class MainGuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final MainGuideActivity activity;

    MainGuidePageChangeListener(MainGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is the zero-based index of the newly selected page.
        activity.updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
