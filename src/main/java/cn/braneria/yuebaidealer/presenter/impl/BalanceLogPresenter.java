/*
 * Drives the company balance-log screen: request methods check the network and forward to
 * BalanceLogModel with the stored login phone, and the model's callbacks hide loading and hand
 * typed results to IBalanceLogView. The two paged lists show loading only when status is "init",
 * and both send AppConfig.ORDER_STEP to the model instead of the caller's status. Details and the
 * type list never show loading, though their callbacks still hide it. The view is used without
 * null checks, so it must be non-null.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.BalanceBean;
import cn.braneria.yuebaidealer.bean.BalanceDetailBean;
import cn.braneria.yuebaidealer.bean.BalanceLogBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.model.IBalanceLogModel;
import cn.braneria.yuebaidealer.model.imp.BalanceLogModel;
import cn.braneria.yuebaidealer.presenter.IBalancelogPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.view.IBaseView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

public class BalanceLogPresenter implements IBalancelogPresenter, BalanceLogModel.BalanceLogOnListener {
    private Context context;
    private final String userName;
    private IBalanceLogView balanceLogView;
    private IBalanceLogModel balanceLogModel;

    public BalanceLogPresenter(Context context, IBalanceLogView payHistoryView) {
        this.balanceLogView = payHistoryView;
        this.context = context;
        // The model receives this presenter as its listener, so all results come back through the
        // callbacks below.
        this.balanceLogModel = new BalanceLogModel(this);
        userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
    }


    @Override
    public void getCompanyBalanceLogOrType(List<BalanceBean.DataBean> balanceBeans) {
        balanceLogView.hideLoading();
        balanceLogView.setCompanyBalanceLogOrType(balanceBeans);
    }

    @Override
    public void getCompanyBalanceLog(BalanceLogBean.DataBean balanceLogBeans) {
        balanceLogView.hideLoading();
        balanceLogView.setCompanyBalanceLog(balanceLogBeans);
    }

    @Override
    public void getCompanyBalanceDetails(BalanceDetailBean.DataBean balanceDetailBeans) {
        balanceLogView.hideLoading();
        balanceLogView.setCompanyBalanceDetails(balanceDetailBeans);
    }

    @Override
    public void onFailure(Throwable e) {
        balanceLogView.hideLoading();
        e.printStackTrace();
    }

    @Override
    public void onFailure(String msg) {
        balanceLogView.hideLoading();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isEmpty() {
        balanceLogView.hideLoading();
        balanceLogView.isEmpty();
    }

    @Override
    public void getCompanyBalanceLogByMonth(String startPos, String status) {
        // 显示加载中的loading视图
        if ("init".equals(status)) {
            // Only the first page ("init") shows loading; paging calls with any other status load
            // without it.
            balanceLogView.showLoading();
        }

        if (!HttpUtil.isNetworkAvailable(context)) {
            // Hides loading in case the "init" branch just showed it.
            balanceLogView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            // startPos selects the page; the caller's status is not sent, and AppConfig.ORDER_STEP
            // goes in its place.
            balanceLogModel.getCompanyBalanceLogByMonth(userName, startPos, AppConfig.ORDER_STEP);
        }
    }

    @Override
    public void getCompanyBalanceLog(String year, String month, String keyword, String type, String startPos, String status) {
        // 显示加载中的loading视图
        if ("init".equals(status)) {
            balanceLogView.showLoading();
        }

        if (!HttpUtil.isNetworkAvailable(context)) {
            balanceLogView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            // Same paging rule as the monthly log, with year, month, keyword and type as filters.
            balanceLogModel.getCompanyBalanceLog(userName, year, month, keyword, type, startPos, AppConfig.ORDER_STEP);
        }
    }

    @Override
    public void getCompanyBalanceDetails(String id) {

        // No loading is shown for a details lookup, and a missing network only toasts.
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            balanceLogModel.getCompanyBalanceDetails(userName, id);
        }
    }

    @Override
    public void getCompanyBalanceTypeList() {

        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            balanceLogModel.getCompanyBalanceTypeList(userName);
        }
    }

    public interface IBalanceLogView extends IBaseView {
        void setCompanyBalanceDetails(BalanceDetailBean.DataBean balanceDetailBeans);

        void setCompanyBalanceLog(BalanceLogBean.DataBean balanceLogBeans);

        void setCompanyBalanceLogOrType(List<BalanceBean.DataBean> balanceBeans);
    }

}
