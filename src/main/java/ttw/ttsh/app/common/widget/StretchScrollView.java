/*
 * Lets its single child be pulled past the top or bottom. At either end, onTouchEvent moves the
 * child itself with scrollTo and keeps the offset in releaseScrollY. On release it works out
 * reboundStep and sends message 1 to ScrollHandler, which shares the package-visible fields. The
 * child is taken in onFinishInflate, so a view built without inflation keeps normal scrolling.
 */
package ttw.ttsh.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A scroll view that stretches: pulled beyond its top or bottom, its content follows the finger at
 * half the distance, and on release it springs back in 20 ms steps (ScrollHandler).
 */
public class StretchScrollView extends ScrollView {

    /**
     * Package-visible so that ScrollHandler can read and change these.
     */
    View contentView;
    int releaseScrollY;
    int reboundStep;
    boolean rebounding;
    private ScrollHandler handler = new ScrollHandler(this);
    private ScrollChangeListener scrollChangeListener;
    private float lastY;

    public StretchScrollView(Context context) {
        super(context);
    }

    public StretchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    public void setScrollChanged(ScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                rebounding = false;
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up.
                int dy = (int) (lastY - ev.getY());
                lastY = ev.getY();
                boolean atTop = getScrollY() <= 0;
                // The bottom is reached when the scroll equals the content height minus the view
                // height.
                boolean atBottom = getScrollY() >= contentView.getMeasuredHeight() - getHeight();
                // Stretches when pulling down at the top or up at the bottom, and also while an
                // offset in that direction remains, so reversing the finger first shrinks the
                // offset.
                if ((atTop && (dy < 0 || releaseScrollY < 0)) || (atBottom && (dy > 0 || releaseScrollY > 0))) {
                    // Half the finger distance: a 40 px move adds 20. Integer division means a 1
                    // px move adds nothing.
                    releaseScrollY += dy / 2;
                    contentView.scrollTo(0, releaseScrollY);
                    // The event is consumed so that ScrollView does not scroll as well.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (releaseScrollY != 0) {
                    // A fifth of the offset per step, at least one pixel: -37 gives -7, and -3
                    // gives -1 through signum.
                    reboundStep = releaseScrollY / 5 != 0 ? releaseScrollY / 5 : Integer.signum(releaseScrollY);
                    rebounding = true;
                    handler.sendEmptyMessage(1);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
