package ttw.ttsh.app.common.widget.anim;

import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Only the end of the animation matters here. Cleanup of this flight's own overlay is handed to
 * the helper's handler with message 0.
 */
class FlyAnimationListener implements Animation.AnimationListener {
	final FlyAnimationHelper owner;
	final FrameLayout container;
	
	FlyAnimationListener(FlyAnimationHelper flyAnimationHelper) {
		owner = flyAnimationHelper;
		container = flyAnimationHelper.container;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.handler.obtainMessage(0, container).sendToTarget();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
