/*
 * Fetches street recharge statistics and street member lists, and reads and changes recommending
 * employees, by forwarding requests to RechargeModel. Each request sends the user phone read from
 * preferences at construction. Every request checks connectivity and toasts net_error when
 * offline. Each success callback hides the loading indicator and then passes its typed result to
 * one matching IRechargeView setter, so the view never has to cast.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.RechargeBean;
import cn.braneria.yuebaidealer.bean.RechargeDetailBean;
import cn.braneria.yuebaidealer.bean.RecommendBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.model.IRechargeModel;
import cn.braneria.yuebaidealer.model.imp.RechargeModel;
import cn.braneria.yuebaidealer.presenter.IRechargePresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.view.IBaseView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

public class RechargePresenter implements IRechargePresenter, RechargeModel.RechargeOnListener {

    private IRechargeView rechargeView;
    private Context context;
    private IRechargeModel rechargeModel;
    private final String userName;


    public RechargePresenter(Context context, IRechargeView rechargeView) {
        this.rechargeView = rechargeView;
        this.context = context;
        this.rechargeModel = new RechargeModel(this);
        this.userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
    }



    @Override
    public void onFailure(Throwable e) {
        rechargeView.hideLoading();
        e.printStackTrace();
    }

    @Override
    public void onFailure(String msg) {
        rechargeView.hideLoading();
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isEmpty() {
        rechargeView.hideLoading();
        rechargeView.isEmpty();
    }

    @Override
    public void getStreetRechargeListByDate(String startDate, String endDate) {
        // The indicator is shown before the network check, so the offline branch hides it again.
        rechargeView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            rechargeView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            rechargeModel.getStreetRechargeListByDate(userName, startDate, endDate);
        }
    }

    @Override
    public void getStreetMemberListByDate(String startDate, String endDate,String streetId,String startPos,String status) {
        // Only a status of exactly "init" shows the indicator. Any other value, null included,
        // calls the model without it, while the offline branch still calls hideLoading.
        if ("init".equals(status)) {
            rechargeView.showLoading();
        }
        if (!HttpUtil.isNetworkAvailable(context)) {
            rechargeView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            // startPos comes from the caller, while the step is the fixed AppConfig.ORDER_STEP,
            // the same constant OrderPresenter sends with its order list request.
            rechargeModel.getStreetMemberListByDate(userName, startDate, endDate,streetId,startPos,AppConfig.ORDER_STEP);
        }
    }

    @Override
    public void getRecommendEmpList(String skipEmpId) {
        rechargeView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            rechargeView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            // skipEmpId is forwarded unchanged after the user phone.
            rechargeModel.getRecommendEmpList(userName,skipEmpId);
        }
    }


    @Override
    public void setRecommendEmp(String oldEmpId, String newEmpId, String rechargeRecordId) {
        rechargeView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            rechargeView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            // All three identifiers are forwarded unchanged after the user phone, in the order
            // oldEmpId, newEmpId, rechargeRecordId.
            rechargeModel.setRecommendEmp(userName,oldEmpId,newEmpId,rechargeRecordId);
        }
    }

    @Override
    public void onSuccessRechargeStreetList(RechargeBean bean) {
        rechargeView.hideLoading();
        rechargeView.setRechargeList(bean);
    }

    @Override
    public void onSuccessStreetMemberList(List<RechargeDetailBean.DataBean> bean) {
        rechargeView.hideLoading();
        rechargeView.setRechargeDetailList(bean);
    }

    @Override
    public void onSuccessEmpList(List<RecommendBean.DataBean> bean) {
        rechargeView.hideLoading();
        rechargeView.setEmpList(bean);
    }
    @Override
    public void onSuccessEmp() {
        rechargeView.hideLoading();
        rechargeView.setEmp();
    }



    /**
     * Each setter matches one success callback above: the street recharge bean, the member list,
     * the employee list and the no-payload reply.
     */
    public interface IRechargeView extends IBaseView {
        void setRechargeList(RechargeBean bean);
        void setRechargeDetailList(List<RechargeDetailBean.DataBean> bean);
        void setEmpList(List<RecommendBean.DataBean> bean);
        void setEmp();
    }
}
