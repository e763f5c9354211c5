/*
 * Keeps every link inside the activity's WebView: each URL is loaded there, and returning true
 * tells the system not to open it elsewhere.
 */
package ttw.ttsh.app.module.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadingWebViewClient extends WebViewClient {
    final WebActivity activity;

    UrlLoadingWebViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
