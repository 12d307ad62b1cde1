/*
 * Declares calls to list and set a customer's recommending employee for a street, and to load a
 * street's recharge and member lists by date format and range.
 */
package cn.braneria.yuebaidealer.presenter;

public interface IRechargePresenter {
    void getRecommendEmpList(String streetId);

    void setRecommendEmp(String streetId, String recommendId, String customerId);

    void getStreetRechargeListByDate(String formatStr, String streetId);

    void getStreetMemberListByDate(String formatStr, String streetId, String startTime, String endTime, String format);
}
