/*
 * Sends account-settings requests through PassModel: password change, factory position check and
 * factory Bluetooth setting. It reads the user phone from the auto-login preferences on every call
 * instead of caching it. When offline, a call only toasts the net_error string. PassModel replies
 * through PassOnListener, and those replies are passed to the IPassView defined here.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.model.IPassModel;
import cn.braneria.yuebaidealer.model.imp.PassModel;
import cn.braneria.yuebaidealer.presenter.IPassPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

public class PassPresenter implements IPassPresenter,PassModel.PassOnListener{
    private IPassModel iPassModel;
    private IPassView iPassView;
    private Context context;


    /**
     * This is a standalone view contract with its own loading methods; it does not extend
     * IBaseView.
     */
    public interface IPassView{
        void onSuccess();
        void onFailure();
        void showLoading();
        void hideLoading();

    }

    public PassPresenter(Context context,IPassView iPassView){
        this.context = context;
        this.iPassView = iPassView;
        this.iPassModel = new PassModel(this);
    }

    @Override
    public void onSuccess() {
        // Success is forwarded without calling hideLoading, so the view must clear the indicator
        // itself.
        iPassView.onSuccess();
    }

    @Override
    public void onFailure(String msg) {
        // A failure with a message hides the indicator, toasts the message, then notifies the
        // view, while a thrown error below only hides the indicator.
        iPassView.hideLoading();
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        iPassView.onFailure();
    }

    @Override
    public void onFailure(Throwable e) {
        iPassView.hideLoading();

    }

    @Override
    public void modifyPassword(String oldPassword,String newPassword) {

        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            iPassView.showLoading();
            iPassModel.passwd((String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, ""),oldPassword,newPassword);
        }
    }

    @Override
    public void chkFactoryPosition(String lat, String lng) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            // This request shows no loading indicator, unlike the other two.
            iPassModel.chkFactoryPosition((String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, ""), lat, lng);
        }
    }

    @Override
    public void setFactoryBluetooth(String  act,String mac) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            iPassView.showLoading();
            iPassModel.setFactoryBluetooth((String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, ""),act,mac);
        }
    }
}
