/*
 * Runnable that asks its RippleView to redraw, so a redraw can be scheduled through a handler or a
 * post call.
 */
package ttw.ttsh.app.common.widget;

class RippleInvalidator implements Runnable {
    final RippleView rippleView;

    RippleInvalidator(RippleView rippleView) {
        this.rippleView = rippleView;
    }

    @Override
    public void run() {
        rippleView.invalidate();
    }
}
