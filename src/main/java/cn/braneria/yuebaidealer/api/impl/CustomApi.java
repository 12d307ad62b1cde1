/*
 * Collects eight customer-related requests behind static methods. Every method follows the same
 * two steps: it assigns a fresh IBasicApi from BaseApi.createApi to the package-private static
 * field, then calls the same-named interface method with MyApplication.getVersion() first and the
 * caller's strings after it. Results come back as the interface's Observable of the matching bean,
 * untouched. The class itself adds no caching, validation or error handling.
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.CouponBean;
import cn.braneria.yuebaidealer.bean.CustomCarBean;
import cn.braneria.yuebaidealer.bean.CustomCommentBean;
import cn.braneria.yuebaidealer.bean.CustomCommentResultBean;
import cn.braneria.yuebaidealer.bean.CustomOrderBean;
import cn.braneria.yuebaidealer.bean.CustomdeatailBean;
import cn.braneria.yuebaidealer.bean.RechargeTypeBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import rx.Observable;

public class CustomApi extends BaseApi {
    /**
     * The field is package-private and reassigned by every method, so other classes in this
     * package can read it but only see whichever instance the latest call created, or null before
     * any call.
     */
    static IBasicApi basicApi;
    private CustomApi(Context context) {
        super(context);
    }

    public static Observable<CustomCarBean> getTelByCar(String userName, String car) {
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.getTelByCar(MyApplication.getVersion(), userName, car);
    }

    public static Observable<CustomdeatailBean> getUserDetails(String userName, String customerTel) {
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.getUserDetails(MyApplication.getVersion(), userName, customerTel);
    }

    public static Observable<CustomCommentResultBean> addUserComments(String userName, String name, String customerTel, String comments) {
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.addUserComments(MyApplication.getVersion(), userName, name, customerTel, comments);
    }


    /**
     * This method returns a CustomdeatailBean, the same type as getUserDetails, and forwards
     * rechargeType, empId and comments unchanged.
     */
    public static Observable<CustomdeatailBean> rechargeForUser(String userName, String customerTel, String rechargeType, String empId, String comments) {
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.rechargeForUser(MyApplication.getVersion(), userName, customerTel, rechargeType, empId, comments);
    }

    /**
     * Here orderType sits between customerTel and startPost, whereas getUserCoupons and
     * getUserComments take startPost and step directly after customerTel. Because all arguments
     * are positional Strings, the order must match the interface.
     */
    public static Observable<CustomOrderBean> getUserOrders(String userName, String customerTel,String orderType, String startPost, String step) {
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.getUserOrders(MyApplication.getVersion(), userName, customerTel,orderType, startPost, step);
    }

    public static Observable<CouponBean> getUserCoupons(String userName, String customerTel, String startPost, String step) {
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.getUserCoupons(MyApplication.getVersion(), userName, customerTel, startPost, step);
    }

    public static Observable<CustomCommentBean> getUserComments(String userName, String customerTel, String startPost, String step) {
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.getUserComments(MyApplication.getVersion(), userName, customerTel, startPost, step);
    }

    public static Observable<RechargeTypeBean> getRechargeTypeList(String userName) {
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.getRechargeTypeList(MyApplication.getVersion(), userName);
    }

}
