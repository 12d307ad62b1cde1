/*
 * Declares coupon calls: list activities, list one activity's coupons, and give a coupon to a
 * customer.
 */
package cn.braneria.yuebaidealer.presenter;

public interface ICouponPresenter {
    void getActivityList();

    void getActivityCoupons(String activityId);

    void giveCouponToUser(String activityId, String customerTel);
}
