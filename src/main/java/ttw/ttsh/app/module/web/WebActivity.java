/*
 * Shows a web page inside the app, with a pull-to-refresh layout, a progress bar, a title view and
 * back and right icons. The constructor builds helper objects that keep a reference to this
 * activity. onCreate binds the views, then wires the helpers and the WebView settings. onResume
 * loads a URL passed as an intent extra, once. Back moves through the WebView's history before
 * leaving the activity.
 */
package ttw.ttsh.app.module.web;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.common.ExtraKey;

public class WebActivity extends BaseActivity {
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    @Bind(R.id.web_activity_cv)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.web_activity_cv_wv)
    public WebView mWebView;
    @Bind(R.id.web_activity_cv_pb)
    public ProgressBar web_pb;
    @Bind(R.id.web_activity_title_tv)
    public TextView title_tv;
    View.OnKeyListener keyListener;
    SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * The helpers are made before any view exists. They read the view fields only in callbacks,
     * after onCreate has bound them.
     */
    public WebActivity() {
        super();
        webViewClient = new UrlLoadingWebViewClient(this);
        webChromeClient = new ProgressWebChromeClient(this);
        keyListener = new BackKeyListener(this);
        refreshListener = new RefreshListener(this);
    }

    @OnClick({R.id.web_activity_back_iv, R.id.web_activity_right_iv})
    public void onClick(View view) {
        // Only the back icon has an action, which closes the activity. The right icon reaches
        // default and does nothing.
        switch (view.getId()) {
            case R.id.web_activity_back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        // Must run before the lines below, which use the bound view fields.
        ButterKnife.bind(this);

        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        // File URLs may load, but from API 16 up, scripts in pages loaded from files may not read
        // other files or other origins.
        mWebView.getSettings().setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main_bg);
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // For example, after visiting two pages, the first back press returns to the first page
        // and the next one goes to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so onResume loads the newest URL.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The URL comes from the extra under ExtraKey.STRING_KEY. Without it, the current page
        // stays.
        String url = getIntent().getStringExtra(ExtraKey.STRING_KEY.getKey());
        if (url != null) {
            mWebView.loadUrl(url);
            // Loaded once: a later resume keeps the page the user has moved on to.
            getIntent().removeExtra(ExtraKey.STRING_KEY.getKey());
        }
    }



}
