/*
 * Declares the company balance-log calls: a filtered paged log, a month-grouped paged log, one
 * entry's details, and the list of entry types.
 */
package cn.braneria.yuebaidealer.presenter;

public interface IBalancelogPresenter {

    void getCompanyBalanceLog(String year, String month, String keyword, String type, String startPos, String status);

    void getCompanyBalanceLogByMonth(String startPos, String status);

    void getCompanyBalanceDetails(String logId);


    void getCompanyBalanceTypeList();

}
