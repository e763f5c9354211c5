package ttw.ttsh.app.user;

import android.content.Intent;
import android.os.Looper;
import android.view.View;


import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

import ttw.ttsh.app.TestSupport;
import ttw.ttsh.app.common.UserUrls;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.user.api.UserApi;
import ttw.ttsh.app.module.user.model.UserModel;
import ttw.ttsh.app.module.user.model.UserParamsModel;
import ttw.ttsh.stub.server.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/** Accounts made through the app's own requests, the SMS a phone receives, and a clean start. */
public final class Accounts {

    private Accounts() {
    }

    /** Forgets the user that an earlier test left in the process-wide UserModel. */
    static void reset() {
        UserModel u = UserModel.getInstance();
        u.isLogin = false;
        u.sid = null;
        u.uid = 0;
        u.name = null;
    }

    /** Delivers SMS_RECEIVED with one GSM SMS-DELIVER PDU (UCS-2 text). */
    static void receiveSms(String text) {
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        byte[] head = {0x00, 0x04, 8, (byte) 0x81, 0x01, 0x69, 0x00, 0x00, 0x00, 0x08,
                0x52, 0x10, 0x61, 0x21, 0x43, 0x00, 0x00, (byte) body.length};
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(head, 0, head.length);
        pdu.write(body, 0, body.length);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (which re-enables Butter Knife's debounced clicks), then clicks. */
    public static void click(View view) {
        TestSupport.enableClicks();
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
