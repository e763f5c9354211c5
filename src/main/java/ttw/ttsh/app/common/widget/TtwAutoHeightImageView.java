/*
 * Measures to the offered width and derives the height from the drawable's aspect ratio. With no
 * drawable, or a non-positive intrinsic width, normal ImageView measuring is used.
 */
package ttw.ttsh.app.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Full width, with the height that keeps the picture's aspect.
 */
public class TtwAutoHeightImageView extends ImageView {

    public TtwAutoHeightImageView(Context context) {
        super(context);
    }

    public TtwAutoHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Rejecting a zero or negative intrinsic width keeps the division below from dividing by
        // zero.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer math truncates: a 1080-pixel width with a 400x300 drawable gives 1080*300/400 =
        // 810.
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        setMeasuredDimension(width, height);
    }
}
