/*
 * Flies an image from one screen point to another, shrinking it as it moves. show calls
 * flyAnimation, which adds a transparent FrameLayout overlay to the activity's decor view, puts an
 * ImageView holding the drawable at the start offset through placeView, and runs a one-second
 * shrink-and-move animation on it. container holds the overlay of the latest flight, and animating
 * marks that a flight is running. At the end of each flight, FlyAnimationListener posts message 0
 * to handler; FlyHandler then removes that overlay and clears animating only if that flight is
 * still the current one.
 */
package ttw.ttsh.app.common.widget.anim;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;

import ttw.ttsh.app.common.net.DensityUtil;

public class FlyAnimationHelper {
	public FrameLayout container;
	public boolean animating = false;
	Drawable drawable;
    int[] startPosition;
    int[] endPosition;
    /**
     * Receives message 0 from each flight's listener; FlyHandler compares the overlay in the
     * message with container to decide whether to reset animating.
     */
    public Handler handler = new FlyHandler(this);

    
	public FlyAnimationHelper(Drawable drawable, int[] startPosition, int[] endPosition){
		this.drawable = drawable;
		this.startPosition = startPosition;
		this.endPosition = endPosition;
	}
	
	/**
	 * Adds placedView to parent and offsets it by position[0] pixels from the left and position[1]
	 * pixels from the top. Its current parent is emptied first with removeAllViews, which also
	 * drops any other children of that parent. The view gets full width and a fixed height of 250
	 * dp converted to pixels.
	 */
	public View placeView(ViewGroup parent, View placedView, int[] position) {
		int margin_left = position[0];
		int margin_top = position[1];

		ViewGroup holderView = (ViewGroup) placedView.getParent();
		if (holderView != null) holderView.removeAllViews();
		
		parent.addView(placedView);
		LayoutParams params = new LayoutParams(
				LayoutParams.FILL_PARENT, DensityUtil.dip2px(250));
		placedView.setLayoutParams(params);
		// The margins are written into the params object after it is set on the view; they still
		// apply because the view keeps that same object and reads it at the next layout pass.
		params.leftMargin = margin_left;
		params.topMargin = margin_top;

		return placedView;

	}
	
	/**
	 * Each call stacks another full-screen transparent layer on the decor view and returns it;
	 * FlyHandler detaches it when its flight ends.
	 */
	public FrameLayout addOverlay(Activity activity) {
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		FrameLayout animLayout = new FrameLayout(activity);
		LayoutParams layoutParam = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		animLayout.setLayoutParams(layoutParam);
		animLayout.setBackgroundResource(android.R.color.transparent);
		decorView.addView(animLayout);
		return animLayout;
	}

	/**
	 * If no flight is running, starts one and sets animating. Otherwise it empties the current
	 * overlay and starts a new flight. animating ends up true even if that throws.
	 */
	public void show(Activity activity, Drawable drawable, int[] startPosition,
			int[] endPosition) {
		if (!animating) {
			flyAnimation(activity, drawable, startPosition, endPosition);
			animating = true;
		} else {
			try {
				container.removeAllViews();
				animating = false;
				flyAnimation(activity, drawable, startPosition, endPosition);
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				animating = true;
			}
		}
	}

	public void flyAnimation(Activity activity, final Drawable drawable,
			int[] startPosition, int[] endPosition) {
		// container must be replaced before the listener is built below, because the listener
		// captures the overlay held in container at that moment.
		container = addOverlay(activity);
		/* display images */
		ImageView imgItem = new ImageView(activity);
		imgItem.setImageDrawable(drawable);
		imgItem.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ViewGroup holderView = (ViewGroup) imgItem.getParent();
		if (holderView != null) holderView.removeAllViews();
		container.addView(imgItem);

		// 获取drawable在界面上的位置，显示一个view
		View imgView = placeView(container, imgItem, startPosition);

		// 缩小drawable
		ScaleAnimation showScaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f);

		// 计算起点到终点的位移，作为动画运动轨迹
		float x = -(startPosition[0] - endPosition[0]) + DensityUtil.dip2px(5);
		float y = -(startPosition[1] - endPosition[1]) + DensityUtil.dip2px(5);

		TranslateAnimation showTranslateAnimation = new TranslateAnimation(0, x, 0, y);

		// 动画集合
		AnimationSet set = new AnimationSet(true);
		// Fill-after keeps the image at zero scale at the end point until FlyHandler removes the
		// overlay.
		set.setFillAfter(true);
		set.setInterpolator(new AnticipateInterpolator(2.0f));
		set.addAnimation(showScaleAnimation);
		set.addAnimation(showTranslateAnimation);
		set.setDuration(1000);
		imgView.startAnimation(set);
		// When the animation ends, message 0 goes to handler, which empties this flight's container,
		// takes it off the decor view and clears animating if no later flight has started.
		set.setAnimationListener(new FlyAnimationListener(this));
	}
}
