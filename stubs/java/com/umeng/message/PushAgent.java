/*
 * Stand-in for the Umeng push SDK's PushAgent (com.umeng.message, not served): keeps whether push
 * is enabled and which service receives messages, and deliver(text) starts that service with the
 * message text, as the push channel would.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

public class PushAgent {

    private static PushAgent instance;

    private Context context;
    private boolean enabled;
    private Class<? extends UmengBaseIntentService> serviceClass;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void enable() {
        enabled = true;
    }

    public void setPushIntentServiceClass(Class<? extends UmengBaseIntentService> serviceClass) {
        this.serviceClass = serviceClass;
    }

    /** Starts the registered service with the message; false when push is off or none is set. */
    public boolean deliver(String message) {
        if (!enabled || serviceClass == null) {
            return false;
        }
        Intent intent = new Intent(context, serviceClass);
        intent.putExtra(UmengBaseIntentService.MESSAGE_BODY, message);
        context.startService(intent);
        return true;
    }
}
