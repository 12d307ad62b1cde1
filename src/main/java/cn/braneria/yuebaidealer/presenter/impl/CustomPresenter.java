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

/**
 * Presenter for one customer's detail screens; each request shows a loading indicator and every
 * model callback hides it before handing data to the view.
 */
public class CustomPresenter implements ICustomPresenter, CustomModel.CustomCarListener {
    private ICustomModel couponActModel;
    private IcustomView couponView;
    private Context context;
    private final String userName;

    public CustomPresenter( Context context,IcustomView couponView ) {
        this.couponView = couponView;
        this.context = context;
        couponActModel = new CustomModel(this);
        // The logged-in user's phone number is read once here, so a later login change is not seen
        // by this instance; it defaults to "" when nothing is stored.
        userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context,
                AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
    }


    @Override
    public void onFailure( Throwable e ) {
        // The error is only printed, so the view gets no message beyond the loading indicator
        // being hidden.
        couponView.hideLoading();
        e.printStackTrace();
    }

    @Override
    public void onFailure( String msg ) {
        couponView.hideLoading();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isEmpty() {
        couponView.hideLoading();
        couponView.isEmpty();
    }

    @Override
    public void getTelByCar(String activityId) {
        // Loading is shown before the network check, so the offline branch must hide it again or
        // the indicator stays up.
        couponView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            couponView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            couponActModel.getTelByCar(userName,activityId);
        }
    }

    /**
     * 会员卡详情
     * */
    @Override
    public void getUserDetails(String customerTel) {
        couponView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            couponView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            couponActModel.getUserDetails(userName,customerTel);
        }
    }

    @Override
    public void addUserComments(String name,String customerTel,String comments){
        couponView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            couponView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            couponActModel.addUserComments(userName,name,customerTel,comments);
        }
    };

    @Override
    public void rechargeForUser(String customerTel, String rechargeType, String money, String comments){
        couponView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            couponView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            couponActModel.rechargeForUser(userName, customerTel, rechargeType, money, comments);
        }
    }

    /**
     * @param status: "init" 第一次加载，显示加载框
     * @param startPos: 0  1  2  3...
     * */
    @Override
    public void getUserOrders(String customerTel,String orderType,String startPos,String status){
        // Only the first page shows the loading dialog; later pages load silently so paging does
        // not flash a dialog.
        if ("init".equals(status)) {
            couponView.showLoading();
        }
        // Like the single-shot requests, this offline branch hides loading again, so an "init"
        // call made offline does not leave the indicator showing.
        if (!HttpUtil.isNetworkAvailable(context)) {
            couponView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            // Page size is always AppConfig.ORDER_STEP; startPos is passed through unchanged as a
            // string.
            couponActModel.getUserOrders(userName,customerTel,orderType,startPos, AppConfig.ORDER_STEP);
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
            couponView.showLoading();
        }
        if (!HttpUtil.isNetworkAvailable(context)) {
            couponView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            couponActModel.getUserCoupons(userName,customerTel,startPos, AppConfig.ORDER_STEP);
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
            couponView.showLoading();
        }
        if (!HttpUtil.isNetworkAvailable(context)) {
            couponView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            couponActModel.getUserComments(userName,customerTel,startPos, AppConfig.ORDER_STEP);
        }
    }


    /**
     * 会员卡充值方式
     * */
    @Override
    public void getRechargeTypeList() {
        couponView.showLoading();
        if (!HttpUtil.isNetworkAvailable(context)) {
            couponView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            couponActModel.getRechargeTypeList(userName);
        }
    }

    @Override
    public void onSuccessCustomCarList(List<CustomCarBean.DataBean> bean) {
        couponView.hideLoading();
        couponView.setCustomCarData(bean);
    }

    @Override
    public void onSuccessCustomOrderList(List<CustomOrderBean.DataBean> bean) {
        couponView.hideLoading();
        couponView.setCustomOrderData(bean);
    }

    @Override
    public void onSuccessCustomCouponList(List<CouponBean.DataBean> bean) {
        couponView.hideLoading();
        couponView.setCustomCouponData(bean);
    }

    @Override
    public void onSuccessCustomCommomsList(List<CustomCommentBean.DataBean> bean) {
        couponView.hideLoading();
        couponView.setCustomCommonsData(bean);
    }

    @Override
    public void onSuccessRechargeTypeList(RechargeTypeBean bean) {
        couponView.hideLoading();
        couponView.setCustomRechargeType(bean);

    }

    @Override
    public void onSuccessCustomList(CustomdeatailBean bean) {
        couponView.hideLoading();
        couponView.setCustomData(bean);


    }

    @Override
    public void onSuccessCustomPost(CustomCommentResultBean bean) {
        couponView.hideLoading();
        couponView.setCustomPost(bean);

    }

    /**
     * Passes both the new total balance and the amount just recharged to the view, after a
     * rechargeForUser call.
     */
    @Override
    public void onSuccessCustomBalance(String totalBalance, String money) {
        couponView.hideLoading();
        couponView.setCustomBalance(totalBalance,money);

    }

    /**
     * The view contract for this presenter; each setter receives the result of one model callback.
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
