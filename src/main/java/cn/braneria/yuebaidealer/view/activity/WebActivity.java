/*
 * Loads the "data" URL into a WebView with JavaScript and DOM storage turned on. The page is laid
 * out at its own viewport width and zoomed out to fit the screen. The back key moves back through
 * the page history before it leaves the screen, and the WebView is destroyed when the activity
 * ends.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.braneria.yuebaidealer.R;

/**
 * Shows the page at the "data" URL (a notice link, or the valet-order H5 page) under the "title"
 * extra.
 */
public class WebActivity extends BaseActivity {

    private WebView wvNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_newsDetail);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setTitle(getIntent().getStringExtra("title"));

        wvNews = (WebView) findViewById(R.id.wv_news);
        wvNews.getSettings().setJavaScriptEnabled(true);
        wvNews.getSettings().setDomStorageEnabled(true);
        wvNews.getSettings().setUseWideViewPort(true);
        wvNews.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvNews.getSettings().setLoadWithOverviewMode(true);
        // Links inside the page open here, not in a browser.
        wvNews.setWebViewClient(new WebViewClient());
        wvNews.loadUrl(getIntent().getStringExtra("data"));
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous page until none is left; only then does it close the
        // activity.
        if (wvNews.canGoBack()) {
            wvNews.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, while the activity still owns the view.
        wvNews.destroy();
        super.onDestroy();
    }
}
