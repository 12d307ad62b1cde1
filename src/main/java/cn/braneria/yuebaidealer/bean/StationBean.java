/*
 * Nests employees inside streets: street_list holds StreetListBean entries, each with an id, name,
 * take-order count text and an emp_list of EmpListBean. Unlike most responses here, the list sits
 * directly on the outer class rather than under a data field. The setters on takeOrderNumberDesc
 * and on the employee's takeOrderStatus and takeOrderStatusDesc match the three fields of
 * OrderStatusBean, so one street and one employee can be updated in place without rebuilding the
 * list.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getStationInfo: streets (stations) with their employees; field names keep the
 * server's snake_case keys.
 */
public class StationBean extends BaseBean {

    private List<StreetListBean> street_list;

    public List<StreetListBean> getStreet_list() {
        return street_list;
    }

    public static class StreetListBean {

        private String street_id;
        private String street_name;
        private String takeOrderNumberDesc;
        /**
         * May be null or empty for a street with no employees listed.
         */
        private List<EmpListBean> emp_list;

        public String getStreet_id() {
            return street_id;
        }

        public String getStreet_name() {
            return street_name;
        }

        public String getTakeOrderNumberDesc() {
            return takeOrderNumberDesc;
        }

        /**
         * Takes the same text as OrderStatusBean.getTakeOrderNumberDesc, so that value can be
         * copied straight in.
         */
        public void setTakeOrderNumberDesc(String takeOrderNumberDesc) {
            this.takeOrderNumberDesc = takeOrderNumberDesc;
        }

        public List<EmpListBean> getEmp_list() {
            return emp_list;
        }

        public static class EmpListBean {

            /**
             * The only field that tells two employees with equal names apart.
             */
            private String emp_id;
            private String emp_name;
            private String emp_tel;
            private String emp_img;
            private String takeOrderStatus;
            private String takeOrderStatusDesc;

            public String getEmp_id() {
                return emp_id;
            }

            public String getEmp_name() {
                return emp_name;
            }

            public String getEmp_tel() {
                return emp_tel;
            }

            public String getEmp_img() {
                return emp_img;
            }

            public String getTakeOrderStatus() {
                return takeOrderStatus;
            }

            /**
             * Takes OrderStatusBean.getTakeOrderStatus; the description is a separate field and
             * must be set as well to stay consistent.
             */
            public void setTakeOrderStatus(String takeOrderStatus) {
                this.takeOrderStatus = takeOrderStatus;
            }

            public String getTakeOrderStatusDesc() {
                return takeOrderStatusDesc;
            }

            public void setTakeOrderStatusDesc(String takeOrderStatusDesc) {
                this.takeOrderStatusDesc = takeOrderStatusDesc;
            }
        }
    }
}
