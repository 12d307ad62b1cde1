/*
 * Sits between an order screen and OrderModel. Each request method first checks connectivity with
 * HttpUtil; when offline it toasts the net_error string and stops, otherwise it forwards the call
 * to the model with the cached user phone value prepended. Most requests show the view's loading
 * indicator before calling the model. The model reports back through the OrderOnListener
 * callbacks, which hide the indicator and pass results, empty states, cancellation or order status
 * on to IOrderView.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.model.IOrderModel;
import cn.braneria.yuebaidealer.model.imp.OrderModel;
import cn.braneria.yuebaidealer.presenter.IOrderPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.view.IBaseView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import okhttp3.MultipartBody;

public class OrderPresenter implements IOrderPresenter, OrderModel.OrderOnListener {

    private IOrderView orderView;
    private Context context;
    private IOrderModel orderModel;
    /**
     * Read once in the constructor from the auto-login preferences under the user-tel key,
     * defaulting to an empty string. Every model call sends it as its first argument. Because it
     * is final and read only once, a later change to the stored value is not seen by this
     * instance.
     */
    private final String userName;


    /**
     * The model is built with this presenter as its listener, so model callbacks land on the
     * onFailure, onSuccess, isEmpty and other listener methods below.
     */
    public OrderPresenter(Context context,IOrderView orderView) {
        this.orderView = orderView;
        this.orderModel = new OrderModel(this,context);
        this.context = context;
        this.userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
    }


    @Override
    public void onFailure(Throwable e) {
        // Only hides the indicator and prints the stack trace, so the user gets no message for a
        // thrown error, unlike the string variant below.
        orderView.hideLoading();
        e.printStackTrace();
    }

    @Override
    public void onFailure(String msg) {
        // The view is checked before hiding, but the toast still runs either way because it needs
        // only the context.
        if (orderView != null) {
            orderView.hideLoading();
        }
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isEmpty() {
        orderView.hideLoading();
        orderView.isEmpty();
    }

    @Override
    public void getOrderList(String orderType,String startPost,String status,String carLicence,String empName,String customerTel) {
        // The indicator appears only when status is exactly "init". Any other value leaves it
        // hidden, and a null status is handled too, since equals is called on the literal.
        if("init".equals(status)){
            orderView.showLoading();
        }
        // The offline branch hides the indicator again because it may have just been shown above.
        if (!HttpUtil.isNetworkAvailable(context)) {
            orderView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            // AppConfig.ORDER_STEP is a fixed constant sent next to startPost, so the caller
            // chooses only the start position, not the step.
            orderModel.getOrderList(userName, orderType,startPost, AppConfig.ORDER_STEP,carLicence,empName,customerTel);
        }
    }

    @Override
    public void onSuccess(Object bean) {
        orderView.hideLoading();
        orderView.onSuccess(bean);
    }

    @Override
    public void getOrderDetail(String orderSn) {
        // Unlike getOrderList, the indicator is shown only after the network check passes, so the
        // offline branch has nothing to hide; most request methods below follow this same pattern.
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            orderModel.getOrderDetail(userName,orderSn);
        }
    }

    @Override
    public void cancelOrder(String orderSn) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            orderModel.cancelOrder(userName,orderSn);
        }
    }


    @Override
    public void cancelOrder() {
        if (orderView != null) {
            orderView.hideLoading();
            orderView.cancelOrder();
        }
    }

    @Override
    public void getTakeOrderEmpList(String orderSn) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            orderModel.getTakeOrderEmpList(userName,orderSn);
        }
    }

    @Override
    public void changeOrderEmp(String orderSn, String empTel, String targetEmpTel) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            // empTel and targetEmpTel are forwarded in that order after the order number.
            orderModel.changeOrderEmp(userName,orderSn,empTel,targetEmpTel);
        }
    }

    @Override
    public void getOrderScore(String orderSn) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            orderModel.getOrderScore(userName,orderSn);
        }
    }


    @Override
    public void getOrderCountsByTime(String startDate, String endDate) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            orderModel.getOrderCountsByTime(userName,startDate,endDate);
        }
    }

    @Override
    public void getOrderCountsByStreet(String streetId, String startDate, String endDate) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            orderModel.getOrderCountsByStreet(userName,streetId,startDate,endDate);
        }
    }

    @Override
    public void getOrderCountsByEmp(String empId, String startDate, String endDate) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            orderModel.getOrderCountsByEmp(userName,empId,startDate,endDate);
        }
    }

    @Override
    public void getStreetTimeZone(String streetId) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            orderModel.getStreetTimeZone(userName,streetId);
        }
    }

    @Override
    public void setStreetOrderNumber(String streetId, String timezoneId, String orderNum) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderModel.setStreetOrderNumber(userName,streetId,timezoneId,orderNum);
            orderView.showLoading();
        }
    }

    @Override
    public void setStreetOrderStatus(String streetId, String timezoneId, String status) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            orderModel.setStreetOrderStatus(userName,streetId,timezoneId,status);
        }
    }

    @Override
    public void getCustomerInfo(String customerTel, String orderSn) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            orderModel.getCustomerInfo(userName,customerTel,orderSn);
        }
    }



    @Override
    public void getCustomerCoupons(String customerTel, String orderSn,String productId) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            // productId is passed last, after the customer phone and order number, so the model
            // can look up coupons for that product on that order.
            orderModel.getCustomerCoupons(userName,customerTel,orderSn,productId);
        }
    }

    @Override
    public void modifyOrderPosition(String orderSn, String longitude, String latitude) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            orderModel.modifyOrderPosition(userName,orderSn,longitude,latitude);
        }
    }



    @Override
    public void getOrderPositionList(String orderSn) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            orderModel.getOrderPositionList(userName,orderSn);
        }
    }



    @Override
    public void getProductListForChange(String orderSn) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            orderModel.getProductListForChange(userName,orderSn);
        }
    }

    @Override
    public void getPayInfo(String orderSn, String targetProductID, String couponId) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            orderModel.getPayInfo(userName,orderSn,targetProductID,couponId);
        }
    }

    @Override
    public void changeOrderProduct(String orderSn, String targetProductID, String couponId) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            // This takes the same three values as getPayInfo, so a caller can query the payment
            // info for a target product and coupon and then submit the same values here.
            orderModel.changeOrderProduct(userName,orderSn,targetProductID,couponId);
        }
    }


    @Override
    public void setOrderStep(String orderSn, String act, String openDevTimes, String delayCompleteReason) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            // No loading indicator is shown for this request before the model call.
            orderModel.setOrderStep(userName, orderSn, act, openDevTimes, delayCompleteReason);
        }
    }

    @Override
    public void getEmpAchievement(String startDate, String endDate) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            orderModel.getEmpAchievement(userName, startDate, endDate);
        }
    }

    @Override
    public void onOrderStatusSuccess(OrderStatusBean orderStatusBean) {
        orderView.setOrderStatus(orderStatusBean);
    }

    /**
     * 上传订单图片
     *
     * @param orderSn
     * @param openDevTimes
     * @param noImgReason
     * @param body
     */
    @Override
    public void uploadOrderImg(String orderSn, String openDevTimes, String noImgReason,MultipartBody body) {
        // The multipart body is passed through unchanged together with openDevTimes and
        // noImgReason; building its parts is left to the caller.
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            orderView.showLoading();
            orderModel.uploadOrderImg(userName, orderSn, openDevTimes, noImgReason,body);
        }
    }

    /**
     * 设置订单状态
     *
     * @param timezoneId
     * @param streetId
     */
    @Override
    public void setOrderStatus(String timezoneId, String streetId) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            // The arguments are forwarded as timezoneId then streetId, matching this method's
            // parameter order, and no loading indicator is shown for this request.
            orderModel.setEmpTakeOrderStatus(userName,timezoneId,streetId);
        }
    }

    /**
     * View contract for order screens. The loading and empty-state methods come from IBaseView,
     * and T is the type of the single success payload.
     */
    public interface IOrderView<T> extends IBaseView {
        void onSuccess(T bean);

        void cancelOrder();

        void setOrderStatus(OrderStatusBean orderStatusBean);
    }
}
