package ttw.ttsh.app.common.widget;

/**
 * 监听点击的瞬间事件
 */
public interface RippleListener {
    /**
     * 传入触发此事件的View
     * @param rippleView
     */
    public void onRipple(RippleView rippleView);
}
