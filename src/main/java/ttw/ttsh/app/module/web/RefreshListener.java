/*
 * Reloads the page on a pull-to-refresh and stops the spinner one second later, whether or not the
 * reload has finished.
 */
package ttw.ttsh.app.module.web;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final WebActivity activity;
    RefreshListener(WebActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.mWebView.reload();
        // new Handler() binds to the calling thread's looper, so the stop runs on that same
        // thread.
        new Handler().postDelayed(new StopRefreshRunnable(this), 1000);
    }
}
