/*
 * Drives the app from its launcher screen in Robolectric with native graphics. A test server is
 * started and reached through the proxy settings, WelcomeActivity is built, and the screens it
 * starts are followed to the guide and then the main screen. For each screen the visible texts are
 * printed and the decor view is drawn into a PNG under target. If a step throws, stopServer is not
 * reached here, and the next startServer stops the old server first.
 */
package ttw.ttsh.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import ttw.ttsh.app.module.main.MainActivity;
import ttw.ttsh.app.module.main.WelcomeActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in its host, Robolectric, as Android starts it. The stand-in server
 * runs on a free loopback port behind the proxy setting; the launcher screen opens and each
 * screen it leads to is followed, its texts printed and a screenshot saved under target/.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        show(welcome, "welcome");
        Activity guide = next(welcome);
        show(guide, "guide");
        ViewPager pager = (ViewPager) guide.findViewById(R.id.main_guide_vp);
        // Jumps to the last guide page; attached pages with a click listener are then clicked,
        // which can include a neighbouring page the pager keeps attached.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        Activity main = next(guide);
        // Five real seconds, idling the main looper every 50 ms, so callbacks for replies arriving
        // on other threads run before the home screenshot.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        show(main, "home");
        // Waits for requests still in flight before the server stops.
        TestSupport.stopServer();
    }

    private static Activity next(Activity from) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The started intent is taken off the shadow's queue; if the screen started nothing it is
        // null and the test fails on the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Any target other than MainActivity is built as MainGuideActivity.
        Class<? extends Activity> type = intent.getComponent().getClassName().equals(MainActivity.class.getName())
                ? MainActivity.class : ttw.ttsh.app.module.main.MainGuideActivity.class;
        // Passing the intent gives the new screen its extras; setup takes it through create, start
        // and resume to visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out has zero size, and createBitmap rejects zero dimensions, so each
        // side is at least 1.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The target directory must already exist, or opening the stream fails.
        File file = new File("target", "start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void print(View view) {
        // A hidden or fully clipped view prunes its whole subtree, so only texts on screen print,
        // in tree order.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
