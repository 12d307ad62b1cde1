/*
 * Holds one date-range report as three breakdowns of the same orders: per day, per employee and
 * per street, all reached through getData(). The outer class only wraps DataBean, and nothing in
 * these classes assigns a field, so each getter returns whatever was set from outside, or null if
 * nothing was. Counts and dates are kept as strings, so a caller that sums or compares them must
 * parse them first.
 */
package cn.braneria.yuebaidealer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getOrderCountsByTime/ByStreet/ByEmp: order counts per day, employee and street
 * for a date range.
 */
public class OrderCountsBean extends BaseBean {

    /**
     * Null until set from outside, so getData().getDate() and the like throw NullPointerException
     * on an empty report.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each of the three lists may be null or empty independently of the others and of the date
     * bounds.
     */
    public static class DataBean {

        private String startDate;
        private String endDate;
        private List<DateBean> date;
        private List<EmpBean> emp;
        /**
         * Inside DataBean, StreetBean names this nested class, which shadows the top-level
         * StreetBean of the same package.
         */
        private List<StreetBean> street;

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public List<DateBean> getDate() {
            return date;
        }

        public List<EmpBean> getEmp() {
            return emp;
        }

        public List<StreetBean> getStreet() {
            return street;
        }

        public static class DateBean {

            private String date;
            private String orderCount;

            public String getDate() {
                return date;
            }

            public String getOrderCount() {
                return orderCount;
            }
        }

        /**
         * Implements Serializable and holds only strings, so an instance can be serialized on its
         * own; DateBean and the enclosing DataBean do not implement it.
         */
        public static class EmpBean implements Serializable {

            private String empId;
            private String empName;
            private String empStreet;
            private String orderCount;

            public String getEmpId() {
                return empId;
            }

            public String getEmpName() {
                return empName;
            }

            public String getEmpStreet() {
                return empStreet;
            }

            public String getOrderCount() {
                return orderCount;
            }
        }

        public static class StreetBean implements Serializable {

            private String streetId;
            private String streetName;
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
