/*
 * Gson parses a page of repair tickets into data, one DataBean per ticket, in server order. Each
 * row carries fixOrderId and the same summary fields that FixOrderDetailBean.FixInfoBean carries.
 * Every value stays the string the server sent.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getFixOrderList: a page of repair tickets.
 */
public class FixOrderListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String fixOrderId;
        private String reportTime;
        private String repairTag;
        private String reportInfo;
        private String empName;
        private String empTel;
        /**
         * stepStatus stays raw text, and any mapping from it to a label happens in whatever code
         * reads it.
         */
        private String stepStatus;
        private String streetInfo;

        public String getFixOrderId() {
            return fixOrderId;
        }

        public String getReportTime() {
            return reportTime;
        }

        public String getRepairTag() {
            return repairTag;
        }

        public String getReportInfo() {
            return reportInfo;
        }

        public String getEmpName() {
            return empName;
        }

        public String getEmpTel() {
            return empTel;
        }

        public String getStepStatus() {
            return stepStatus;
        }

        public String getStreetInfo() {
            return streetInfo;
        }
    }
}
