/*
 * Wraps one device description (name, serial and car serial) with a list of repair type strings in
 * DataBean. The types have no separate id, so a chosen type is identified by its text.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getRepairApplyInfo: the employee's device and the repair types to choose from.
 */
public class RepairApplyInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String devName;
        private String devSerial;
        private String devCarSerial;
        /**
         * May be null or empty; entries are plain strings in list order.
         */
        private List<String> repairTypeList;

        public String getDevName() {
            return devName;
        }

        public String getDevSerial() {
            return devSerial;
        }

        public String getDevCarSerial() {
            return devCarSerial;
        }

        public List<String> getRepairTypeList() {
            return repairTypeList;
        }
    }
}
