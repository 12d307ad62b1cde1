/*
 * Two static leave-request calls, a list query and an approval call. Each assigns a fresh
 * IBasicApi from BaseApi.createApi and puts MyApplication.getVersion() before the caller's
 * strings.
 */
package cn.braneria.yuebaidealer.api.impl;

import android.content.Context;

import cn.braneria.yuebaidealer.api.BaseApi;
import cn.braneria.yuebaidealer.api.IBasicApi;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.bean.LeaveBean;
import cn.braneria.yuebaidealer.config.MyApplication;

import rx.Observable;

public class LeaveApi extends BaseApi {

    static IBasicApi basicApi;

    private LeaveApi(Context context) {
        super(context);
    }

    public static Observable<LeaveBean> getOnLeaveRequestList(String userName, String status, String startPos, String step) {
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.getOnLeaveRequestList(MyApplication.getVersion(), userName, status, startPos, step);
    }

    /**
     * The method forwards refuseReasonDesc whatever status holds; it neither inspects status nor
     * drops the reason.
     */
    public static Observable<BaseBean> approveOnLeaveRequest(String userName, String requestId, String status, String refuseReasonDesc) {
        basicApi = BaseApi.createApi(IBasicApi.class);
        return basicApi.approveOnLeaveRequest(MyApplication.getVersion(), userName, requestId, status, refuseReasonDesc);
    }
}
