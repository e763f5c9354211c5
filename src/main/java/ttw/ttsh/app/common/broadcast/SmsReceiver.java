/*
 * Reads the PDUs of an incoming SMS broadcast and joins their bodies, since a long message can
 * arrive in several parts. It takes the first run of four or more digits as the code, stores it in
 * SmsCode.sms and posts an SmsEvent. A message without such a run posts nothing.
 */
package ttw.ttsh.app.common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

/**
 * 描述:短信接收，从收到的短信里取出验证码，交给注册页面
 */
public class SmsReceiver extends BroadcastReceiver {

    // The code is the first run of at least four digits in the message body.
    private static final Pattern CODE = Pattern.compile("\\d{4,}");

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // With no extras, or no "pdus" entry, there is nothing to parse.
        Object[] pdus = extras == null ? null : (Object[]) extras.get("pdus");
        if (pdus == null) {
            return;
        }
        // When the "format" extra is present it is passed to createFromPdu; when it is absent, the
        // one-argument form is used.
        String format = intent.getStringExtra("format");
        StringBuilder body = new StringBuilder();
        for (Object pdu : pdus) {
            SmsMessage message = format == null ? SmsMessage.createFromPdu((byte[]) pdu)
                    : SmsMessage.createFromPdu((byte[]) pdu, format);
            if (message != null && message.getMessageBody() != null) {
                body.append(message.getMessageBody());
            }
        }
        // For example, "code 482913, valid 5 min" gives 482913; the "5" is too short to match.
        Matcher matcher = CODE.matcher(body);
        if (matcher.find()) {
            SmsCode.sms.setCode(matcher.group());
            EventBus.getDefault().post(new SmsEvent(SmsCode.sms));
        }
    }
}
