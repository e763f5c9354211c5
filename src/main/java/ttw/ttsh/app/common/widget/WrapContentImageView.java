/*
 * ImageView measured as a square: its width comes from the incoming width spec and is passed as an
 * exact spec for both width and height.
 */
package ttw.ttsh.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class WrapContentImageView extends ImageView {

    public WrapContentImageView(Context context) {
        super(context);
    }

    public WrapContentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, an UNSPECIFIED width yields 0, while an exact or at-most width of
        // 200 px gives a 200 by 200 view.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
