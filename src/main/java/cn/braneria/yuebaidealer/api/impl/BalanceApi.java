/*
 * Groups three balance requests as static calls. Each one stores a fresh IBasicApi from
 * BaseApi.createApi in the shared static field, then forwards its arguments after the version from
 * MyApplication.getVersion() and returns the interface's Observable unchanged.
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.BalanceBean;
import cn.braneria.yuebaidealer.bean.CrashRecordBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import rx.Observable;

public class BalanceApi extends BaseApi {

    private static IBasicApi iBalanceApi;

    public BalanceApi(Context context) {
        super(context);
    }

    public static Observable<BalanceBean> getBalance(String userName) {
        iBalanceApi = BaseApi.createApi(IBasicApi.class);
        return iBalanceApi.getBalance(MyApplication.getVersion(), userName);
    }

    /**
     * No parsing or range check happens here, so the money string reaches the interface exactly as
     * passed, empty or null included.
     */
    public static Observable<BalanceBean> withdrawMoneyApplication(String userName, String money) {
        iBalanceApi = BaseApi.createApi(IBasicApi.class);
        return iBalanceApi.withdrawMoneyApplication(MyApplication.getVersion(), userName, money);
    }

    /**
     * The three strings keep their positional order after the version, so startPos and step must
     * not be swapped by the caller.
     */
    public static Observable<CrashRecordBean> getWithdrawMoneyList(String userName, String startPos, String step) {
        iBalanceApi = BaseApi.createApi(IBasicApi.class);
        return iBalanceApi.getWithdrawMoneyList(MyApplication.getVersion(), userName, startPos, step);
    }

}
