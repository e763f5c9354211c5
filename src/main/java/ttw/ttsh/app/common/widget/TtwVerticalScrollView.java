/*
 * ScrollView that intercepts child touches only when its own logic would and the gesture detector
 * reports a mostly vertical scroll.
 */
package ttw.ttsh.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 只在纵向滑动时拦截触摸事件的ScrollView
 */
public class TtwVerticalScrollView extends ScrollView {
    private GestureDetector gestureDetector;

    public TtwVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new VerticalGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because && short-circuits, the detector only sees the events for which the ScrollView
        // already wants to intercept.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }
}
