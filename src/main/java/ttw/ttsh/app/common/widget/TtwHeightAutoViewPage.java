/*
 * ViewPager that sizes its height to its tallest child. Each child is measured with the pager's
 * width spec and an unbounded height, and the largest result becomes an exact height for the
 * normal pager measure.
 */
package ttw.ttsh.app.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class TtwHeightAutoViewPage extends ViewPager{

    public TtwHeightAutoViewPage(Context context) {
        super(context);
    }

    public TtwHeightAutoViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;

        // Provisional size from the incoming specs; the final size is set by super.onMeasure at
        // the end.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        // With children 120 and 300 pixels tall the pager gets an exact 300; with no children it
        // gets an exact 0.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            try {
                int unspec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(widthMeasureSpec, unspec);
                int h = child.getMeasuredHeight();
                if (h > height) height = h;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
