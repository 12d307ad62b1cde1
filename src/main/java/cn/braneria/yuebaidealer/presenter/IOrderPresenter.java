/*
 * Declares the order operations a presenter exposes: listing and inspecting orders, moving an
 * order through steps and statuses, editing its products, employee and position, counting orders
 * by time, employee or street, and handling customer, payment and street charge data. Every
 * argument is a string except in the image upload, which also takes a prebuilt OkHttp multipart
 * body.
 */
package cn.braneria.yuebaidealer.presenter;

import okhttp3.MultipartBody;

public interface IOrderPresenter {

    void getOrderList(String step, String orderType, String orderNumber, String startDate, String endDate, String format);

    void modifyOrderPosition(String latitude, String longitude, String orderId);

    void setOrderStep(String orderId, String step, String finishMeal, String latitudeOut);

    void setOrderStatus(String orderId, String real);

    void getOrderDetail(String orderId);

    void getOrderScore(String orderId);

    void getOrderCountsByTime(String timeType, String streaId);

    void getOrderCountsByEmp(String startDate, String endDate, String status);

    void getOrderCountsByStreet(String timeType, String streaId, String formatStr);

    void changeOrderProduct(String productPrice, String orderNumber, String orderProduct);

    void changeOrderEmp(String employee, String orderId, String payStatus);

    void getEmpAchievement(String startDate, String endDate);

    void cancelOrder(String orderNo);

    void getCustomerInfo(String keyword, String phone);

    void getCustomerCoupons(String customerId, String type, String line);

    void getProductListForChange(String orderId);

    void getTakeOrderEmpList(String arriveNo);

    /**
     * The caller builds the multipart body; path and queryType travel beside it as plain strings.
     */
    void uploadOrderImg(String orderId, String queryType, String path, MultipartBody multipartBody);

    void getOrderPositionList(String orderNo);

    void getPayInfo(String orderId, String payType,String giftId);

    void getStreetTimeZone(String streetId);

    void setStreetOrderNumber(String chargePrice, String streetId, String payType);

    void setStreetOrderStatus(String transfer, String chargePrice, String streetId);
}
