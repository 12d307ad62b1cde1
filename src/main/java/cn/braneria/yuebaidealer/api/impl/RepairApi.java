/*
 * Wraps the repair-order calls of IBasicApi as static methods. They cover applying for a device
 * repair, listing and reading fix orders, checking and granting device access, changing status,
 * finishing with a parts list, confirming, and handing an order to another owner. Every method
 * builds the IBasicApi through createApi, keeps it in the shared static field, and forwards its
 * arguments unchanged after MyApplication.getVersion(). Each result is an Observable typed to the
 * response bean that call expects.
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.bean.DevListForRepairBean;
import cn.braneria.yuebaidealer.bean.FixOrderDetailBean;
import cn.braneria.yuebaidealer.bean.FixOrderListBean;
import cn.braneria.yuebaidealer.bean.PartsListBean;
import cn.braneria.yuebaidealer.bean.RepairApplyInfoBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import okhttp3.RequestBody;

import rx.Observable;

public class RepairApi extends BaseApi {

    private static IBasicApi basicApi;

    /**
     * Public here, unlike most sibling API classes, although every operation is static and needs
     * no instance.
     */
    public RepairApi(Context context) {
        super(context);
    }

    /**
     * @param userName
     * @param reportInfo 报障信息
     * @param repairTag  故障具体表现
     * @param empCarSerial
     * @param devSerial
     * @return
     */
    public static Observable<BaseBean> devRepairApply(String userName,
                                                      String reportInfo, String repairTag, String empCarSerial, String devSerial) {
        // Sends the fault report text, the symptom tag, and the employee car and device serials,
        // in that order after userName; the interface takes them by position, so swapping two
        // strings still compiles but sends them in the wrong slots.
        basicApi = createApi(IBasicApi.class);
        return basicApi.devRepairApply(MyApplication.getVersion(), userName,
                reportInfo, repairTag, empCarSerial, devSerial);
    }

    public static Observable<BaseBean> fixFeedback(String userName,
                                                   String fixOrderId, String comments) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.fixFeedback(MyApplication.getVersion(), userName,
                fixOrderId, comments);
    }

    /**
     * orderStatus and listType choose which fix orders are listed, and startPos and step page
     * through them; all are forwarded as strings without checks.
     */
    public static Observable<FixOrderListBean> getFixOrderList(
            String userName, String orderStatus, String listType, String startPos, String step) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.getFixOrderList(MyApplication.getVersion(), userName,
                orderStatus, listType, startPos, step);
    }

    public static Observable<FixOrderDetailBean> getFixOrderDetail(
            String userName, String fixOrderId) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.getFixOrderDetail(MyApplication.getVersion(), userName,
                fixOrderId);
    }

    public static Observable<RepairApplyInfoBean> getRepairApplyInfo(String userName) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.getRepairApplyInfo(MyApplication.getVersion(), userName);
    }

    public static Observable<DevListForRepairBean> getDevListForRepair(
            String userName, String startPos, String step) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.getDevListForRepair(
                MyApplication.getVersion(), userName, startPos, step);
    }

    /**
     * The reply is parsed as DevListForRepairBean rather than BaseBean, so the permission result
     * is read through that bean's fields.
     */
    public static Observable<DevListForRepairBean> checkOpenDevRight(String userName, String fixOrderId) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.checkOpenDevRight(MyApplication.getVersion(), userName, fixOrderId);
    }

    public static Observable<BaseBean> grantOpenDev(String userName, String fixOrderId) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.grantOpenDev(MyApplication.getVersion(), userName, fixOrderId);
    }

    /**
     * Closes the order with comments, a finishType and a score, all strings passed as given.
     */
    public static Observable<BaseBean> confirmFixed(String userName,
                                                    String fixOrderId,
                                                    String comments,
                                                    String finishType,
                                                    String score) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.confirmFixed(MyApplication.getVersion(), userName, fixOrderId, comments, finishType, score);
    }

    /**
     * action is a free string forwarded verbatim, so whatever value the caller builds goes into
     * the request.
     */
    public static Observable<BaseBean> changeFixOrderStatus(String userName,
                                                    String fixOrderId,
                                                    String action) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.changeFixOrderStatus(MyApplication.getVersion(), userName, fixOrderId, action);
    }

    /**
     * The parts list goes as a ready-made okhttp3 RequestBody, so the caller must build and encode
     * it before calling; the other fields stay plain strings.
     */
    public static Observable<BaseBean> devRepairFinish(String userName,
                                                       String fixOrderId,
                                                       String comments,
                                                       RequestBody partsList) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.devRepairFinish(MyApplication.getVersion(), userName, fixOrderId, comments, partsList);
    }

    public static Observable<PartsListBean> getPartsList(String userName, String startPos, String step) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.getPartsList(MyApplication.getVersion(), userName, startPos, step);
    }

    /**
     * Fetches the reassignment data for a fix order and parses it as FixOrderDetailBean.
     */
    public static Observable<FixOrderDetailBean> getChangeOwner(String userName, String fixOrderId) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.getChangeOwner(MyApplication.getVersion(), userName, fixOrderId);
    }

    /**
     * Hands the order to employee empId, with subId and comments forwarded alongside.
     */
    public static Observable<BaseBean> changeFixOwner(String userName, String fixOrderId, String comments, String empId, String subId) {
        basicApi = createApi(IBasicApi.class);
        return basicApi.changeFixOwner(MyApplication.getVersion(), userName, fixOrderId, comments, empId, subId);
    }

}
