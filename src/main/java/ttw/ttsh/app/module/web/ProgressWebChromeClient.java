/*
 * Mirrors page loading in the activity's progress bar and title view.
 */
package ttw.ttsh.app.module.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {
    final WebActivity activity;

    ProgressWebChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // Scales the 0 to 100 load value by 100, so 45 becomes 4500. The bar is hidden only when
        // loading reaches 100.
        activity.web_pb.setProgress(progress * 100);
        if (progress == 100) {
            activity.web_pb.setVisibility(View.GONE);
        } else {
            activity.web_pb.setVisibility(View.VISIBLE);
        }
        super.onProgressChanged(webView, progress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // Each title the page reports replaces the header text.
        activity.title_tv.setText(title);
    }
}
