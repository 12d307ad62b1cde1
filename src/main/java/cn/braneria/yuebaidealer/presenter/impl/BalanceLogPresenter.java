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

/**
 * Connects the balance log view to BalanceLogModel; the view is required, since it is used without
 * null checks.
 */
public class BalanceLogPresenter implements IBalancelogPresenter, BalanceLogModel.BalanceLogOnListener {
    private Context context;
    /**
     * Read once at construction from the auto-login preferences, defaulting to an empty string.
     */
    private final String userName;
    private IBalanceLogView deviceView;
    private IBalanceLogModel deviceModel;

    public BalanceLogPresenter(Context context, IBalanceLogView payHistoryView) {
        this.deviceView = payHistoryView;
        this.context = context;
        this.deviceModel = new BalanceLogModel(this);
        userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
    }


    @Override
    public void getCompanyBalanceLogOrType(List<BalanceBean.DataBean> balanceBeans) {
        deviceView.hideLoading();
        deviceView.setCompanyBalanceLogOrType(balanceBeans);
    }

    @Override
    public void getCompanyBalanceLog(BalanceLogBean.DataBean balanceLogBeans) {
        deviceView.hideLoading();
        deviceView.setCompanyBalanceLog(balanceLogBeans);
    }

    @Override
    public void getCompanyBalanceDetails(BalanceDetailBean.DataBean balanceDetailBeans) {
        deviceView.hideLoading();
        deviceView.setCompanyBalanceDetails(balanceDetailBeans);
    }

    /**
     * Network or parsing errors only hide the loading view; the user gets no message.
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
    public void getCompanyBalanceLogByMonth(String startPos, String status) {
        // 显示加载中的loading视图
        if ("init".equals(status)) {
            deviceView.showLoading();
        }

        if (!HttpUtil.isNetworkAvailable(context)) {
            deviceView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            // The status argument only controls loading; the model always receives
            // AppConfig.ORDER_STEP in its place.
            deviceModel.getCompanyBalanceLogByMonth(userName, startPos, AppConfig.ORDER_STEP);
        }
    }

    @Override
    public void getCompanyBalanceLog(String year, String month, String keyword, String type, String startPos, String status) {
        // 显示加载中的loading视图
        if ("init".equals(status)) {
            deviceView.showLoading();
        }

        if (!HttpUtil.isNetworkAvailable(context)) {
            deviceView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            // As above, filters pass through unchanged and the model's status is fixed to
            // AppConfig.ORDER_STEP.
            deviceModel.getCompanyBalanceLog(userName, year, month, keyword, type, startPos, AppConfig.ORDER_STEP);
        }
    }

    @Override
    public void getCompanyBalanceDetails(String id) {

        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            deviceModel.getCompanyBalanceDetails(userName, id);
        }
    }

    @Override
    public void getCompanyBalanceTypeList() {

        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            deviceModel.getCompanyBalanceTypeList(userName);
        }
    }

    /**
     * View callbacks for the balance log: entry details, one log page, and the monthly or type
     * list.
     */
    public interface IBalanceLogView extends IBaseView {
        void setCompanyBalanceDetails(BalanceDetailBean.DataBean balanceDetailBeans);

        void setCompanyBalanceLog(BalanceLogBean.DataBean balanceLogBeans);

        void setCompanyBalanceLogOrType(List<BalanceBean.DataBean> balanceBeans);
    }

}
