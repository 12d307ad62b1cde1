/*
 * Static entry points for coupon activities. Each call obtains an IBasicApi through the inherited
 * createApi, stores it in the static field and forwards its strings after the app version.
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.CouponActBean;
import cn.braneria.yuebaidealer.bean.CouponBean;
import cn.braneria.yuebaidealer.bean.CouponResultBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import rx.Observable;

public class CouponApi extends BaseApi {
    private static IBasicApi basicApi;

    /**
     * The private constructor leaves the static methods as the only way in, since no code outside
     * the class can create an instance.
     */
    private CouponApi(Context context) {
        super(context);
    }

    public static Observable<CouponActBean> getActivityList(String userName) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.getActivityList(MyApplication.getVersion(), userName);
    }

    public static Observable<CouponBean> getActivityCoupons(String userName, String activityId) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.getActivityCoupons(MyApplication.getVersion(), userName, activityId);
    }

    /**
     * This call alone returns a CouponResultBean rather than a list bean; activityId and
     * customerTel are forwarded exactly as given.
     */
    public static Observable<CouponResultBean> giveCouponToUser(String userName, String activityId, String customerTel) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.giveCouponToUser(MyApplication.getVersion(), userName, activityId, customerTel);
    }
}
