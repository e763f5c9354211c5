/*
 * Shakes views and vibrates the device at the same time. shake starts one shared animation on
 * every view it is given: a 10-pixel horizontal move run through an 8-cycle interpolator over 300
 * ms. It then vibrates the device once. getInstance builds a fresh helper on each call and stores
 * it in instance.
 */
package ttw.ttsh.app.common.widget.anim;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import ttw.ttsh.app.App;

public class ShakeHelper {
	private Vibrator vibrator;
	private Animation shakeAnimation;
	private CycleInterpolator interpolator;
	private static ShakeHelper instance = null;

	private ShakeHelper() {
		vibrator = (Vibrator) App.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
		shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
		shakeAnimation.setDuration(300);
		interpolator = new CycleInterpolator(8);
		shakeAnimation.setInterpolator(interpolator);
	}

	public static ShakeHelper getInstance() {
		instance = new ShakeHelper();
		return instance;
	}

	public void shake(View... views) {
		for (View view : views) {
			view.startAnimation(shakeAnimation);
		}

		// The pattern {0, 500} means no delay, then 500 ms of vibration. A repeat index of -1
		// plays it only once.
		vibrator.vibrate(new long[] { 0, 500 }, -1);
	}

}
