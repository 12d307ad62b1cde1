/*
 * Wraps four company balance-log requests in static methods. Each call replaces the shared
 * iBalanceApi field with a new instance from BaseApi.createApi. It then calls the matching
 * interface method with MyApplication.getVersion() as the first argument, so no method depends on
 * another having run first.
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.BalanceBean;
import cn.braneria.yuebaidealer.bean.BalanceDetailBean;
import cn.braneria.yuebaidealer.bean.BalanceLogBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import rx.Observable;

public class BalanceLogApi extends BaseApi {

    private static IBasicApi iBalanceApi;

    public BalanceLogApi(Context context) {
        super(context);
    }

    public static Observable<BalanceBean> getCompanyBalanceLogByMonth(String userName, String startPos, String step) {
        iBalanceApi = BaseApi.createApi(IBasicApi.class);
        return iBalanceApi.getCompanyBalanceLogByMonth(MyApplication.getVersion(), userName, startPos, step);
    }

    /**
     * Seven strings follow the version in a fixed order. Year, month, keyword and type are not
     * checked or defaulted here, so an empty or null value reaches the interface as is.
     */
    public static Observable<BalanceLogBean> getCompanyBalanceLog(String userName, String year, String month, String keyword, String type, String startPos, String step) {
        iBalanceApi = BaseApi.createApi(IBasicApi.class);
        return iBalanceApi.getCompanyBalanceLog(MyApplication.getVersion(), userName, year, month, keyword, type, startPos, step);
    }

    public static Observable<BalanceDetailBean> getCompanyBalanceDetails(String userName, String logId) {
        iBalanceApi = BaseApi.createApi(IBasicApi.class);
        return iBalanceApi.getCompanyBalanceDetails(MyApplication.getVersion(), userName, logId);
    }

    /**
     * This method returns a BalanceBean, the same type as getCompanyBalanceLogByMonth, so callers
     * read the reply through that bean's fields.
     */
    public static Observable<BalanceBean> getCompanyBalanceTypeList(String userName) {
        iBalanceApi = BaseApi.createApi(IBasicApi.class);
        return iBalanceApi.getCompanyBalanceTypeList(MyApplication.getVersion(), userName);
    }
}
