/*
 * Keeps the main tab bar in step with swipes of the main pager: each selected page position is
 * turned into a MainTab with fromCode and passed to the activity's selectTab.
 */
package ttw.ttsh.app.module.main;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;
    private int pageCount;
    private int scrollState;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
        // The page count is read once here, so the activity's fragment list must be filled before
        // this listener is created.
        pageCount = activity.fragments.size();
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (position == 0) {
            if (offsetPixels == 0 && scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                // left
            }
        } else if (position + 1 == pageCount) {
            if (offsetPixels == 0 && scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                // right
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(MainTab.fromCode(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }
}
