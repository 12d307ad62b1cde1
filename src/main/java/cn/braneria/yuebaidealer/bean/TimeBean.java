/*
 * Holds a street's time slots in DataBean.tz, each TzBean giving an id, a description, an order
 * number and an accept flag. Only acceptOrder has a setter, so a toggled slot can be reflected on
 * the object while the other fields stay as loaded.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getStreetTimeZone: a street's time slots with their order limits.
 */
public class TimeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TzBean> tz;

        public List<TzBean> getTz() {
            return tz;
        }

        public static class TzBean {

            private String timezoneId;
            private String desc;
            /**
             * A string; changing a limit means parsing it and writing the new value back
             * elsewhere, since there is no setter.
             */
            private String orderNum;
            private String acceptOrder;

            public String getTimezoneId() {
                return timezoneId;
            }

            public String getDesc() {
                return desc;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getAcceptOrder() {
                return acceptOrder;
            }

            public void setAcceptOrder(String acceptOrder) {
                this.acceptOrder = acceptOrder;
            }
        }
    }
}
