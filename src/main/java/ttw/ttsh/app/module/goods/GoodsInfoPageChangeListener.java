/*
 * Keeps the indicator row in step with the picture pager. When a page is selected, only the child
 * of pictures_vp_sign_ll at that index ends up selected.
 */
package ttw.ttsh.app.module.goods;

import android.support.v4.view.ViewPager;

class GoodsInfoPageChangeListener implements ViewPager.OnPageChangeListener{
	final GoodsInfoActivity activity;
	GoodsInfoPageChangeListener(GoodsInfoActivity goodsInfoActivity) {
		this.activity = goodsInfoActivity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		// With three indicators and position 1, children 0 and 2 are deselected and child 1 is
		// selected. A position past the last child leaves none selected.
		for (int i = 0; i < activity.pictures_vp_sign_ll.getChildCount(); i++) {
			if (activity.pictures_vp_sign_ll.getChildAt(i) != null) {
				if (i == position) {
					activity.pictures_vp_sign_ll.getChildAt(i).setSelected(true);
				} else {
					activity.pictures_vp_sign_ll.getChildAt(i).setSelected(false);
				}
			}
		}
	}
}
