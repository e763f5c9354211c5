package ttw.ttsh.app.common.widget.anim;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 empties the current overlay and clears animating. A failure while emptying is
 * swallowed, so the flag is still reset.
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
				try{
					owner.container.removeAllViews();
				}catch(Exception e){}
				owner.animating = false;
			break;
		}
	}
}
