package ttw.ttsh.app.common.broadcast;

/**
 * Event bus message posted when an SMS with a verification code arrives.
 */
public class SmsEvent {

    private SmsCode smsCode;

    public SmsEvent(SmsCode smsCode) {
        this.smsCode = smsCode;
    }

    public SmsCode getSmsCode() {
        return smsCode;
    }
}
