/*
 * Payment methods. Each constant's value starts at 1 and, because each constant is a single
 * instance, is shared app-wide.
 */
package ttw.ttsh.app.common;

/**
 * 支付方式
 */
public enum PaymentType {

    /**
     * 支付宝
     */
    zfb,
    /**
     * 微信
     */
    wx,
    /**
     * 货到付款
     */
    hdfk;

    private int value = 1;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
