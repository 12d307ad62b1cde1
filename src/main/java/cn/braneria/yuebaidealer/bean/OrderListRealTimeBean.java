/*
 * Groups orders by employee: data is a list whose entries each name one employee and phone and
 * carry that employee's own order list. Walking data gives the rows and each orderList the orders
 * of that row, in the order the lists hold them.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getOrderListRealTime: each employee with today's orders for the real-time board.
 */
public class OrderListRealTimeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String empName;
        private String tel;
        /**
         * May be null or empty for an employee with no orders listed.
         */
        private List<OrderListBean> orderList;

        public String getEmpName() {
            return empName;
        }

        public String getTel() {
            return tel;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {

            private String orderSn;
            private String orderStatus;
            private String startTime;
            /**
             * The only primitive field here, so it reads 0 when unset and an unset value can't be
             * told apart from a real 0.
             */
            private int costTime;
            /**
             * A string that may be null; nothing here maps it to a type.
             */
            private String errorType;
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

            public int getCostTime() {
                return costTime;
            }

            public String getErrorType() {
                return errorType;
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
