package cn.braneria.yuebaidealer.model;

import okhttp3.RequestBody;

/**
 * 报修接口
 */

public interface IRepairModel {
    /**
     * 检测是否有开发权限
     * @param id
     * @param token
     */
    void checkOpenDevRight(String id, String token);

    /**
     * The token comes second here, as in most of this interface.
     */
    void grantOpenDev(String userId, String token);

    /**
     * orderState is passed as a String code.
     */
    void changeFixOrderStatus(String orderId, String token, String orderState);

    void getFixOrderDetail(String id, String token);

    void getPartsList(String stationId, String token, String orderId);

    void getDevListForRepair(String stationId, String token, String userId);

    /**
     * The page number and page size are both passed as Strings.
     */
    void getFixOrderList(String stationId, String token, String searchType, String pageNum, String pageSize);

    //维修申请
    void devRepairApply(String dealerId, String token, String devId, String serialNumber, String repairImageNote);

    //维修完工
    void devRepairFinish(String fixPartsId, String orderId, String token, RequestBody dealerImage);

    /**
     * 维修反馈
     * @param isFixed
     * @param fixOrderId
     * @param token
     */
    void fixFeedback(String isFixed , String fixOrderId ,String token);

    /**
     * 变更开发人
     * @param fixOrderId
     * @param token
     * @param userId
     * "N", "", "变更所属人"), "R", "", "退单"), "C", "", "转移停车 "), "V", "", "装车"), "O", "", "私家车开走")
     * @param changeType
     */
    void changeFixOwner(String fixOrderId, String token, String userId,String changeType,String fixRemark);

    /**
     * 获取维修申请信息
     * @param token
     */
    void getRepairApplyInfo(String token);

    /**
     * 扫码确认维修完成
     * @param token
     * @param stationId
     * @param devId
     */
    void confirmFixed(String token, String stationId, String devId,String confirmation,String fixOrderId);

    /**
     * Reads ownership data for one user.
     */
    void getChangeOwner(String token, String userId);
}
