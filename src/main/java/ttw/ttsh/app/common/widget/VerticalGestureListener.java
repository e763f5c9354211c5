/*
 * Reports a scroll as handled only when vertical movement dominates: distanceX 3 with distanceY 10
 * returns true, while equal distances return false.
 */
package ttw.ttsh.app.common.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VerticalGestureListener extends GestureDetector.SimpleOnGestureListener {
    final TtwVerticalScrollView scrollView;

    VerticalGestureListener(TtwVerticalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return Math.abs(distanceY) > Math.abs(distanceX);
    }
}
