/*
 * Shows the service terms page in a WebView under a toolbar whose navigation button closes the
 * screen. onCreate inflates the layout, binds the views, then initView sets the title, loads the
 * fixed page and configures the WebView.
 */
package cn.braneria.yuebaidealer.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;

public class ServiceWebActivity extends Activity {
    @Bind(R.id.wv_news)
    WebView wvNews;
    @Bind(R.id.toolbar_newsDetail)
    Toolbar toolbarNewsDetail;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {

        // The toolbar's navigation icon simply finishes this activity.
        toolbarNewsDetail.setNavigationOnClickListener(v -> finish());
        toolbarNewsDetail.setTitle("服务条款");

        wvNews.loadUrl("http://dealer-service.example/privacy_policies_app.html");
        // JavaScript is enabled so that the loaded page can run its scripts.
        wvNews.getSettings().setJavaScriptEnabled(true);
        wvNews.getSettings().setSupportZoom(true); // 设置出现缩放工具
        wvNews.getSettings().setBuiltInZoomControls(false);
        // Together with overview mode below, the wide viewport makes the page start zoomed out to
        // fit the screen width.
        wvNews.getSettings().setUseWideViewPort(true);

        //自适应屏幕
        wvNews.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvNews.getSettings().setLoadWithOverviewMode(true);
    }
}
