package cn.braneria.yuebaidealer.model;

/**
 * 获取拓展接口
 */

public interface IRechargeModel {
    /**
     * 车站拓展用户列表
     * @param streetId 车站ID userId
     * @param pageNum pageNum
     * @param shareNum pageSize
     * @param dealerSearch sysUsers.sysUserUid
     * @param outDealerId 店员ID
     * @param token 用户Token
     */
    void getStreetMemberListByDate(String outDealerId,String streetId, String dealerSearch,
                                   String pageNum, String shareNum, String token);

    /**
     * 获取拓展员工列表
     * @param streetId 车站id
     * @param token
     */
    void getRecommendEmpList(String streetId,String token);

    /**
     * 设置推荐员工
     * @param userId 用户id
     * @param empId 员工Id
     * @param token token
     * @param memberId
     */
    void setRecommendEmp(String userId,String empId,String token,String memberId);

    /**
     * Takes a date string with no paging arguments.
     */
    void getStreetRechargeListByDate(String streetId, String date, String token);
}
