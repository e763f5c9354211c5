/*
 * Gesture callbacks for RippleView: both tap callbacks return true so the detector treats taps as
 * handled, and a long press first starts a ripple at the press point and then flags the view as
 * long-pressed.
 */
package ttw.ttsh.app.common.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RippleView rippleView;

    RippleGestureListener(RippleView rippleView) {
        this.rippleView = rippleView;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        super.onLongPress(event);
        rippleView.animateRipple(event);
        rippleView.setLongPressed(true);
    }
}
