package ttw.ttsh.app.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Remembers the activity in front, which a loading spinner needs as its window.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static Activity resumedActivity;

    public static Activity getResumedActivity() {
        return resumedActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
