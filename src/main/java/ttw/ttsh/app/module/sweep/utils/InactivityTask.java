/*
 * Waits five minutes (300000 ms) on an AsyncTask thread, then finishes the activity held by its
 * InactivityTimer; cancelling with interruption ends the sleep early and leaves the activity
 * running.
 */
package ttw.ttsh.app.module.sweep.utils;

import android.os.AsyncTask;
import android.util.Log;

class InactivityTask extends AsyncTask<Object, Object, Object> {

    final InactivityTimer timer;

    InactivityTask(InactivityTimer timer) {
        this.timer = timer;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        try {
            // 5分钟无操作后结束界面
            Thread.sleep(300000L);
            Log.i(InactivityTimer.TAG, "Finishing activity due to inactivity");
            // Reached only when the full sleep completes without interruption.
            timer.activity.finish();
        } catch (InterruptedException e) {

        }
        return null;
    }
}
