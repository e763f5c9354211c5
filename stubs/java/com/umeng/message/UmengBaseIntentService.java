/*
 * Stand-in for the Umeng push SDK's UmengBaseIntentService (com.umeng.message, not served): the
 * service that a delivered push message is started with. Each start hands the message intent to
 * onMessage on the main thread; the text is the intent's MESSAGE_BODY extra.
 */
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengBaseIntentService extends Service {

    public static final String MESSAGE_BODY = "body";

    protected abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessage(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
