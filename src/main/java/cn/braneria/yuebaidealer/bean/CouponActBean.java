/*
 * Gson builds data from the response's JSON array, one DataBean per activity in server order. data
 * stays null when the key is absent.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getActivityList: the coupon activities.
 */
public class CouponActBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All three fields are plain strings, so time is never turned into a date here.
         */
        private String activityId;
        private String title;
        private String time;

        public String getActivityId() {
            return activityId;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }
    }
}
