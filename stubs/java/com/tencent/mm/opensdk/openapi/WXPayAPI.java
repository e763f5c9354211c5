/*
 * Stand-in for the WeChat Pay part of the WeChat Open SDK (com.tencent.mm.opensdk): takes the
 * unified order the app built, keeps it, and answers with WeChat's result code: unpaid
 * (ERR_USER_CANCEL) unless a test has called setPaid(true), then ERR_OK. Like a network call it
 * must not run on the main thread.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Looper;

public class WXPayAPI {

    public static final int ERR_OK = 0;
    public static final int ERR_USER_CANCEL = -2;

    private static volatile boolean paid;
    private static volatile String lastOrder;

    public WXPayAPI(Context context, String appId) {
    }

    public int pay(String order) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("WXPayAPI.pay must not run on the main thread");
        }
        lastOrder = order;
        return paid ? ERR_OK : ERR_USER_CANCEL;
    }

    /** Test control: whether later payments are answered as paid. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** The last order handed over, or null; cleared by reset. */
    public static String getLastOrder() {
        return lastOrder;
    }

    public static void reset() {
        paid = false;
        lastOrder = null;
    }
}
