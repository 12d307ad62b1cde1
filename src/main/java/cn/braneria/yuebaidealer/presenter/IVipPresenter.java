/*
 * Declares calls to list new VIP members for a station or street over a date range, and to set a
 * VIP's recommending employee.
 */
package cn.braneria.yuebaidealer.presenter;

public interface IVipPresenter {
    void getStationNewVipListByDate(String startTime,  String endTime);

    void getStreetNewVipListByDate(String streetId, String startTime, String endTime,String status, String startPos);

    void setVipRecommendEmp(String customerId, String recommendId, String streetId);
}
