/*
 * Base screen for the app: it locks portrait, keeps the soft keyboard hidden, subscribes itself to
 * the shared EventBus from onCreate to onDestroy, and reports resume and pause to the analytics
 * SDK. Each setContentView overload calls super first and then finds the title bar in the new
 * layout, so getTitlebar and showTitle work on the current one. An exit ServerEvent makes every
 * registered screen finish itself. The main screen posts that event when back is pressed twice
 * within two seconds, and then ends the process.
 */
package ttw.ttsh.app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.broadcast.SmsEvent;
import ttw.ttsh.app.common.server.ServerCommand;
import ttw.ttsh.app.common.server.ServerEvent;
import ttw.ttsh.app.common.server.SortEvent;
import ttw.ttsh.app.common.widget.Titlebar;
import ttw.ttsh.app.module.main.MainActivity;

public class BaseActivity extends FragmentActivity {

    /**
     * Set only by initTitlebar. It stays null when the layout has no title bar, and then both
     * showTitle overloads do nothing.
     */
    private Titlebar titlebar;

    /**
     * 最后一次点击返回键时间
     */
    private long lastBackPressTime = 0;

    /**
     * 初始化标题
     */
    @SuppressLint("WrongViewCast")
    private void initTitlebar() {
        // A failing lookup, such as a view with the fallback id that is not a Titlebar, is printed
        // and leaves the previous value in place.
        try {
            ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
            Titlebar titlebar = findTitlebar(root);
            if (titlebar == null) {
                // Fallback used only when the depth-first search finds nothing; the result may
                // still be null.
                this.titlebar = (Titlebar) findViewById(R.id.p_titleBar);
            } else {
                this.titlebar = titlebar;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查找标题控件
     */
    private Titlebar findTitlebar(ViewGroup parent) {
        // Searches depth-first in child order, so the first Titlebar met wins: a nested one in an
        // earlier branch beats a later sibling.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof Titlebar) {
                return (Titlebar) child;
            } else if (child instanceof ViewGroup) {
                Titlebar titlebar = findTitlebar((ViewGroup) child);
                if (titlebar != null) {
                    return titlebar;
                }
            }
        }
        return null;
    }

    /**
     * 获取标题控件
     */
    public Titlebar getTitlebar() {
        return titlebar;
    }

    /**
     * 设置标题
     */
    protected void showTitle(int resId) {
        if (titlebar != null) {
            titlebar.setTitleName(resId);
        }
    }

    /**
     * 设置标题
     */
    protected void showTitle(String title) {
        if (titlebar != null) {
            titlebar.setTitleName(title);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The register call below works for any subclass because this class declares public
        // onEvent overloads, which EventBus matches by parameter type.
        super.onCreate(savedInstanceState);
        // 强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 软键盘---使用adjust_pan模式，始终隐藏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 注册Event Bus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate; a screen left registered would keep receiving
        // events after it is gone.
        super.onDestroy();
        // 去注册Event Bus
        EventBus.getDefault().unregister(this);
        App.onActivityDestroyed(getClass());
    }

    /**
     * Event Bus 接收
     */
    public void onEvent(ServerEvent event) {
        // Only the exit command is handled here; every registered screen finishes when it arrives.
        if (event.getCommand() == ServerCommand.exit) {
            finish();
        }
    }

    /**
     * Cart changes: a screen that shows the cart overrides this; others ignore it.
     */
    public void onEvent(SortEvent event) {
    }

    /**
     * A received verification code: the screen that asks for one overrides this; others ignore it.
     */
    public void onEvent(SmsEvent event) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 主界面多击返回键退出
        if (getClass() == MainActivity.class && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // lastBackPressTime starts at 0, so the first press always shows the hint. Example:
            // presses at 10,000 ms and then 11,500 ms differ by 1,500, which is not over 2,000, so
            // the app exits. A press at 12,500 ms differs by 2,500 and only restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Finishes this screen and posts the exit command to the other screens. The post
                // must come before System.exit, because nothing after that call runs.
                finish();
                // 通知其它界面退出
                EventBus.getDefault().post(new ServerEvent(ServerCommand.exit));
                System.exit(0);
            }
            // The back key is consumed on both branches, so the default back handling never runs
            // on the main screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the onResume call for the analytics session, so subclasses that override
        // either method must call super.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 设置布局后初始化标题
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super so the new layout is already attached when the title bar is searched.
        initTitlebar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initTitlebar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initTitlebar();
    }

}
