/*
 * Wraps three CouponApi requests in RxJava pipelines that run the network call on the IO scheduler
 * and deliver results on the Android main thread to the one listener given at construction. Each
 * pipeline drops null responses, reports a "false" result string through onFailure with the server
 * message, and lets only "true" results reach a success callback. The two list requests also call
 * isEmpty when the data list is null or empty. Any error raised in the stream goes to onFailure
 * with the throwable.
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.api.impl.CouponApi;
import cn.braneria.yuebaidealer.bean.CouponActBean;
import cn.braneria.yuebaidealer.bean.CouponBean;
import cn.braneria.yuebaidealer.bean.CouponResultBean;
import cn.braneria.yuebaidealer.model.ICouponModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponModel implements ICouponModel {

    /**
     * Callbacks for the three requests; failure and empty notices come from ModelOnListener, and
     * each callback is called on the main thread.
     */
    public interface CouponActOnListener extends ModelOnListener {
        void onSuccessCouponActList(List<CouponActBean.DataBean> actList); //优惠券活动列表

        void onSuccessCouponList(List<CouponBean.DataBean> list); //优惠券列表

        void onSuccessCouponResultList(CouponResultBean.DataBean data); //给用户发优惠券结果
    }

    /**
     * Receives every outcome of all three requests; it is set only in the constructor and never
     * checked for null.
     */
    private CouponActOnListener mCouponActListener;

    public CouponModel(CouponActOnListener couponListener) {
        this.mCouponActListener = couponListener;
    }

    /**
     * 获取优惠券活动列表
     * @param userName 用户名
     */
    @Override
    public void getActivityList(String userName) {
        CouponApi.getActivityList(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(couponActBean -> {
                    // A result string that is neither "true" nor "false", such as null, ends the
                    // chain with no callback at all.
                    if ("false".equals(couponActBean.getResult())) {
                        mCouponActListener.onFailure(couponActBean.getMsg());
                    }
                    return "true".equals(couponActBean.getResult());
                })
                .filter(response -> {
                    // An empty list calls isEmpty yet still passes this filter, so
                    // onSuccessCouponActList also runs with the empty list; only a null list stops
                    // here.
                    if (response.getData() == null || response.getData().size() == 0) {
                        mCouponActListener.isEmpty();
                    }
                    return response.getData() != null;
                })
                .subscribe(couponActBean -> mCouponActListener.onSuccessCouponActList(couponActBean.getData()),
                         throwable -> {
                             //失败返回
                             mCouponActListener.onFailure(throwable);
                         });
    }

    /**
     * 获取某个活动的所有优惠券
     * @param userName 用户名
     * @param activityId 活动id
     */
    @Override
    public void getActivityCoupons(String userName, String activityId) {
        CouponApi.getActivityCoupons(userName,activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(couponBean -> {
                    if ("false".equals(couponBean.getResult())) {
                        mCouponActListener.onFailure(couponBean.getMsg());
                    }
                    return "true".equals(couponBean.getResult());
                })
                .filter(response -> {
                    // As for activities: an empty coupon list triggers both isEmpty and
                    // onSuccessCouponList, while a null list triggers only isEmpty.
                    if (response.getData() == null || response.getData().size() == 0) {
                        mCouponActListener.isEmpty();
                    }
                    return response.getData() != null;
                })
                .subscribe(couponBean -> mCouponActListener.onSuccessCouponList(couponBean.getData()),
                        throwable -> {
                            //失败返回
                            mCouponActListener.onFailure(throwable);
                        });

    }

    /**
     * 给用户发优惠券
     * @param userName 用户名
     * @param activityId 活动id
     * @param customerTel  用户手机号
     */
    @Override
    public void giveCouponToUser(String userName, String activityId, String customerTel) {
        // This chain has no data filter, so onSuccessCouponResultList can receive null data when
        // the result is "true".
        CouponApi.giveCouponToUser(userName,activityId,customerTel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(couponResultBean -> {
                    if ("false".equals(couponResultBean.getResult())) {
                        mCouponActListener.onFailure(couponResultBean.getMsg());
                    }
                    return "true".equals(couponResultBean.getResult());
                })
                .subscribe(couponResultBean -> mCouponActListener.onSuccessCouponResultList(couponResultBean.getData()),
                        throwable -> {
                            //失败返回
                            mCouponActListener.onFailure(throwable);
                        });
    }
}
