package ttw.ttsh.app.common.widget.anim;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Message 0 empties the overlay of the flight that ended and takes it off the screen; animating is
 * cleared only when that flight is the current one. A failure while emptying is swallowed, so the
 * flag is still reset.
 */
class FlyHandler extends Handler {
	final FlyAnimationHelper owner;
	
	FlyHandler (FlyAnimationHelper flyAnimationHelper) {
		owner = flyAnimationHelper;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
				FrameLayout flight = (FrameLayout) msg.obj;
				try{
					flight.removeAllViews();
					((ViewGroup) flight.getParent()).removeView(flight);
				}catch(Exception e){}
				if (flight == owner.container) {
					owner.animating = false;
				}
			break;
		}
	}
}
