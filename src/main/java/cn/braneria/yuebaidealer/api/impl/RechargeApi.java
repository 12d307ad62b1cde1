/*
 * Exposes static wrappers for recharge and recommender queries on IBasicApi. Each method asks
 * createApi for an IBasicApi, stores it in the shared static field, and returns the Observable
 * from the matching interface method. MyApplication.getVersion() is put ahead of the caller's
 * arguments in every call.
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.bean.RechargeBean;
import cn.braneria.yuebaidealer.bean.RechargeDetailBean;
import cn.braneria.yuebaidealer.bean.RecommendBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import rx.Observable;

public class RechargeApi extends BaseApi {

    /**
     * Every method reassigns this before use, so it only ever holds the most recent createApi
     * result.
     */
    private static IBasicApi basicApi;

    /**
     * Private, so the class is reached only through its static methods.
     */
    private RechargeApi(Context context) {
        super(context);
    }

    public static Observable<RechargeBean> getStreetRechargeListByDate(String userName,
                                                                       String startDate, String endDate) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.getStreetRechargeListByDate(MyApplication.getVersion(), userName,
                startDate, endDate);
    }

    /**
     * Lists the members of one street in the date range; streetId, startPos and step are forwarded
     * as given, after the two dates.
     */
    public static Observable<RechargeDetailBean> getStreetMemberListByDate(String userName,
                                                                           String startDate, String endDate, String streetId, String startPos, String step) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.getStreetMemberListByDate(MyApplication.getVersion(), userName,
                startDate, endDate, streetId, startPos, step);
    }

    public static Observable<RecommendBean> getRecommendEmpList(String userName,
                                                                String skipEmpId) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.getRecommendEmpList(MyApplication.getVersion(), userName,
                skipEmpId);
    }

    /**
     * Moves the recommending employee on one recharge record from oldEmpId to newEmpId; the reply
     * is only the common BaseBean.
     */
    public static Observable<BaseBean> setRecommendEmp(String userName,
                                                       String oldEmpId, String newEmpId, String rechargeRecordId) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.setRecommendEmp(MyApplication.getVersion(), userName,
                oldEmpId, newEmpId, rechargeRecordId);
    }
}
