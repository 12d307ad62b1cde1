/*
 * Loads real-time order lists for a street or for one employee through RealTimeOrderModel, sending
 * the user phone read from preferences at construction. Both request methods show the loading
 * indicator before checking the network, so the offline branch must hide it again. Success
 * callbacks give the view typed lists through setDate or setDateEmp and then hide the indicator.
 * Failures and empty results hide it first.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderListRealTimeBean;
import cn.braneria.yuebaidealer.bean.OrderRealTimeEmpBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.model.IRealTimeModel;
import cn.braneria.yuebaidealer.model.imp.RealTimeOrderModel;
import cn.braneria.yuebaidealer.presenter.IRealOrderPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.view.IBaseView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

public class RealOrderPresenter implements IRealOrderPresenter,RealTimeOrderModel.RealTimeOrderOnListener {

    private IRealOrderView realOrderView;
    private Context context;
    private IRealTimeModel realTimeModel;
    private final String userName;


    public RealOrderPresenter(Context context, IRealOrderView realOrderView) {
        this.realOrderView = realOrderView;
        this.context = context;
        this.realTimeModel = new RealTimeOrderModel(this);
        this.userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
    }



    @Override
    public void onFailure(Throwable e) {
        realOrderView.hideLoading();
        // Prints the trace only, so no message reaches the user for a thrown error.
        e.printStackTrace();
    }

    @Override
    public void onFailure(String msg) {
        realOrderView.hideLoading();
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isEmpty() {
        realOrderView.hideLoading();
        // Writes an info line under the "vip" tag to the Android log before forwarding the empty
        // state.
        Log.i("vip","isEmpty---------pre");
        realOrderView.isEmpty();
    }

    @Override
    public void getOrderListRealTime(String streetId) {
       realOrderView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            realOrderView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            realTimeModel.getOrderListRealTime(userName, streetId);
        }
    }

    @Override
    public void getOrderListRealTimeByEmp(String empTel) {
        realOrderView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            realOrderView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            realTimeModel.getOrderListRealTimeByEmp(userName, empTel);
        }
    }


    @Override
    public void onSuccessVipStreetList(List<OrderListRealTimeBean.DataBean> bean) {
        // Data is handed to the view before the indicator is hidden, the reverse of the order used
        // by the failure callbacks.
        realOrderView.setDate(bean);
        realOrderView.hideLoading();
    }

    @Override
    public void onSuccessOrderRealTimeEmPList(List<OrderRealTimeEmpBean.DataBean.DateListBean> bean) {

        // The employee variant receives the nested DateListBean items, not the DataBean list used
        // for streets.
        realOrderView.setDateEmp(bean);
        realOrderView.hideLoading();
    }


    /**
     * Adds the two list setters on top of IBaseView, which supplies the showLoading, hideLoading
     * and isEmpty calls used above.
     */
    public interface IRealOrderView extends IBaseView {
        void setDate(List<OrderListRealTimeBean.DataBean> bean);

        void setDateEmp(List<OrderRealTimeEmpBean.DataBean.DateListBean> bean);
    }
}
