/*
 * Gson maps each field from the JSON key of the same name. A key missing from a response leaves
 * its field null, so code reading the result of one call cannot count on the fields filled by the
 * other call. FixInfoBean repeats the ticket fields of FixOrderListBean.DataBean and adds
 * empCarSerial and devSerial. The two are separate types, though, so a list row cannot be used
 * where a FixInfoBean is expected.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getFixOrderDetail / getChangeOwner: a repair ticket with its feedback and parts,
 * or the candidates it can be transferred to.
 */
public class FixOrderDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private FixInfoBean fixInfo;
        private List<FeedbackBean> feedback;
        private List<PartsListBean> partsList;
        /**
         * score is a string, so a missing score is null rather than zero, and any arithmetic needs
         * the reader to parse it first.
         */
        private String score;
        /**
         * btMac and btDelayCloseTime are passed through as strings, with no check on their format.
         */
        private String btMac;
        private String btDelayCloseTime;
        /**
         * stationEmpList and otherList are separate lists with different element types; each
         * element pairs an id with a display name.
         */
        private List<StationEmpListBean> stationEmpList;
        private List<OtherListBean> otherList;

        public FixInfoBean getFixInfo() {
            return fixInfo;
        }

        public List<FeedbackBean> getFeedback() {
            return feedback;
        }

        public List<PartsListBean> getPartsList() {
            return partsList;
        }

        public String getScore() {
            return score;
        }

        public String getBtMac() {
            return btMac;
        }

        public String getBtDelayCloseTime() {
            return btDelayCloseTime;
        }

        public List<StationEmpListBean> getStationEmpList() {
            return stationEmpList;
        }

        public List<OtherListBean> getOtherList() {
            return otherList;
        }

        /**
         * FixInfoBean is the only single nested object in DataBean. If the response has no fixInfo
         * key it is null, so check it before calling any getter on it.
         */
        public static class FixInfoBean {

            private String fixOrderId;
            private String empTel;
            private String empName;
            private String empCarSerial;
            private String devSerial;
            private String reportTime;
            private String repairTag;
            private String reportInfo;
            /**
             * stepStatus is raw text; no allowed values are defined here.
             */
            private String stepStatus;
            private String streetInfo;

            public String getFixOrderId() {
                return fixOrderId;
            }

            public String getEmpTel() {
                return empTel;
            }

            public String getEmpName() {
                return empName;
            }

            public String getEmpCarSerial() {
                return empCarSerial;
            }

            public String getDevSerial() {
                return devSerial;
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

            public String getStepStatus() {
                return stepStatus;
            }

            public String getStreetInfo() {
                return streetInfo;
            }
        }

        /**
         * Each FeedbackBean is one entry of the ticket's feedback list. fbType is kept as given,
         * and this class defines no values for it.
         */
        public static class FeedbackBean {

            private String avatar;
            private String empName;
            private String createTime;
            private String comments;
            private String fbType;

            public String getAvatar() {
                return avatar;
            }

            public String getEmpName() {
                return empName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getComments() {
                return comments;
            }

            public String getFbType() {
                return fbType;
            }
        }

        /**
         * partNum is a string, so a count such as "2" has to be parsed by the reader before any
         * arithmetic.
         */
        public static class PartsListBean {
            private String partName;
            private String partNum;

            public String getPartName() {
                return partName;
            }

            public String getPartNum() {
                return partNum;
            }
        }

        /**
         * StationEmpListBean and OtherListBean have the same id/name shape but are distinct types,
         * so elements of one list cannot go into the other.
         */
        public static class StationEmpListBean {
            private String empId;
            private String empName;

            public String getEmpId() {
                return empId;
            }

            public String getEmpName() {
                return empName;
            }
        }

        /**
         * OtherListBean keys its entries by subId rather than empId, so code picking from both
         * lists must read the id through the getter of the matching type.
         */
        public static class OtherListBean {
            private String subId;
            private String subName;

            public String getSubId() {
                return subId;
            }

            public String getSubName() {
                return subName;
            }
        }
    }
}
