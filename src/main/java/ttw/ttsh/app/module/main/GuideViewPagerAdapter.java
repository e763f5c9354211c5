/*
 * Pages a fixed list of ImageViews in a ViewPager. Each page's key object is the view itself, so
 * isViewFromObject is an identity test, and instantiateItem and destroyItem add and remove the
 * same list entry.
 */
package ttw.ttsh.app.module.main;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {
	private List<ImageView> views;

	public GuideViewPagerAdapter(List<ImageView> views) {
		super();
		this.views = views;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages, so the pager never asks for an item.
		return views != null ? views.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

}
