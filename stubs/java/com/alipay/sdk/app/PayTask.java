/*
 * Stand-in for the Alipay mobile SDK's PayTask (com.alipay.sdk.app.PayTask): keeps the order string
 * it is asked to pay and answers unpaid (resultStatus 6001) unless a test has called setPaid(true),
 * then paid (resultStatus 9000). Like the real call it must not run on the main thread.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Looper;

public class PayTask {

    private static volatile boolean paid;
    private static volatile String lastOrder;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("PayTask.pay must not run on the main thread");
        }
        lastOrder = orderInfo;
        return "resultStatus={" + (paid ? "9000" : "6001") + "};memo={};result={}";
    }

    /** Test control: whether later payments are answered as paid. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** The last order string handed over, or null; cleared by reset. */
    public static String getLastOrder() {
        return lastOrder;
    }

    public static void reset() {
        paid = false;
        lastOrder = null;
    }
}
