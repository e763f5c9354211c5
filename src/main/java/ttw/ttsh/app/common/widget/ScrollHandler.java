/*
 * Animates StretchScrollView's rebound: each message with code 1 moves releaseScrollY one
 * reboundStep toward zero, scrolls contentView there and re-sends itself after 20 ms. The loop
 * stops once the offset reaches zero or rebounding is false.
 */
package ttw.ttsh.app.common.widget;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final StretchScrollView stretchView;

    ScrollHandler(StretchScrollView stretchView) {
        this.stretchView = stretchView;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1 && stretchView.releaseScrollY != 0 && stretchView.rebounding) {
            stretchView.releaseScrollY -= stretchView.reboundStep;
            // Clamps overshoot past zero: with a step of 20 starting from 50 the offsets go 30,
            // 10, then -10, which is set to 0 and ends the loop on the next message.
            if ((stretchView.reboundStep < 0 && stretchView.releaseScrollY > 0)
                    || (stretchView.reboundStep > 0 && stretchView.releaseScrollY < 0)) {
                stretchView.releaseScrollY = 0;
            }
            stretchView.contentView.scrollTo(0, stretchView.releaseScrollY);
            sendEmptyMessageDelayed(1, 20);
        }
    }
}
