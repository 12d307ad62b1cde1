/*
 * Sends leave-request list and approval calls to LeaveModel after a connectivity check, attaching
 * the stored login phone read fresh from shared preferences each time. Model results come back
 * through the LeaveOnListener callbacks on this object. Every view access inside those callbacks
 * is guarded against null. onApproveLeaveSuccess has an empty body, so an approval's success
 * produces no view update from here.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.LeaveBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.model.ILeaveModel;
import cn.braneria.yuebaidealer.model.imp.LeaveModel;
import cn.braneria.yuebaidealer.presenter.IBasePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.view.ILeaveView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

/**
 * Presenter for leave requests. With the single-argument constructor leaveView stays null, so
 * callbacks skip the view.
 */
public class LeavePresenter implements IBasePresenter, LeaveModel.LeaveOnListener {
    private ILeaveModel leaveModel;
    private ILeaveView leaveView;
    private Context context;

    public LeavePresenter(Context context, ILeaveView leaveView) {
        this.leaveView = leaveView;
        this.context = context;
        leaveModel = new LeaveModel(this);
    }
    /**
     * leaveView is left null here, so callbacks skip the view; failure messages still appear as
     * toasts through context.
     */
    public LeavePresenter(Context context) {
        this.context = context;
        leaveModel = new LeaveModel(this);
    }

    @Override
    public void onGetLeaveListSuccess(List<LeaveBean.DataBean> leaveBean) {
        // Hides loading, so an "init" load drops its indicator once data arrives.
        if (leaveView != null) {
            leaveView.hideLoading();
            leaveView.setData(leaveBean);
        }
    }

    @Override
    public void onApproveLeaveSuccess() {
    }

    @Override
    public void onFailure(Throwable e) {
        if (leaveView != null) {
            leaveView.hideLoading();
        }
        e.printStackTrace();
    }

    /**
     * The toast uses only context, so it is shown whether or not a view is attached.
     */
    @Override
    public void onFailure(String msg) {
        if (leaveView != null) {
            leaveView.hideLoading();
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike the other presenters, this only hides loading and does not tell the view the list is
     * empty.
     */
    @Override
    public void isEmpty() {
        if (leaveView != null) {
            leaveView.hideLoading();
        }
    }


    /**
     * statu is the filter forwarded to the model, while status only decides whether loading is
     * shown, and only for "init".
     */
    @Override
    public void getOnLeaveRequestList(String statu, String startPos, String status) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            if ("init".equals(status)) {
                leaveView.showLoading();
            }
            String userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context,
                    AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
            leaveModel.getOnLeaveRequestList(userName, statu, startPos, AppConfig.ORDER_STEP);
        }
    }

    /**
     * requestId, status and refuseReasonDesc are forwarded as given, and no loading indicator is
     * shown for an approval.
     */
    @Override
    public void approveOnLeaveRequest(String requestId, String status, String refuseReasonDesc) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            String userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context,
                    AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
            leaveModel.approveOnLeaveRequest(userName, requestId, status, refuseReasonDesc);
        }
    }
}
