/*
 * Gathers order-related network calls as static methods, from order lists and counts to street
 * time slots, product changes and image upload. Unlike the sibling classes, most methods go
 * through getApi(), which creates the IBasicApi once and caches it in basicApi. They then call
 * through that field with MyApplication.getVersion() first. A synchronized getInstance separately
 * builds one shared BaseApi from the application context.
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.AchievementBean;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.bean.CustomerBean;
import cn.braneria.yuebaidealer.bean.OrderBean;
import cn.braneria.yuebaidealer.bean.OrderCountsBean;
import cn.braneria.yuebaidealer.bean.OrderDetailBean;
import cn.braneria.yuebaidealer.bean.OrderEmpListBean;
import cn.braneria.yuebaidealer.bean.OrderPayBean;
import cn.braneria.yuebaidealer.bean.OrderPositionList;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.bean.ScoreBean;
import cn.braneria.yuebaidealer.bean.TimeBean;
import cn.braneria.yuebaidealer.bean.TimeDetailBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import okhttp3.MultipartBody;

import rx.Observable;

public class OrderApi extends BaseApi {


    private static BaseApi sInstance;

    private OrderApi(Context mContext) {
        super(mContext);
    }

    /**
     * Making the method synchronized makes the null check and the assignment atomic, so concurrent
     * first callers cannot create two instances. A null context throws NullPointerException at
     * getApplicationContext().
     */
    public static synchronized BaseApi getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BaseApi(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Every request method shares this field: getApi() fills it lazily, approveOnLeaveRequest
     * overwrites it, and the rest read it directly after calling getApi().
     */
    private static IBasicApi basicApi;

    /**
     * On the first call basicApi is null, so createApi runs and the result is stored. On the
     * second call the field is non-null and the same object comes back without another createApi.
     * If approveOnLeaveRequest ran earlier, its instance is the one reused.
     */
    public static IBasicApi getApi() {
        if (basicApi == null) {
            basicApi = BaseApi.createApi(IBasicApi.class);
        }
        return basicApi;
    }

    /**
     * The method sends setEmpTakeOrderStatus with empId and newStatus. It always calls createApi,
     * so it replaces the cached instance, and later getApi() calls return this new one.
     */
    public static Observable<OrderStatusBean> approveOnLeaveRequest(String userName, String empId, String newStatus) {
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.setEmpTakeOrderStatus(MyApplication.getVersion(), userName, empId, newStatus);
    }

    public static Observable<OrderBean> getOrderList(String userName, String orderType, String startPos, String step, String carLicence, String empName, String customerTel) {
        // The return value is ignored; the call only ensures basicApi is non-null before the next
        // line reads the field. Without it, the first request in the process would throw
        // NullPointerException.
        getApi();
        return basicApi.getOrderList(MyApplication.getVersion(), userName, orderType, startPos, step, carLicence, empName, customerTel);
    }

    public static Observable<OrderDetailBean> getOrderDetail(String userName, String orderType) {
        getApi();
        return basicApi.getOrderDetail(MyApplication.getVersion(), userName, orderType);
    }

    public static Observable<BaseBean> cancelOrder(String userName, String orderSn) {
        getApi();
        return basicApi.cancelOrder(MyApplication.getVersion(), userName, orderSn);
    }

    public static Observable<OrderEmpListBean> getTakeOrderEmpList(String userName, String orderSn) {
        getApi();
        return basicApi.getTakeOrderEmpList(MyApplication.getVersion(), userName, orderSn);
    }

    /**
     * Both phone strings are positional, so their order here must match the interface's parameter
     * order.
     */
    public static Observable<BaseBean> changeOrderEmp(String userName, String orderSn, String empTel, String targetEmpTel) {
        getApi();
        return basicApi.changeOrderEmp(MyApplication.getVersion(), userName, orderSn, empTel, targetEmpTel);
    }

    public static Observable<ScoreBean> getOrderScore(String userName, String orderSn) {
        getApi();
        return basicApi.getOrderScore(MyApplication.getVersion(), userName, orderSn);
    }

    /**
     * The three count queries share OrderCountsBean and the startDate and endDate pair. ByStreet
     * and ByEmp add an id before the dates, and none of them checks that startDate precedes
     * endDate.
     */
    public static Observable<OrderCountsBean> getOrderCountsByTime(String userName, String startDate, String endDate) {
        getApi();
        return basicApi.getOrderCountsByTime(MyApplication.getVersion(), userName, startDate, endDate);
    }

    public static Observable<OrderCountsBean> getOrderCountsByStreet(String userName, String streetId, String startDate, String endDate) {
        getApi();
        return basicApi.getOrderCountsByStreet(MyApplication.getVersion(), userName, streetId, startDate, endDate);
    }

    public static Observable<OrderCountsBean> getOrderCountsByEmp(String userName, String empId, String startDate, String endDate) {
        getApi();
        return basicApi.getOrderCountsByEmp(MyApplication.getVersion(), userName, empId, startDate, endDate);
    }

    public static Observable<TimeBean> getStreetTimeZone(String userName, String streetId) {
        getApi();
        return basicApi.getStreetTimeZone(MyApplication.getVersion(), userName, streetId);
    }

    /**
     * This method and setStreetOrderStatus share the streetId and timezoneId keys and the
     * TimeDetailBean result; they differ only in sending orderNum or status last.
     */
    public static Observable<TimeDetailBean> setStreetOrderNumber(String userName, String streetId, String timezoneId, String orderNum) {
        getApi();
        return basicApi.setStreetOrderNumber(MyApplication.getVersion(), userName, streetId, timezoneId, orderNum);
    }

    public static Observable<TimeDetailBean> setStreetOrderStatus(String userName, String streetId, String timezoneId, String status) {
        getApi();
        return basicApi.setStreetOrderStatus(MyApplication.getVersion(), userName, streetId, timezoneId, status);
    }

    /**
     * The method forwards openDevTimes and delayCompleteReason for every act value and does not
     * choose between them.
     */
    public static Observable<OrderDetailBean> setOrderStep(String userName, String orderSn, String act, String openDevTimes, String delayCompleteReason) {
        getApi();
        return basicApi.setOrderStep(MyApplication.getVersion(), userName, orderSn, act, openDevTimes, delayCompleteReason);
    }

    public static Observable<CustomerBean> getCustomerInfo(String userName, String customerTel, String orderSn) {
        getApi();
        return basicApi.getCustomerInfo(MyApplication.getVersion(), userName, customerTel, orderSn);
    }

    public static Observable<OrderBean> getCustomerCoupons(String userName, String customerTel, String orderSn, String productId) {
        getApi();
        return basicApi.getCustomerCoupons(MyApplication.getVersion(), userName, customerTel, orderSn, productId);
    }

    public static Observable<BaseBean> modifyOrderPosition(String userName, String orderSn, String longitude, String latitude) {
        getApi();
        return basicApi.modifyOrderPosition(MyApplication.getVersion(), userName, orderSn, longitude, latitude);
    }

    public static Observable<OrderPositionList> getOrderPositionList(String userName, String orderSn) {
        getApi();
        return basicApi.getOrderPositionList(MyApplication.getVersion(), userName, orderSn);
    }

    public static Observable<OrderPositionList> getProductListForChange(String userName, String orderSn) {
        getApi();
        return basicApi.getProductListForChange(MyApplication.getVersion(), userName, orderSn);
    }

    /**
     * The method takes the same four strings in the same order as changeOrderProduct below, but
     * returns an OrderPayBean instead of a BaseBean.
     */
    public static Observable<OrderPayBean> getPayInfo(String userName, String orderSn, String targetProductID, String couponId) {
        getApi();
        return basicApi.getPayInfo(MyApplication.getVersion(), userName, orderSn, targetProductID, couponId);
    }

    public static Observable<BaseBean> changeOrderProduct(String userName, String orderSn, String targetProductID, String couponId) {
        getApi();
        return basicApi.changeOrderProduct(MyApplication.getVersion(), userName, orderSn, targetProductID, couponId);
    }

    public static Observable<AchievementBean> getEmpAchievement(String userName, String sdate, String edate) {
        getApi();
        return basicApi.getEmpAchievement(MyApplication.getVersion(), userName, sdate, edate);
    }

    /**
     * The MultipartBody goes through exactly as the caller built it, after the four strings.
     * openDevTimes and noImgReason are forwarded as given, null included.
     */
    public static Observable<BaseBean> uploadOrderImg(String userName, String orderSn, String openDevTimes, String noImgReason, MultipartBody body) {
        getApi();
        return basicApi.uploadOrderImg(MyApplication.getVersion(), userName, orderSn, openDevTimes, noImgReason, body);
    }
}
