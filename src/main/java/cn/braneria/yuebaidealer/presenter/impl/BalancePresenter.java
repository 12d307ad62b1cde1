/*
 * Connects the balance screen to BalanceModel: it reads the balance, pages through withdrawal
 * records and submits withdrawal requests, reading the login phone from shared preferences on each
 * call. Results return through the CrashOnListener callbacks, which hide loading and forward to
 * IBalanceView. A successful balance read is also saved to shared preferences under
 * AppConfig.BALANCE_MONEY before the view gets it.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CrashRecordBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.model.IBalanceModel;
import cn.braneria.yuebaidealer.model.imp.BalanceModel;
import cn.braneria.yuebaidealer.presenter.IBalancePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.view.IBalanceView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

public class BalancePresenter implements IBalancePresenter, BalanceModel.CrashOnListener {
    private IBalanceView balanceView;
    private Context context;
    private IBalanceModel mBalanceModel;

    public BalancePresenter(Context context, IBalanceView balanceView) {
        this.balanceView = balanceView;
        this.context = context;
        this.mBalanceModel = new BalanceModel(this);
    }

    @Override
    public void onFailure(Throwable e) {
        balanceView.hideLoading();
        e.printStackTrace();
    }

    @Override
    public void onCrashRecordSuccess(List<CrashRecordBean.WithdrawMoneyListBean> crashRecordBean) {
        balanceView.hideLoading();
        balanceView.setCrashRecordData(crashRecordBean);
    }

    @Override
    public void onFailure(String msg) {
        balanceView.hideLoading();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCrashSuccess(String balanceDetailBeans) {
        balanceView.hideLoading();
        // Stores the balance string under AppConfig.SHARED_PATH before updating the view, so the
        // saved copy is already current when the view shows it.
        SharedPreferencesUtil.put(AppConfig.SHARED_PATH, context, AppConfig.BALANCE_MONEY, balanceDetailBeans);
        balanceView.setCrashData(balanceDetailBeans);
    }

    @Override
    public void isEmpty() {
        balanceView.hideLoading();
        balanceView.isEmpty();
    }

    @Override
    public void getBalance() {
        //显示加载中的loading视图
        balanceView.showLoading();
        // getBalance skips the network check the other requests make and always shows loading,
        // leaving the model's callbacks to hide it.
        String userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
        mBalanceModel.getBalance(userName, context);
    }

    @Override
    public void getWithdrawMoneyList(String startPos, String status) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            // 显示加载中的loading视图
            if ("init".equals(status)) {
                // Only the first page ("init") shows loading.
                balanceView.showLoading();
            }
            String userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
            // The status argument is not forwarded; AppConfig.ORDER_STEP is sent with startPos.
            mBalanceModel.getWithdrawMoneyList(userName, startPos, AppConfig.ORDER_STEP);
        }
    }

    @Override
    public void withdrawMoneyApplication(String withdrawMoney) {
        // Loading is shown before the network check, so the offline branch must hide it again.
        balanceView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            balanceView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            String userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
            mBalanceModel.withdrawMoneyApplication(userName, withdrawMoney);
        }
    }
}
