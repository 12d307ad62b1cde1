/*
 * Fetches employee notices through one static call and also keeps a lazily created, synchronized
 * shared BaseApi built from the application context.
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.NewsBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import rx.Observable;

public class NewsApi extends BaseApi {

    private static BaseApi sInstance;

    private NewsApi(Context mContext) {
        super(mContext);
    }

    public static synchronized BaseApi getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BaseApi(context.getApplicationContext());
        }
        return sInstance;
    }

    public static IBasicApi newsApi;

    /**
     * The method assigns a new instance to newsApi, then passes tel as the user argument to the
     * interface's stEmpNoticeList after MyApplication.getVersion().
     */
    public static Observable<NewsBean> getNews(String tel, String startPos, String step) {
        newsApi = BaseApi.createApi(IBasicApi.class);
        return newsApi.stEmpNoticeList(MyApplication.getVersion(), tel, startPos, step);
    }
}
