/*
 * Two real-time order queries, by street and by employee phone, as static methods. Each assigns a
 * new IBasicApi from BaseApi.createApi to the public basicApi field and calls it with
 * MyApplication.getVersion() first. A synchronized getInstance separately builds one shared
 * BaseApi from the application context.
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.OrderListRealTimeBean;
import cn.braneria.yuebaidealer.bean.OrderRealTimeEmpBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import rx.Observable;

public class RealTimeOrderApi extends BaseApi {

    private static BaseApi sInstance;

    private RealTimeOrderApi(Context mContext) {
        super(mContext);
    }

    public static synchronized BaseApi getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BaseApi(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * The field is public but null until one of the two methods runs; after that it holds that
     * latest call's instance.
     */
    public static IBasicApi basicApi;

    public static Observable<OrderListRealTimeBean> getOrderListRealTime(String user_name, String streetId) {
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.getOrderListRealTime(MyApplication.getVersion(), user_name, streetId);
    }

    public static Observable<OrderRealTimeEmpBean> getOrderListRealTimeByEmp(String user_name, String empTel) {
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.getOrderListRealTimeByEmp(MyApplication.getVersion(), user_name, empTel);
    }
}
