/*
 * Wraps one list of orders in DataBean.dateList, each entry with order number, status, start time,
 * car licence and product name. No employee name or phone is held here, and the entries lack the
 * costTime and errorType fields of OrderListRealTimeBean's orders.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getOrderListRealTimeByEmp: one employee's real-time orders.
 */
public class OrderRealTimeEmpBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null; a java List keeps the entries in the order they were added.
         */
        private List<DateListBean> dateList;

        public List<DateListBean> getDateList() {
            return dateList;
        }

        /**
         * One order on the employee's timeline (same fields as the board's order cells).
         */
        public static class DateListBean {

            /**
             * A separate class from OrderListRealTimeBean's OrderListBean, so an entry can't be
             * passed where that type is expected without copying.
             */
            private String orderSn;
            private String orderStatus;
            private String startTime;
            private String carLicence;
            private String productName;

            public String getOrderSn() {
                return orderSn;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getCarLicence() {
                return carLicence;
            }

            public String getProductName() {
                return productName;
            }
        }
    }
}
