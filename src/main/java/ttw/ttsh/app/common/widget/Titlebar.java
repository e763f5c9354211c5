/*
 * Inflates the shared title-bar layout into itself, keeps the title and right-hand text views, and
 * fills both from the titleName and rightText XML attributes. Screens can later replace the title
 * or right text, or add their own views to the LinearLayout returned by getRightLayout.
 */
package ttw.ttsh.app.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ttw.ttsh.app.R;

/**
 * 标题栏: back control that closes the screen, the title, and a right-hand area that a screen
 * may give an action (or the order total).
 */
public class Titlebar extends FrameLayout {

    Context context;
    private TextView titleTv;
    private LinearLayout rightLl;
    private TextView rightTv;

    public Titlebar(Context context) {
        this(context, null);
    }

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setBackgroundResource(R.color.main_bg);
        // 48dp converted to pixels and truncated by the cast: density 2.0 gives 96, density 1.5
        // gives 72.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        // attachToRoot is true, so the layout's views become children of this FrameLayout, which
        // is why the findViewById calls below search this bar.
        LayoutInflater.from(context).inflate(R.layout.common_titlebar, this, true);
        titleTv = (TextView) findViewById(R.id.common_titlebar_title_tv);
        rightLl = (LinearLayout) findViewById(R.id.common_titlebar_right_ll);
        rightTv = (TextView) findViewById(R.id.common_titlebar_right_tv);
        findViewById(R.id.common_titlebar_back_tv).setOnClickListener(new TitlebarBackListener(this));
        // When attrs is null, as with the one-argument constructor, neither attribute is present
        // and getString returns null for both.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Titlebar);
        titleTv.setText(a.getString(R.styleable.Titlebar_titleName));
        rightTv.setText(a.getString(R.styleable.Titlebar_rightText));
        // The TypedArray must not be read after recycle, so both strings are taken first.
        a.recycle();
    }

    /**
     * resId must name a string resource.
     */
    public void setTitleName(int resId) {
        titleTv.setText(resId);
    }

    public void setTitleName(String title) {
        titleTv.setText(title);
    }

    public LinearLayout getRightLayout() {
        return rightLl;
    }

    /**
     * Shows the order total in the right-hand area.
     */
    public void setRightText(String text) {
        rightTv.setText(text);
    }
}
