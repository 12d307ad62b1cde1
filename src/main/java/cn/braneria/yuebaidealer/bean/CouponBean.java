/*
 * One DataBean shape serves the coupon lists of both a user and an activity, so a change to it
 * affects both calls. Gson fills each field from the JSON key of the same name. A key the server
 * omits leaves that field null instead of failing the parse.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getUserCoupons / getActivityCoupons: a list of coupons.
 */
public class CouponBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One coupon; every value is display text as the server sends it.
     */
    public static class DataBean {

        private String value;
        /**
         * value and unit arrive as separate strings and nothing here joins them, so the amount a
         * screen shows is whatever it builds from the pair.
         */
        private String unit;
        private String title;
        private String countDesc;
        private String usageDesc;
        private String expDateDesc;
        /**
         * status is an uninterpreted string; this class defines no set of allowed values.
         */
        private String status;

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }

        public String getTitle() {
            return title;
        }

        public String getCountDesc() {
            return countDesc;
        }

        public String getUsageDesc() {
            return usageDesc;
        }

        public String getExpDateDesc() {
            return expDateDesc;
        }

        public String getStatus() {
            return status;
        }
    }
}
