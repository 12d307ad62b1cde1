package cn.braneria.yuebaidealer.model;

/** 请假流程接口
 */

public interface ILeaveModel {
    /**
     * 请假申请列表接口
     * @param token
     * @param userId
     * @param startDate
     * @param endDate
     */
    void getOnLeaveRequestList(String token,String userId,String startDate,String endDate);
    /**
     * 请假审批接口
     * @param approve
     * "1", "", "同意"), "2", "", "不同意"), "3", "", "待定"), "4",
     * "", "请假中"), "5", "", "假期结束"), "6","", "取消申请"), "7", "", "延长假期"), "8", "", "提前结束假期"
     * @param requestId
     * @param token
     */
    void approveOnLeaveRequest(String token, String requestId, String approve,String remarks);
}
