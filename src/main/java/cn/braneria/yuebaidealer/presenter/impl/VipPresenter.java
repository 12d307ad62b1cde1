/*
 * Requests VIP membership lists and sets a recommending employee through VipModel, passing results
 * to an IVipView through the VipOnListener callbacks. Each request shows loading, except
 * getStreetNewVipListByDate when status is not "init". It then checks connectivity, and when
 * offline it hides loading and shows a network-error toast. Each callback hides loading before
 * calling the view. The login phone is read once in the constructor, with the empty string as the
 * fallback, and is passed first to every model call.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.VipStationBean;
import cn.braneria.yuebaidealer.bean.VipStreetBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.model.IVipModel;
import cn.braneria.yuebaidealer.model.imp.VipModel;
import cn.braneria.yuebaidealer.presenter.IVipPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.view.IBaseView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

public class VipPresenter implements IVipPresenter, VipModel.VipOnListener {

    private Context context;
    private IVipView vipView;
    private IVipModel vipModel;
    private final String userName ;

    public VipPresenter(Context context, IVipView vipView) {
        this.vipView = vipView;
        this.context=context;
        vipModel=new VipModel(this);
        userName= (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE,
                context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE,"");
    }

    @Override
    public void getStationNewVipListByDate(String startDate, String endDate) {
        // Loading is shown before the connectivity check, so the offline branch always has a shown
        // indicator to hide.
        vipView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {

            vipView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            vipModel.getStationNewVipListByDate(userName,startDate,endDate);
        }
    }

    @Override
    public void getStreetNewVipListByDate(String startDate, String endDate,
                                          String emp_id,String list_start,String status) {
        if ("init".equals(status)){
            vipView.showLoading();
        }
        if (!HttpUtil.isNetworkAvailable(context)) {

            vipView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            vipModel.getStreetNewVipListByDate(userName,startDate,endDate,emp_id,list_start
                    , AppConfig.ORDER_STEP);
        }
    }

    @Override
    public void setVipRecommendEmp(String recharge_record_id, String emp_id, String recommend_employee_id) {
        vipView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {

            vipView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            vipModel.setVipRecommendEmp(userName,recharge_record_id,emp_id,recommend_employee_id);
        }

    }

    @Override
    public void onFailure(Throwable e) {
        vipView.hideLoading();
        e.printStackTrace();
    }

    @Override
    public void onFailure(String msg) {
        vipView.hideLoading();
        Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isEmpty() {
        vipView.hideLoading();

        Log.i("vip","isEmpty---------pre");
            vipView.isEmpty();
    }

    @Override
    public void onSuccessVipStationList(VipStationBean vipStationBeanList) {

        vipView.hideLoading();

        vipView.setVipDate(vipStationBeanList);
    }

    @Override
    public void onSuccessVipStreetList(List<VipStreetBean.DataBean> bean) {

        vipView.hideLoading();
        vipView.setVipDetail(bean);
    }

    @Override
    public void onSuccessCustomBalance() {
        vipView.hideLoading();
        vipView.setVipEmp();
    }

    /**
     * The screen contract used by the success and empty callbacks: one setter for the
     * station-level bean, one for the street-level list, and one no-argument completion signal.
     */
    public interface IVipView extends IBaseView {
        public void setVipDate(VipStationBean vipStationBeanList);
        public void setVipDetail(List<VipStreetBean.DataBean> bean);
        public void setVipEmp();
    }
}
