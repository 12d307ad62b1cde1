/*
 * Declares two live order-list calls, one keyed by time and one by street.
 */
package cn.braneria.yuebaidealer.presenter;

public interface IRealOrderPresenter {
    void getOrderListRealTime(String time);

    void getOrderListRealTimeByEmp(String streetId);
}
