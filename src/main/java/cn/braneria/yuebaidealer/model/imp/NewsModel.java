/*
 * Fetches a page of notices for a billing name and hands the notice list to a listener. The
 * request runs on the IO scheduler and is observed on the main thread, then passes three filters
 * in order: null responses are dropped silently, a "false" result reports its message, and a
 * missing notice list calls isEmpty.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.api.impl.NewsApi;
import cn.braneria.yuebaidealer.bean.NewsBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.model.INewsModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsModel implements INewsModel {
    private NewsOnListener mNewsOnListener;

    public NewsModel(NewsOnListener mNewsOnListener) {
        this.mNewsOnListener = mNewsOnListener;
    }

    @Override
    public void getNews(String billing_name, String startPos, String step) {
        NewsApi.getNews(billing_name, startPos, AppConfig.ORDER_STEP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response!= null)
                .filter(newsBean -> {
                    if (newsBean.getResult().equals("false")) {
                        mNewsOnListener.onFailure(newsBean.getMsg());
                    }
                    return newsBean.getResult().equals("true");
                })
                .filter(response -> {
                    // An empty but non-null list still passes and goes to onSuccess, so isEmpty
                    // fires only when the list is absent.
                    if (response.getNoticeList() == null) {
                        mNewsOnListener.isEmpty();
                    }
                    return  response.getNoticeList() != null;
                })
                .subscribe(noticeListBeen -> {
                    mNewsOnListener.onSuccess(noticeListBeen.getNoticeList());
                }, throwable -> {
                    // Nothing prints errors before this handler, which also receives the exception
                    // thrown when a response has a null result.
                    mNewsOnListener.onFailure(throwable);
                });
    }

    public interface NewsOnListener {
        void onSuccess(List<NewsBean.NoticeListBean> newsListBean);

        void isEmpty();

        void onFailure(Throwable throwable);

        void onFailure(String msg);
    }
}
