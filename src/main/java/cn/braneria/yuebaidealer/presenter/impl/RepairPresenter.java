/*
 * Connects a repair-order screen to a RepairModel. Each request method shows the loading indicator
 * and checks connectivity. When offline it hides the indicator and shows a network-error toast;
 * otherwise it forwards its arguments to the model, with the stored login phone added as the first
 * one. The model reports back through the RepairOnListener callbacks here, and each of those hides
 * the indicator before passing data to the IRepairView or showing a message. The login value is
 * read once, at construction, and every request shares it.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.DevListForRepairBean;
import cn.braneria.yuebaidealer.bean.FixOrderDetailBean;
import cn.braneria.yuebaidealer.bean.FixOrderListBean;
import cn.braneria.yuebaidealer.bean.PartsListBean;
import cn.braneria.yuebaidealer.bean.RepairApplyInfoBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.model.IRepairModel;
import cn.braneria.yuebaidealer.model.imp.RepairModel;
import cn.braneria.yuebaidealer.presenter.IRepairPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.view.IBaseView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class RepairPresenter implements IRepairPresenter, RepairModel.RepairOnListener {

    /**
     * Used for the connectivity check, for toasts and for looking up the net_error string
     * resource.
     */
    private Context context;
    private RepairPresenter.IRepairView repairView;
    /**
     * Built with this presenter as its listener, which is how the model's results reach the
     * callbacks below.
     */
    private IRepairModel repairModel;
    /**
     * Final and set once in the constructor, so a login saved after this presenter was built is
     * not seen until a new presenter is created.
     */
    private final String userName ;

    public RepairPresenter(Context context, RepairPresenter.IRepairView repairView) {
        this.repairView = repairView;
        this.context=context;
        // The model gets this presenter as its listener, so it can call the callbacks below.
        repairModel=new RepairModel(this);
        // Falls back to the empty string when nothing is saved under the auto-login key, and
        // requests are then sent with that empty value.
        userName= (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE,
                context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE,"");
    }
    @Override
    public void onFailure(Throwable e) {
        repairView.hideLoading();
        e.printStackTrace();
    }

    @Override
    public void onFailure(String msg) {
        repairView.hideLoading();
        Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isEmpty() {
        repairView.hideLoading();
        repairView.isEmpty();
    }

    @Override
    public void onSuccess() {
        repairView.hideLoading();
    repairView.setDate();
    }

    @Override
    public void onSuccess(String stationName) {
        repairView.hideLoading();
        repairView.setDate(stationName);
    }

    @Override
    public void onSuccessFixOrderList(List<FixOrderListBean.DataBean> dataBeanList) {

        repairView.hideLoading();
        repairView.setFixOrderList(dataBeanList);
    }

    @Override
    public void onSuccessFixOrderDetail(FixOrderDetailBean bean) {
        repairView.hideLoading();
        repairView.setFixOrderDetail(bean);
    }

    @Override
    public void onSuccessRepairApplyInfo(RepairApplyInfoBean bean) {
        repairView.hideLoading();
        repairView.setRepairApplyInfo(bean);
    }

    @Override
    public void onSuccessDevListForRepair(DevListForRepairBean bean) {
        repairView.hideLoading();
        repairView.setDevListForRepair(bean);
    }

    @Override
    public void onSuccessPartsList(List<PartsListBean.DataBean> dataBeanList) {
        repairView.hideLoading();
        repairView.setPartsList(dataBeanList);
    }

    @Override
    public void devRepairApply(String devType, String des, String photo1, String photo2) {
        repairView.showLoading();
        // Connectivity is checked only at call time; once the request is handed to the model, the
        // indicator stays up until one of the listener callbacks above hides it.
        if (!HttpUtil.isNetworkAvailable(context)) {
            repairView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            repairModel.devRepairApply(userName,devType,des,photo1,photo2);
        }
    }

    @Override
    public void fixFeedback(String fixId, String content) {
        repairView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            repairView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            repairModel.fixFeedback(userName,fixId,content);
        }
    }

    @Override
    public void getFixOrderList( String status, String dateType, String startMonth, String i) {
        if ("init".equals(i)){
            repairView.showLoading();
        }
        if (!HttpUtil.isNetworkAvailable(context)) {
            repairView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            // The caller chooses the status, date type and start value, but the last argument is
            // always the fixed AppConfig.ORDER_STEP.
            repairModel.getFixOrderList(userName,status,dateType,startMonth, AppConfig.ORDER_STEP);
        }
    }

    @Override
    public void getFixOrderDetail(String fixId) {
        repairView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            repairView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            repairModel.getFixOrderDetail(userName,fixId);
        }
    }

    @Override
    public void getRepairApplyInfo() {
        repairView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            repairView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            repairModel.getRepairApplyInfo(userName);
        }
    }

    @Override
    public void getDevListForRepair(String startMonth, String step) {

        repairView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            repairView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            repairModel.getDevListForRepair(userName,startMonth,step);
        }
    }

    @Override
    public void checkOpenDevRight(String fixId) {
        repairView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            repairView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            repairModel.checkOpenDevRight(userName,fixId);
        }
    }

    @Override
    public void grantOpenDev(String deviceId) {
        repairView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            repairView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            repairModel.grantOpenDev(userName,deviceId);
        }
    }

    @Override
    public void confirmFixed(String fixId, String result, String photo1, String photo2) {
        repairView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            repairView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            repairModel.confirmFixed(userName,fixId,result,photo1,photo2);
        }
    }

    @Override
    public void changeFixOrderStatus(String fixId, String status) {
        repairView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            repairView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            repairModel.changeFixOrderStatus(userName,fixId,status);
        }
    }

    @Override
    public void devRepairFinish(String fixId, String result, RequestBody requestBody) {
        repairView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            repairView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            repairModel.devRepairFinish(userName,fixId,result,requestBody);
        }
    }

    @Override
    public void getPartsList( String classType, String partsType) {
        repairView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            repairView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            repairModel.getPartsList(userName,classType,partsType);
        }
    }

    @Override
    public void getChangeOwner(String fixId) {
        repairView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            repairView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            repairModel.getChangeOwner(userName,fixId);
        }
    }

    @Override
    public void changeFixOwner(String fixId,String toId,String toName,String phone) {
        repairView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            repairView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            repairModel.changeFixOwner(userName,fixId,toId,toName,phone);
        }
    }

    /**
     * The screen contract the listener callbacks write to. The two setDate overloads separate
     * completion with no data from completion that carries a station name.
     */
    public interface IRepairView extends IBaseView {
         void setDate();
        void setDate(String starStationName);
        void setFixOrderList(List<FixOrderListBean.DataBean> data);
        void setFixOrderDetail(FixOrderDetailBean bean);
        void setRepairApplyInfo(RepairApplyInfoBean bean);
        void setDevListForRepair(DevListForRepairBean bean);
        void setPartsList(List<PartsListBean.DataBean> dataBeanList);
    }
}
