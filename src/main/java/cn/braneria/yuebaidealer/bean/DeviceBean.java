/*
 * Unlike most beans here, DataBean is mutable. A screen can change a row in memory after
 * reassigning a device instead of reloading the whole list. The setters change only this local
 * object; nothing here sends the change back to the server.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getDeviceList: the dealer's devices with their assigned employee and street.
 */
public class DeviceBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One device; the setters let a screen update a row after the device was reassigned.
     */
    public static class DataBean {

        private String nickName;
        /**
         * empId and empName each have a setter and belong together; update both, or a row ends up
         * showing one employee's name with another's id.
         */
        private String empId;
        private String empName;
        /**
         * devCode has no setter, and neither have nickName and steamCode, so these keep their
         * parsed values through any in-memory edit.
         */
        private String devCode;
        private String streetName;
        private String steamCode;
        private String status;
        /**
         * change is a string like the others, and this class does not interpret it.
         */
        private String change;

        public String getNickName() {
            return nickName;
        }

        public String getEmpId() {
            return empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getDevCode() {
            return devCode;
        }

        public String getStreetName() {
            return streetName;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public String getSteamCode() {
            return steamCode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getChange() {
            return change;
        }

        public void setChange(String change) {
            this.change = change;
        }
    }
}
