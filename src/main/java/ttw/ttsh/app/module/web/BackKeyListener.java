/*
 * Turns a back key press into a step back in the activity's WebView history.
 */
package ttw.ttsh.app.module.web;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final WebActivity activity;

    BackKeyListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only the down event of back is consumed, and only while the WebView has history.
        // Otherwise it returns false, so the key is handled elsewhere.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && activity.mWebView.canGoBack()) {
                activity.mWebView.goBack();
                handled = true;
            }
        }
        return handled;
    }
}
