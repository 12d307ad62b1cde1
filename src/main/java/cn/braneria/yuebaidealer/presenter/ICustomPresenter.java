/*
 * Declares the per-customer calls: read comments, coupons, orders and details by customer id, add
 * a comment tied to an order, list recharge types, recharge a customer, and look up a phone number
 * by car number.
 */
package cn.braneria.yuebaidealer.presenter;

public interface ICustomPresenter {
    void getUserComments(String customerId, String remarks, String line);

    void addUserComments(String customerId, String remarks, String orderId);

    void getUserCoupons(String customerId, String type, String line);

    void getUserOrders(String customerId, String step, String line, String payStatus);

    void getUserDetails(String customerId);

    void getRechargeTypeList();

    void rechargeForUser(String customerId, String values, String payType, String giftTypes);

    void getTelByCar(String carNo);
}
