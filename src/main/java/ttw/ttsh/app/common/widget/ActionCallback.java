/*
 * Single no-argument callback that callers implement to react when an action fires.
 */
package ttw.ttsh.app.common.widget;

public interface ActionCallback {
    void onAction();
}
