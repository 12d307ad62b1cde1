/*
 * Connects a device screen to DeviceModel. Each request method checks connectivity first; offline,
 * it only shows a network-error toast. Online, it reads the stored login phone from shared
 * preferences on every call and forwards it, with the arguments, to the model. Results return
 * through the DeviceOnListener callbacks, each of which hides loading before updating IDeviceView.
 * Only getDeviceList with status "init" shows the indicator, and it does so after the connectivity
 * check, so the offline branch has nothing to hide.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.DeviceBean;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.model.IDeviceModel;
import cn.braneria.yuebaidealer.model.imp.DeviceModel;
import cn.braneria.yuebaidealer.presenter.IDevicePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.view.IDeviceView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

public class DevicePresenter implements IDevicePresenter, DeviceModel.DeviceOnListener {
    private IDeviceModel deviceModel;
    private IDeviceView deviceView;
    private Context context;

    public DevicePresenter(Context context, IDeviceView deviceView) {
        this.deviceView = deviceView;
        this.context = context;
        // Registering this as the listener routes model results into the callback methods below.
        deviceModel = new DeviceModel(this);
    }


    @Override
    public void onGetDeviceListSuccess(List<DeviceBean.DataBean> deviceBean) {
        deviceView.hideLoading();
        deviceView.setDataDevice(deviceBean);
    }

    /**
     * Carries no data and only tells the view to refresh its device info.
     */
    @Override
    public void onsetDeviceInfo() {
        deviceView.hideLoading();
        deviceView.setDeviceInfo();
    }

    @Override
    public void onGetDeviceOwnerList(List<StreetBean.DataBean> empBean) {
        deviceView.hideLoading();
        deviceView.setDataOwnerList(empBean);
    }

    /**
     * The Throwable variant only logs after hiding loading, while the String variant shows the
     * message as a toast.
     */
    @Override
    public void onFailure(Throwable e) {
        deviceView.hideLoading();
        e.printStackTrace();
    }

    @Override
    public void onFailure(String msg) {
        deviceView.hideLoading();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isEmpty() {
        deviceView.hideLoading();
        deviceView.isEmpty();
    }

    @Override
    public void getDeviceList(String keyWord, String startPos, String status) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            if ("init".equals(status)) {
                deviceView.showLoading();
            }
            // The login is read fresh on each call rather than cached, so a value saved after
            // construction is used.
            String userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
            deviceModel.getDeviceList(userName, keyWord, startPos, AppConfig.ORDER_STEP);
        }
    }

    /**
     * devCode, status and empId pass through unchanged, and no loading indicator is shown for this
     * update.
     */
    @Override
    public void setDeviceInfo(String devCode, String status, String empId) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            String userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
            deviceModel.setDeviceInfo(userName, devCode, status, empId);
        }
    }


    /**
     * 设备负责人列表
     */
    @Override
    public void getDeviceOwnerList() {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            String userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
            // Needs only the login; the owner list reaches the view as StreetBean.DataBean entries
            // through onGetDeviceOwnerList.
            deviceModel.getDeviceOwnerList(userName);
        }

    }

}
