/*
 * Holds a date range and a per-street list of counts under DataBean. Its StreetBean has the same
 * three fields as OrderCountsBean's street entries but is a separate class, so entries can't be
 * moved between the two lists without copying.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getStreetRechargeListByDate: recharge counts per street for a date range.
 */
public class RechargeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String startDate;
        private String endDate;
        private List<StreetBean> street;

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public List<StreetBean> getStreet() {
            return street;
        }

        public static class StreetBean {

            private String streetId;
            private String streetName;
            /**
             * A string; totalling streets means parsing each value to a number.
             */
            private String orderCount;

            public String getStreetId() {
                return streetId;
            }

            public String getStreetName() {
                return streetName;
            }

            public String getOrderCount() {
                return orderCount;
            }
        }
    }
}
