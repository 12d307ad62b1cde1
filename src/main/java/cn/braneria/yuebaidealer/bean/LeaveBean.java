/*
 * Gson fills DataBean from the JSON keys named like its fields. visible starts false on each parse
 * unless the response itself carries a visible key. Reloading the list builds new beans, so every
 * row's expanded state resets to false.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getOnLeaveRequestList: leave requests with their refusal reasons.
 */
public class LeaveBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One leave request; visible is the row's expanded state kept by the adapter.
     */
    public static class DataBean {

        private String requestId;
        private String empId;
        private String empName;
        private String empAvatar;
        private String empStation;
        private String onLeaveDate;
        private String reason;
        private String statusDesc;
        /**
         * refusereasondesc is one descriptive string and refuseList a separate list of reason
         * strings; either is null when the response omits it.
         */
        private String refusereasondesc;
        private List<String> refuseList;
        /**
         * visible is a primitive, so on a freshly parsed row it is false and never null.
         */
        private boolean visible;

        public String getRequestId() {
            return requestId;
        }

        public String getEmpId() {
            return empId;
        }

        public String getEmpName() {
            return empName;
        }

        public String getEmpAvatar() {
            return empAvatar;
        }

        public String getEmpStation() {
            return empStation;
        }

        public String getOnLeaveDate() {
            return onLeaveDate;
        }

        public String getReason() {
            return reason;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getRefusereasondesc() {
            return refusereasondesc;
        }

        public List<String> getRefuseList() {
            return refuseList;
        }

        public boolean isVisible() {
            return visible;
        }

        /**
         * setVisible changes only this in-memory row, and nothing sends the flag to the server.
         */
        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
