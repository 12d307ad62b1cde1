/*
 * Connects a customer-detail screen to CustomModel. Each request method shows the loading
 * indicator and checks connectivity. Offline, it hides the indicator and shows a network-error
 * toast. Online, it forwards the arguments to the model, prefixed with the stored login phone. The
 * model reports back through the CustomCarListener callbacks on this object, and each callback
 * hides loading and hands its result to the matching IcustomView setter. The paged lists (orders,
 * coupons, comments) show loading only for the "init" status and pass AppConfig.ORDER_STEP
 * alongside startPos.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CouponBean;
import cn.braneria.yuebaidealer.bean.CustomCarBean;
import cn.braneria.yuebaidealer.bean.CustomCommentBean;
import cn.braneria.yuebaidealer.bean.CustomCommentResultBean;
import cn.braneria.yuebaidealer.bean.CustomOrderBean;
import cn.braneria.yuebaidealer.bean.CustomdeatailBean;
import cn.braneria.yuebaidealer.bean.RechargeTypeBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.model.ICustomModel;
import cn.braneria.yuebaidealer.model.imp.CustomModel;
import cn.braneria.yuebaidealer.presenter.ICustomPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.view.IBaseView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

public class CustomPresenter implements ICustomPresenter, CustomModel.CustomCarListener {
    private ICustomModel customModel;
    private IcustomView customView;
    private Context context;
    /**
     * Login phone, read from shared preferences once, in the constructor, so a value saved later
     * is not seen by this instance; every model call sends it as its first argument.
     */
    private final String userName;

    public CustomPresenter( Context context,IcustomView customView ) {
        this.customView = customView;
        this.context = context;
        // Passing this as the listener routes every model result into the callback methods below.
        customModel = new CustomModel(this);
        userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context,
                AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
    }


    /**
     * Exception path: hides loading and only logs the stack trace, so the user sees no message.
     */
    @Override
    public void onFailure( Throwable e ) {
        customView.hideLoading();
        e.printStackTrace();
    }

    /**
     * Server-side failure path: the message text reaches the user as a short toast after loading
     * is hidden.
     */
    @Override
    public void onFailure( String msg ) {
        customView.hideLoading();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the model when there is no data; the view decides how to present the empty state.
     */
    @Override
    public void isEmpty() {
        customView.hideLoading();
        customView.isEmpty();
    }

    /**
     * Single-shot pattern shared by the next methods: showLoading runs before the connectivity
     * check, so the offline branch must hide it again. Online, loading stays up until one of the
     * callbacks hides it.
     */
    @Override
    public void getTelByCar(String activityId) {
        customView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            customView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            customModel.getTelByCar(userName,activityId);
        }
    }

    /**
     * 会员卡详情
     * */
    @Override
    public void getUserDetails(String customerTel) {
        customView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            customView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            customModel.getUserDetails(userName,customerTel);
        }
    }

    /**
     * name, customerTel and comments are forwarded unchanged after the login value.
     */
    @Override
    public void addUserComments(String name,String customerTel,String comments){
        customView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            customView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            customModel.addUserComments(userName,name,customerTel,comments);
        }
    };

    /**
     * money and rechargeType stay strings and are forwarded without parsing or validation here.
     */
    @Override
    public void rechargeForUser(String customerTel, String rechargeType, String money, String comments){
        customView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            customView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            customModel.rechargeForUser(userName, customerTel, rechargeType, money, comments);
        }
    }

    /**
     * @param status: "init" 第一次加载，显示加载框
     * @param startPos: 0  1  2  3...
     * */
    @Override
    public void getUserOrders(String customerTel,String orderType,String startPos,String status){
        // For a later page, for example startPos "1" with a status other than "init", no indicator
        // is shown, but the callbacks still call hideLoading.
        if ("init".equals(status)) {
            customView.showLoading();
        }
        // Like the single-shot requests, this offline branch hides loading again, so an "init"
        // call made offline does not leave the indicator showing.
        if (!HttpUtil.isNetworkAvailable(context)) {
            customView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            // Unlike the coupon and comment lists, this request also carries orderType.
            customModel.getUserOrders(userName,customerTel,orderType,startPos, AppConfig.ORDER_STEP);
        }
    }

    /**
     * @param status: "init" 第一次加载，显示加载框
     * @param startPos: 0  1  2  3...
     * */
    @Override
    public void getUserCoupons(String customerTel,String startPos,String status){
        // Same paging rule as getUserOrders: only "init" shows loading, and going offline hides
        // it again.
        if ("init".equals(status)) {
            customView.showLoading();
        }
        if (!HttpUtil.isNetworkAvailable(context)) {
            customView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            customModel.getUserCoupons(userName,customerTel,startPos, AppConfig.ORDER_STEP);
        }
    }


    /**
     * @param status: "init" 第一次加载，显示加载框
     * @param startPos: 0  1  2  3...
     * */
    @Override
    public void getUserComments(String customerTel,String startPos,String status){
        // Same paging rule as getUserOrders: only "init" shows loading, and going offline hides
        // it again.
        if ("init".equals(status)) {
            customView.showLoading();
        }
        if (!HttpUtil.isNetworkAvailable(context)) {
            customView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            customModel.getUserComments(userName,customerTel,startPos, AppConfig.ORDER_STEP);
        }
    }


    /**
     * 会员卡充值方式
     * */
    @Override
    public void getRechargeTypeList() {
        customView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            customView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            customModel.getRechargeTypeList(userName);
        }
    }

    /**
     * Each success callback follows the same two steps: hide loading, then pass the model's result
     * unchanged to the matching view setter.
     */
    @Override
    public void onSuccessCustomCarList(List<CustomCarBean.DataBean> bean) {
        customView.hideLoading();
        customView.setCustomCarData(bean);
    }

    @Override
    public void onSuccessCustomOrderList(List<CustomOrderBean.DataBean> bean) {
        customView.hideLoading();
        customView.setCustomOrderData(bean);
    }

    @Override
    public void onSuccessCustomCouponList(List<CouponBean.DataBean> bean) {
        customView.hideLoading();
        customView.setCustomCouponData(bean);
    }

    @Override
    public void onSuccessCustomCommomsList(List<CustomCommentBean.DataBean> bean) {
        customView.hideLoading();
        customView.setCustomCommonsData(bean);
    }

    @Override
    public void onSuccessRechargeTypeList(RechargeTypeBean bean) {
        customView.hideLoading();
        customView.setCustomRechargeType(bean);

    }

    @Override
    public void onSuccessCustomList(CustomdeatailBean bean) {
        customView.hideLoading();
        customView.setCustomData(bean);


    }

    @Override
    public void onSuccessCustomPost(CustomCommentResultBean bean) {
        customView.hideLoading();
        customView.setCustomPost(bean);

    }

    /**
     * Both values arrive as strings and go to the view as received, with no arithmetic here.
     */
    @Override
    public void onSuccessCustomBalance(String totalBalance, String money) {
        customView.hideLoading();
        customView.setCustomBalance(totalBalance,money);

    }

    /**
     * showLoading, hideLoading and isEmpty, used above, come from IBaseView; each setter here
     * receives one kind of model result.
     */
    public interface IcustomView extends IBaseView {
        void setCustomCarData( List<CustomCarBean.DataBean> bean);
        void setCustomOrderData( List<CustomOrderBean.DataBean> bean);
        void setCustomCouponData( List<CouponBean.DataBean> bean);
        void setCustomCommonsData( List<CustomCommentBean.DataBean> bean);
        void setCustomData( CustomdeatailBean bean );
        void setCustomPost( CustomCommentResultBean bean );
        void setCustomRechargeType( RechargeTypeBean bean );
        void setCustomBalance( String totalBalance,String money );



    }
}
