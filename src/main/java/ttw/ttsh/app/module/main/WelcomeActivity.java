/*
 * Shows the welcome screen and then sends the user onward. On the first launch it opens the guide
 * at once and records in preferences that the launch happened. Otherwise it posts a
 * WelcomeStartRunnable to run two seconds later. Both goToGuide and goToMain finish this activity,
 * so back does not return here.
 */
package ttw.ttsh.app.module.main;

import android.os.Bundle;
import android.os.Handler;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.common.Navigator;

/**
 * 欢迎界面
 * */
public class WelcomeActivity extends BaseActivity {

    /**
     * Holds the delayed start. It is created with the activity on the main thread, so its runnable
     * runs there.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_welcome_activity);

        // 检查是否是第一次用
        checkFirstLaunch();
    }

    @Override
    protected void onDestroy() {
        // A screen left before the delay is over opens nothing any more.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    final void goToMain() {
        // 进入主界面首页
        Navigator.openMain(WelcomeActivity.this, MainTab.home);
        finish();
    }

    /**
     * 首次使用，跳转到引导界面
     */
    private void goToGuide() {
        Navigator.openGuide(WelcomeActivity.this);
        finish();
    }

    /**
     * 检查是否是第一次使用 判断为第一次 跳转到引导界面
     */
    private void checkFirstLaunch() {
        // A missing key reads as true, so a fresh install counts as the first launch.
        boolean isFirstIn = App.getInstance().getPreferences().getBoolean("isFirstIn", true);
        if (!isFirstIn) {
            handler.postDelayed(new WelcomeStartRunnable(this), 2000);
        } else {
            goToGuide();
            // Storing false sends later launches down the delayed path.
            App.getInstance().getEditor().putBoolean("isFirstIn", false);
            App.getInstance().getEditor().commit();
        }

    }

}
