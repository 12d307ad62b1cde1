/*
 * Bridges an attendance screen and AttendanceModel: each request checks the network, shows loading
 * and forwards to the model with the login phone read once at construction, and the model calls
 * back here to hide loading and pass results to the view. Every view call is null-checked, so the
 * one-argument constructor can run requests with no screen attached. The status of the last
 * empAttendance call is kept so a failure with status "2" also shows the empty state.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.AttendanceListBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.model.IAttendanceModel;
import cn.braneria.yuebaidealer.model.imp.AttendanceModel;
import cn.braneria.yuebaidealer.presenter.IAttendancePresentre;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.view.IBaseView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

public class AttendancePresenter implements IAttendancePresentre, AttendanceModel.AttendanceOnListener {
    private Context context;
    private IAttendanceView iAttendanceView;
    private IAttendanceModel iAttendanceModel;
    /**
     * Set by empAttendance and read by onFailure(String); getAttendanceList leaves it unchanged,
     * so a list failure is judged by the last attendance status.
     */
    private String status;
    private final String userName;

    public AttendancePresenter(Context context, IAttendanceView iAttendanceView) {
        this.context = context;
        this.iAttendanceView = iAttendanceView;
        // Falls back to an empty string when no login phone is stored, and that value is sent to
        // the model as is.
        userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
        this.iAttendanceModel = new AttendanceModel(this, context);
    }

    /**
     * With no view, success callbacks do nothing and only string failures reach the user, as a
     * toast.
     */
    public AttendancePresenter(Context context) {
        this.context = context;
        userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
        this.iAttendanceModel = new AttendanceModel(this, context);
    }

    @Override
    public void onSuccess() {
        if (iAttendanceView != null) {
            iAttendanceView.hideLoading();
            iAttendanceView.onSuccess();
        }
    }

    @Override
    public void onSuccess(AttendanceListBean attendanceListBean) {
        if (iAttendanceView != null) {
            iAttendanceView.hideLoading();
            iAttendanceView.onSuccess(attendanceListBean);
        }
    }

    @Override
    public void isEmpty() {
    }

    @Override
    public void onFailure(String msg) {
        if (iAttendanceView != null) {
            iAttendanceView.hideLoading();
        }
        // Status "2" requests show the empty state on failure in addition to the toast.
        if ("2".equals(status) && iAttendanceView != null) {
            iAttendanceView.isEmpty();
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Throwable e) {
        if (iAttendanceView != null) {
            iAttendanceView.hideLoading();
        }
        // Throwable failures are only logged; no message reaches the user.
        e.printStackTrace();
    }

    @Override
    public void empAttendance(String attendanceType, String longitude, String latitude, String token, String startDate, String endDate, String reason, String status) {
        // Stored before the network check, so it changes even when no request is sent.
        this.status = status;
        // Offline, the request is dropped before loading is shown, so there is nothing to hide.
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            if (iAttendanceView != null) {
                iAttendanceView.showLoading();
            }
            iAttendanceModel.empAttendance(userName, attendanceType, longitude, latitude, token, startDate, endDate, reason, status);
        }
    }

    @Override
    public void getAttendanceList(String status) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            if (iAttendanceView != null) {
                iAttendanceView.showLoading();
            }
            iAttendanceModel.getAttendanceList(userName, status);
        }
    }

    public interface IAttendanceView extends IBaseView {
        void onSuccess();

        void onSuccess(AttendanceListBean attendanceListBean);
    }
}
