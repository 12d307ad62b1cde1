/*
 * Drives the coupon-giving screen: it loads the activity list and one activity's coupons and gives
 * a coupon to a customer, forwarding each to CouponModel with the login phone read once at
 * construction. The model calls back with typed results, and every callback hides loading before
 * passing data, an empty state or a failure to ICouponActView. Only getActivityList shows loading;
 * the other two requests send without it but still hide it on success or failure.
 */
package cn.braneria.yuebaidealer.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.CouponActBean;
import cn.braneria.yuebaidealer.bean.CouponBean;
import cn.braneria.yuebaidealer.bean.CouponResultBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.config.SharedPreferencesUtil;
import cn.braneria.yuebaidealer.model.ICouponModel;
import cn.braneria.yuebaidealer.model.imp.CouponModel;
import cn.braneria.yuebaidealer.presenter.ICouponPresenter;
import cn.braneria.yuebaidealer.util.HttpUtil;
import cn.braneria.yuebaidealer.view.IBaseView;
import cn.braneria.yuebaidealer.view.wight.ToastUtil;

import java.util.List;

public class CouponPresenter implements ICouponPresenter, CouponModel.CouponActOnListener {
    private Context context;
    private final String userName;
    private ICouponActView couponView;
    private ICouponModel couponActModel;

    /**
     * The view is stored without a null check and used unguarded in every callback, so it must be
     * non-null.
     */
    public CouponPresenter(Context context, ICouponActView payHistoryView) {
        this.couponView = payHistoryView;
        this.context = context;
        this.couponActModel = new CouponModel(this);
        // An empty string is used when no login phone is stored.
        userName = (String) SharedPreferencesUtil.get(AppConfig.AUTO_LOGIN_SHARE, context, AppConfig.AUTO_LOGIN_USER_TEL_COOKIE, "");
    }

    @Override
    public void onSuccessCouponActList(List<CouponActBean.DataBean> dataBeans) {
        couponView.hideLoading();
        couponView.setCouponActData(dataBeans);
    }

    @Override
    public void onSuccessCouponList(List<CouponBean.DataBean> dataBeans) {
        couponView.hideLoading();
        couponView.setCouponData(dataBeans);
    }

    @Override
    public void onSuccessCouponResultList(CouponResultBean.DataBean dataBean) {
        couponView.hideLoading();
        couponView.setCouponResultData(dataBean);
    }

    @Override
    public void onFailure(Throwable e) {
        couponView.hideLoading();
        // Throwable failures are only logged, while string failures are shown as a toast.
        e.printStackTrace();
    }

    @Override
    public void onFailure(String msg) {
        couponView.hideLoading();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isEmpty() {
        // Reached when the model reports no data; loading is hidden, then the empty state is
        // shown.
        couponView.hideLoading();
        couponView.isEmpty();
    }

    @Override
    public void getActivityList() {
        // 显示加载中的loading视图
        couponView.showLoading();
        // Loading is shown before the network check, so the offline branch hides it again.
        if (!HttpUtil.isNetworkAvailable(context)) {
            couponView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            couponActModel.getActivityList(userName);
        }
    }

    @Override
    public void getActivityCoupons(String activityId) {

        // No loading is shown here, so the offline hideLoading only clears a spinner left from an
        // earlier call.
        if (!HttpUtil.isNetworkAvailable(context)) {
            couponView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            couponActModel.getActivityCoupons(userName, activityId);
        }
    }

    @Override
    public void giveCouponToUser(String activityId, String customerId) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            couponView.hideLoading();
            ToastUtil.getShortToastByString(context, context.getResources().getString(R.string.net_error));
        } else {
            couponActModel.giveCouponToUser(userName, activityId, customerId);
        }
    }

    public interface ICouponActView extends IBaseView {
        void setCouponActData(List<CouponActBean.DataBean> dataBeans);

        void setCouponData(List<CouponBean.DataBean> dataBeans);

        void setCouponResultData(CouponResultBean.DataBean dataBean);
    }
}
