/*
 * Holds a date range, overall vipSum and moneySum, and a per-street list with vipCount and money,
 * all under DataBean. The totals are separate fields, and nothing here checks them against the sum
 * of the street entries; every value is a string.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getStationNewVipListByDate: new VIP members and sums per street for a date range.
 */
public class VipStationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String startDate;
        private String endDate;
        private String vipSum;
        private String moneySum;
        /**
         * Here StreetBean names the nested class below, which shadows the top-level StreetBean of
         * the same package.
         */
        private List<StreetBean> street;

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getVipSum() {
            return vipSum;
        }

        public String getMoneySum() {
            return moneySum;
        }

        public List<StreetBean> getStreet() {
            return street;
        }

        public static class StreetBean {

            private String streetId;
            private String streetName;
            private String vipCount;
            /**
             * A string; adding up streets requires parsing each amount first.
             */
            private String money;

            public String getStreetId() {
                return streetId;
            }

            public String getStreetName() {
                return streetName;
            }

            public String getVipCount() {
                return vipCount;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
