/*
 * Shows a three-page image guide with a row of indicator dots. onCreate finds the pager, then
 * initGuidePages builds one full-size ImageView per drawable, sets the adapter and calls
 * initIndicators. Page changes reach updateIndicator through MainGuidePageChangeListener, and
 * tapping a dot both pages and updates the indicator. The disabled dot marks the current page, and
 * currentIndex records which dot to enable again.
 */
package ttw.ttsh.app.module.main;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.common.ImageOptions;

public class MainGuideActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Array order is page order, and its length sets both the page count and the dot count. The
	 * layout's main_guide_ll must have at least this many children.
	 */
	private static final int[] guideImages = {R.drawable.ttsh_guide_one,
											  R.drawable.ttsh_guide_two,
											  R.drawable.ttsh_guide_three };

	private GuideViewPagerAdapter adapter;

	private ArrayList<ImageView> views = new ArrayList<>();
	private ViewPager viewPager;

	private ImageView[] indicators;

	private int currentIndex;

	private void setCurrentPage(int position) {
		// Indexes outside 0 to length minus 1 are ignored.
		if (position >= 0 && position < guideImages.length) {
			viewPager.setCurrentItem(position);
		}
	}

	private void initGuidePages() {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);

		for (int i = 0; i < guideImages.length; i++) {
			ImageView img = new ImageView(this);
			img.setLayoutParams(lp);
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage("drawable://" + guideImages[i], img,
					ImageOptions.errorImageOptionsNoDiskCache);
			// Only the last page responds to taps, through MainGuideEnterClickListener.
			if(i == guideImages.length-1){
				img.setOnClickListener(new MainGuideEnterClickListener(this));
			}
			views.add(img);
		}
		adapter = new GuideViewPagerAdapter(views);

		viewPager.setAdapter(adapter);
		// With three pages, a limit of 3 keeps every page attached, so destroyItem is not reached
		// while paging.
		viewPager.setOffscreenPageLimit(3);
		viewPager.addOnPageChangeListener(new MainGuidePageChangeListener(this));
		initIndicators();

	}

	/**
	 * Moving from page 0 to page 2 disables dot 2, enables dot 0 and sets currentIndex to 2; the
	 * same index again changes nothing.
	 */
	final void updateIndicator(int index) {
		if (index >= 0 && index <= guideImages.length - 1) {
			if (currentIndex != index) {
				indicators[index].setEnabled(false);
				indicators[currentIndex].setEnabled(true);
				this.currentIndex = index;
			}
		}

	}

    /**
     * Recycles each page's bitmap and detaches its drawable to free the memory at once; the pages
     * show nothing afterwards.
     */
    final void recycleImages() {
        if (this.views != null) {
            for (View view : views) {
                if (view instanceof ImageView) {
                    Drawable drawable = ((ImageView) view).getDrawable();
                    if (drawable != null && drawable instanceof BitmapDrawable) {
                        ((BitmapDrawable) drawable).getBitmap().recycle();
                    }
                    ((ImageView) view).setImageBitmap(null);
                    if (drawable != null) {
                        drawable.setCallback(null);
                    }
                }
            }
        }
    }
	
	/**
	 * The dots are existing children of main_guide_ll. Each one's tag holds its index, which
	 * onClick reads back.
	 */
	private void initIndicators() {
		LinearLayout llIndicators = (LinearLayout) findViewById(R.id.main_guide_ll);

		indicators = new ImageView[guideImages.length];

		for (int i = 0; i < guideImages.length; i++) {
			indicators[i] = (ImageView) llIndicators.getChildAt(i);
			indicators[i].setEnabled(true);
			indicators[i].setOnClickListener(this);
			indicators[i].setTag(i);
		}

		currentIndex = 0;
		// Page 0 starts current, so its dot starts disabled.
		indicators[currentIndex].setEnabled(false);
	}

	@Override
	public void onClick(View v) {
		// Only the dots register this listener, and each carries the Integer tag set in
		// initIndicators.
		int position = (Integer) v.getTag();
		setCurrentPage(position);
		updateIndicator(position);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_guide_activity);
        // The pager must be found before initGuidePages sets its adapter.
        viewPager = (ViewPager) findViewById(R.id.main_guide_vp);
		initGuidePages();
	}

}
