/*
 * Fetches statistics for a user over a date range through a newly created IBasicApi.
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.StatisticsBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import rx.Observable;

public class StatisticsApi extends BaseApi {

    public static IBasicApi statisticsApi;

    private StatisticsApi(Context context) {
        super(context);
    }

    /**
     * The end date comes before the start date in the parameters and is forwarded in that same
     * order, so callers must pass edate first.
     */
    public static Observable<StatisticsBean> getStation(String userName, String edate, String sdate) {
        statisticsApi = createApi(IBasicApi.class);
        return statisticsApi.getStatistics(MyApplication.getVersion(), userName, edate, sdate);
    }
}
