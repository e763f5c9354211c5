package ttw.ttsh.app.common.widget.anim;

import android.view.animation.Animation;

/**
 * Only the end of the animation matters here. Cleanup is handed to the helper's handler with
 * message 0.
 */
class FlyAnimationListener implements Animation.AnimationListener {
	final FlyAnimationHelper owner;
	
	FlyAnimationListener(FlyAnimationHelper flyAnimationHelper) {
		owner = flyAnimationHelper;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.handler.sendEmptyMessage(0);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
