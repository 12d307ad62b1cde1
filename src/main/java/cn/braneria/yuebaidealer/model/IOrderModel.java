package cn.braneria.yuebaidealer.model;

import okhttp3.MultipartBody;

/**
 * 获取订单接口
 */

public interface IOrderModel {
    /**
     * 获取订单列表
     *
     * @param stationId 车站id
     * @param userId    userId
     * @param orderStep 订单状态
     * @param finishStartDate 完成订单开始时间
     * @param finishEndDate 完成订单结束时间
     */
    void getOrderList(String token, String stationId, String userId, String orderStep, String finishStartDate, String finishEndDate, String pageNum);

    /**
     * Like every method in this interface, it returns void, so results can only arrive through a
     * callback.
     */
    void getOrderDetail(String token, String orderId);

    /**
     * 取消订单
     *
     * @param token
     * @param orderId 订单ID
     */
    void cancelOrder(String token, String orderId);

    /**
     * 获取可选店员列表
     *
     * @param token
     * @param orderId 订单ID
     */
    void getTakeOrderEmpList(String token, String orderId);

    /**
     * 修改接单员
     *
     * @param token
     * @param orderId 订单ID
     * @param empId   接单员ID
     */
    void changeOrderEmp(String token, String orderId, String empId, String noticeMsg);

    /**
     * 设置接单员状态
     *
     * @param token
     * @param orderId    订单ID
     * @param takeStatus 状态 1 上班 0 下班
     */
    void setEmpTakeOrderStatus(String token, String orderId, String takeStatus);

    /**
     * Takes both a userId and an orderId.
     */
    void getCustomerInfo(String token, String userId, String orderId);

    /**
     * The images are sent as a single MultipartBody that the caller has already built.
     */
    void uploadOrderImg(String token, String orderId, String orderImageType, String dealerImageType, MultipartBody files);

    /**
     * 设置订单状态
     *
     * @param token
     * @param orderId        订单ID
     * @param orderStep      订单步骤：1等待接单、2开始洗车、3疑难件、4洗车完毕、5出厂、6完成 7 涉及退款 8 退款完成
     * @param empPosTypeId   身份ID, 比如：员工、网点员工、接单员、操作员、复检员
     * @param dealerImageTyp 26 洗车中
     */
    void setOrderStep(String token, String orderId, String orderStep, String empPosTypeId, String dealerImageTyp);

    /**
     * Takes the order id and the token only.
     */
    void getOrderScore(String token, String orderId);

    /**
     * isSaveOrder is passed as a String flag.
     */
    void setStreetOrderNumber(String token, String stationId, String orderNo, String isSaveOrder);

    /**
     * 更改车站订单状态 0 无订单 1已设置
     *
     * @param token     token
     * @param stationId 车站 ID
     * @param ifOrder   车站订单状态0无订单 1有订单
     */
    void setStreetOrderStatus(String token, String stationId, String ifOrder, String noticeMsg);


    /**
     * Lists the positions that modifyOrderPosition can choose from for the order.
     */
    void getOrderPositionList(String token, String orderId);

    /**
     * 修改订单位置
     *
     * @param token
     * @param positionId 订单位置
     * @param orderId    订单ID
     */
    void modifyOrderPosition(String token, String positionId, String orderId,String noticeMsg);

    /**
     * 支付
     *
     * @param token
     * @param orderId       订单编号
     * @param cashTypeId    支付方式
     * @param eTicketAmount 抵扣金额
     */
    void getPayInfo(String token, String orderId, String cashTypeId, String eTicketAmount);

    /**
     * 依据员工ID取折线图表数据
     * @param token
     * @param rqiq 日期
     * @param yglx 0 本月 1本周
     * @param userId
     */
    void getOrderCountsByEmp(String token, String rqiq, String yglx, String userId);

    /**
     * 通过车站ID取折线图表数据
     * @param token
     * @param rqiq 日期
     * @param yglx 0 本月 1本周
     * @param stationId
     */
    void getOrderCountsByStreet(String token , String rqiq, String yglx, String stationId);

    /**
     * 默认取本月的每天数据
     * @param token
     * @param wcrs 员工ID
     * @param rqiq yyyy-MM
     */
    void getOrderCountsByTime(String token ,String  wcrs , String rqiq);

    /**
     * 员工 本月 业绩
     * @param token
     * @param stationId
     * @param rqiq yyyy-MM-dd
     */
    void getEmpAchievement(String token,String  stationId,String rqiq);

    /**
     * 查询商品列表
     * @param token
     * @param orderId
     */
    void getProductListForChange(String token,String orderId);

    /**
     * 用户修改产品
     * @param token
     * @param orderId
     * @param newProductId
     * @param changeReason
     */
    void changeOrderProduct(String token,String orderId,String newProductId,String changeReason);

    /**
     * 客户可用优惠券列表
     * @param token
     * @param id
     * @param limitstart
     * @param limitcount
     */
    void getCustomerCoupons(String token,String id,String limitstart,String limitcount);

    /**
     * 查询车站时区列表
     * @param streetId
     */
    void getStreetTimeZone(String token,String streetId);

}
