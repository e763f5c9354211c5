/*
 * RelativeLayout measured as a square: it takes its width from the incoming spec and passes that
 * width as an exact spec for both dimensions.
 */
package ttw.ttsh.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TtwRelativeLayout extends RelativeLayout {

    public TtwRelativeLayout(Context context) {
        super(context);
    }

    public TtwRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TtwRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a minimum of 0 returns the spec size for AT_MOST and EXACTLY and 0
        // for UNSPECIFIED; a 360 px width spec gives a 360 by 360 layout.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
