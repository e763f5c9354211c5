package ttw.ttsh.app.module.sweep.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * On a battery change, a plugged-in device stops the inactivity count and an unplugged one starts
 * it again.
 */
class PowerStatusReceiver extends BroadcastReceiver {

    final InactivityTimer timer;

    PowerStatusReceiver(InactivityTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // EXTRA_PLUGGED is 0 while the device runs on its battery.
            if (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) > 0) {
                timer.cancelTask();
            } else {
                timer.startTask();
            }
        }
    }
}
