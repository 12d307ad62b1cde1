/*
 * Connects a news list view to NewsModel. getNews either shows a network tip or asks the model for
 * notices for the view's tel, starting at startPos with AppConfig.ORDER_STEP as the step. The
 * model answers through the callbacks below with a list, an error or an empty result, and every
 * path, including the offline one, ends with stopRefreshing.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.NewsBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.model.INewsModel;
import cn.braneria.yuebaidealer.model.imp.NewsModel;
import cn.braneria.yuebaidealer.presenter.INewsPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.view.INewsView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

public class NewsPresenter implements INewsPresenter, NewsModel.NewsOnListener {
    private INewsView inewsView;
    private INewsModel iNewsModel;
    private Context context;

    public NewsPresenter(Context context, INewsView INewsView) {
        this.context = context;
        this.inewsView = INewsView;
        this.iNewsModel = new NewsModel(this);
    }

    @Override
    public void getNews(String startPos) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            // 提示
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
            inewsView.stopRefreshing();
        } else {
            iNewsModel.getNews(inewsView.getTel(), startPos, AppConfig.ORDER_STEP);
        }
    }

    @Override
    public void onSuccess(List<NewsBean.NoticeListBean> orderBean) {
            // The list goes to the adapter before the refresh indicator stops.
            inewsView.setAdapter(orderBean);
            inewsView.stopRefreshing();
    }

    @Override
    public void onFailure(Throwable e) {
        // A thrown error is only logged, with no toast, unlike the message-based onFailure below.
        Log.d("NewsPresenter", "e:" + e);
        inewsView.stopRefreshing();
    }

    @Override
    public void onFailure(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        inewsView.stopRefreshing();
    }

    @Override
    public void isEmpty() {
        ToastUtil.getShortToastByString(context, context.getString(R.string.net_null_news));
        inewsView.stopRefreshing();
    }
}
