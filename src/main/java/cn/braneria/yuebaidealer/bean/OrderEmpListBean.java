/*
 * Pairs a summary of one order, with its status text, urgency, product, car, place, time and
 * current employee contact, with a list of candidate employees. The outer class wraps DataBean,
 * and each candidate is an EmployeeBean holding only a name and a phone.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getTakeOrderEmpList: an order and the employees it can be transferred to.
 */
public class OrderEmpListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderSn;
        private String orderStatusDesc;
        private String urgentStatus;
        private String product;
        private String carInfo;
        private String position;
        private String time;
        /**
         * The order's current employee is kept in these fields, apart from the employee list;
         * nothing here links the two.
         */
        private String empName;
        private String empTel;
        /**
         * May be null or empty; each entry has no id field, only name and phone.
         */
        private List<EmployeeBean> employee;

        public String getOrderSn() {
            return orderSn;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public String getUrgentStatus() {
            return urgentStatus;
        }

        public String getProduct() {
            return product;
        }

        public String getCarInfo() {
            return carInfo;
        }

        public String getPosition() {
            return position;
        }

        public String getTime() {
            return time;
        }

        public String getEmpName() {
            return empName;
        }

        public String getEmpTel() {
            return empTel;
        }

        public List<EmployeeBean> getEmployee() {
            return employee;
        }

        public static class EmployeeBean {

            private String empName;
            private String empTel;

            public String getEmpName() {
                return empName;
            }

            public String getEmpTel() {
                return empTel;
            }
        }
    }
}
