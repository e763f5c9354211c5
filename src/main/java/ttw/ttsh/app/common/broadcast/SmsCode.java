package ttw.ttsh.app.common.broadcast;

/**
 * The verification code read from the last received SMS.
 */
public enum SmsCode {
    sms;

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
