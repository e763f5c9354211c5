/*
 * Ripple drawing styles, each carrying a fixed integer code from 0 to 2.
 */
package ttw.ttsh.app.common.widget;

/**
 * 点击样式
 */
public enum RippleType {
    SIMPLE(0),
    DOUBLE(1),
    RECTANGLE(2);

    int code;

    RippleType(int code) {
        this.code = code;
    }
}
