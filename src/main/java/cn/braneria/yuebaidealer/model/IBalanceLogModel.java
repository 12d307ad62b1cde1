package cn.braneria.yuebaidealer.model;

/**
 * 获取公司财务接口
 */

public interface IBalanceLogModel {
    /**
     * 公司 账户流水明细表
     * @param startDate
     * @param endDate
     * @param token
     * @param companyId
     * @param type
     * @param pageSize
     * @param page
     */
    void getCompanyBalanceLog(String startDate, String endDate, String token, String companyId, String type, String pageSize, String page);

    /**
     * 公司账户流水明细 未归类
     * @param token
     * @param companyId
     * @param rqiq
     */
    void getCompanyBalanceLogByMonth(String token,String companyId,String rqiq);

    /**
     * 公司 账户流水类型列表
     * @param token
     */
    void getCompanyBalanceTypeList(String token);

    /**
     * 公司 账户流水明细表
     * @param token
     * @param balanceLogId
     */
    void getCompanyBalanceDetails(String token, String balanceLogId);
}
