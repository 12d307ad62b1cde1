/*
 * Declares calls to page through leave requests and to set one request's status for a street.
 */
package cn.braneria.yuebaidealer.presenter;

public interface IBasePresenter {
    void getOnLeaveRequestList(String line, String keyword, String startPos);

    void approveOnLeaveRequest(String leaveId, String leaveStatus, String streetId);

}
