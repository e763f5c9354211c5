/*
 * Closes an activity after a period without use by keeping at most one InactivityTask running.
 * startTask cancels any running task before starting a fresh one, so each call restarts the
 * five-minute countdown; cancelTask and cancel stop it. registerPowerReceiver and
 * unregisterPowerReceiver track the battery-change receiver in a flag, so a repeated call only
 * logs a warning. registerPowerReceiver also restarts the task and unregisterPowerReceiver cancels
 * it.
 */
package ttw.ttsh.app.module.sweep.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

public class InactivityTimer {

    static final String TAG = InactivityTimer.class.getSimpleName();

    /**
     * Package-private so InactivityTask can finish it.
     */
    Activity activity;
    private AsyncTask<Object, Object, Object> inactivityTask;
    private BroadcastReceiver powerReceiver;
    private boolean registered;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        powerReceiver = new PowerStatusReceiver(this);
        registered = false;
        startTask();
    }

    final synchronized void cancelTask() {
        if (inactivityTask != null) {
            // cancel(true) interrupts the task's sleep, so its pending finish never happens.
            inactivityTask.cancel(true);
            inactivityTask = null;
        }
    }

    @SuppressLint("NewApi")
    public synchronized void startTask() {
        cancelTask();
        inactivityTask = new InactivityTask(this);
        // From API 11 the task goes to the thread pool executor, so it runs alongside other
        // AsyncTasks instead of queueing behind them on the default serial executor.
        if (Build.VERSION.SDK_INT >= 11) {
            inactivityTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            inactivityTask.execute();
        }
    }

    public synchronized void unregisterPowerReceiver() {
        cancelTask();
        if (registered) {
            // Guarded by the flag because unregistering a receiver that is not registered throws.
            activity.unregisterReceiver(powerReceiver);
            registered = false;
        } else {
            Log.w(TAG, "PowerStatusReceiver was never registered?");
        }
    }

    public synchronized void registerPowerReceiver() {
        if (registered) {
            Log.w(TAG, "PowerStatusReceiver was already registered?");
        } else {
            activity.registerReceiver(powerReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            registered = true;
        }
        // The countdown restarts even when the receiver was already registered.
        startTask();
    }

    public void cancel() {
        cancelTask();
    }
}
