/*
 * Callback that receives the new and the previous horizontal and vertical scroll offsets.
 */
package ttw.ttsh.app.common.widget;

public interface ScrollChangeListener {
    void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
