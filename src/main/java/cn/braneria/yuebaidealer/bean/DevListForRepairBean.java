package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getDevListForRepair / checkOpenDevRight: devices that can and cannot be repaired,
 * and whether the employee may open a device.
 */
public class DevListForRepairBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * canOpenDev is a string, not a boolean, so compare it as text. A missing key leaves it
         * null.
         */
        private String canOpenDev;
        private List<DevYesListBean> devYesList;
        private List<DevNoListBean> devNoList;

        public String getCanOpenDev() {
            return canOpenDev;
        }

        public List<DevYesListBean> getDevYesList() {
            return devYesList;
        }

        public List<DevNoListBean> getDevNoList() {
            return devNoList;
        }

        /** A device in either list: its name, vehicle and device serials and its status. */
        public static class DevBean {

            private String name;
            private String empCarSerial;
            private String devSerial;
            private String status;
            private String statusCN;

            public String getName() {
                return name;
            }

            public String getEmpCarSerial() {
                return empCarSerial;
            }

            public String getDevSerial() {
                return devSerial;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusCN() {
                return statusCN;
            }
        }

        /**
         * The two subclasses add nothing. Gson also fills fields inherited from DevBean, so both
         * lists parse the same keys. The separate types only keep the two lists apart at compile
         * time.
         */
        public static class DevYesListBean extends DevBean {
        }

        public static class DevNoListBean extends DevBean {
        }
    }
}
