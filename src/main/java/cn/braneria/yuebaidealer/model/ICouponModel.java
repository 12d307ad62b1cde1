package cn.braneria.yuebaidealer.model;

/**
 * 获取活动列表及活动优惠券接口
 */

public interface ICouponModel {
    /**
     * 获取发券列表
     * @param token
     */
    void getActivityList(String token);

    /**
     * 发送优惠券给客户
     * @param token
     * @param couponId
     * @param userId
     */
    void giveCouponToUser(String token, String couponId, String userId);

    /**
     * 获取活动优惠券
     * @param token
     * @param activityId
     */
    void getActivityCoupons(String token, String activityId);
}
