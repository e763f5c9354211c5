/*
 * Draws an expanding, fading shape over its children after a touch. The gesture listener decides
 * which touches start a ripple, and animateRipple records the point and the final radius. Each
 * draw() call then paints one frame, advances the frame count and posts the invalidator after
 * FRAME_DELAY ms. When the frame count reaches DURATION, running is cleared and RippleListener is
 * told. While a ripple runs, a new ripple is not started.
 */
package ttw.ttsh.app.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import ttw.ttsh.app.R;

/**
 * A container that answers a touch with a ripple spreading from the touch point (SIMPLE), two
 * rings (DOUBLE) or a flash of its whole area (RECTANGLE); RippleListener hears when it ends.
 */
public class RippleView extends RelativeLayout {

    /**
     * 400 / 10 gives 40 frames, and each frame waits for a draw, so a ripple takes at least this
     * long.
     */
    private static final int FRAME_DELAY = 10;
    private static final int DURATION = 400;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler canvasHandler = new Handler();
    private final Runnable invalidator = new RippleInvalidator(this);
    private GestureDetector gestureDetector;
    private RippleType rippleType = RippleType.SIMPLE;
    private RippleListener rippleListener;
    private int alphaMax;
    private boolean running;
    private boolean longPressed;
    private int frame;
    private float x, y, radiusMax;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A layout skips its own draw by default; without this the ripple would never be painted.
        setWillNotDraw(false);
        gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleView);
        // The rv_type integer indexes RippleType.values(), so the attribute values must follow the
        // enum order.
        rippleType = RippleType.values()[a.getInt(R.styleable.RippleView_rv_type, RippleType.SIMPLE.code)];
        paint.setColor(a.getColor(R.styleable.RippleView_rv_color, getResources().getColor(R.color.common_ripple)));
        a.recycle();
        // The alpha of the configured colour is the opacity the ripple starts from before it fades
        // to 0.
        alphaMax = paint.getAlpha();
    }

    public void setRippleListener(RippleListener rippleListener) {
        this.rippleListener = rippleListener;
    }

    void setLongPressed(boolean longPressed) {
        this.longPressed = longPressed;
    }

    public void animateRipple(MotionEvent event) {
        // A disabled view, or one whose ripple is still running, ignores the touch.
        if (!isEnabled() || running) {
            return;
        }
        x = event.getX();
        y = event.getY();
        // The radius reaches the farthest corner, so the last circle covers the whole view; for
        // example, a 100x60 view touched at (20,10) gives hypot(80,50) ≈ 94.3.
        radiusMax = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        frame = 0;
        running = true;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A long press already started its ripple, so its release starts none.
        if (gestureDetector.onTouchEvent(ev) && !longPressed) {
            animateRipple(ev);
        }
        // Cleared at the end of each gesture, so the next tap can ripple again.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            longPressed = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!running) {
            return;
        }
        // For example, frame 20 gives 200/400 = 0.5: the circle is at half its radius and the
        // alpha is at half its maximum.
        float progress = frame * FRAME_DELAY / (float) DURATION;
        // The frame that reaches 1 paints nothing: it ends the ripple and calls the listener from
        // within draw.
        if (progress >= 1) {
            running = false;
            if (rippleListener != null) {
                rippleListener.onRipple(this);
            }
            return;
        }
        paint.setAlpha((int) (alphaMax * (1 - progress)));
        if (rippleType == RippleType.RECTANGLE) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        } else {
            canvas.drawCircle(x, y, radiusMax * progress, paint);
            if (rippleType == RippleType.DOUBLE) {
                // DOUBLE adds an inner ring at half the current radius.
                canvas.drawCircle(x, y, radiusMax * progress / 2, paint);
            }
        }
        // The frame count is advanced before the post, so the next draw shows the following step.
        frame++;
        canvasHandler.postDelayed(invalidator, FRAME_DELAY);
    }
}
