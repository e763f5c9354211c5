package ttw.ttsh.app.common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ttw.ttsh.app.common.Dispatcher;
import ttw.ttsh.app.common.server.UpdateCheckCallback;

/**
 * Answers the checkUpdate broadcast by asking the server for the newest version.
 */
public class CheckUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Dispatcher.getInstance().sendRequest(new UpdateCheckCallback());
    }
}
