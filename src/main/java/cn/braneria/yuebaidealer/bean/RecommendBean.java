/*
 * Lists candidate employees, each DataBean giving an id, a display name and an avatar string; the
 * id is the field that tells entries with equal names apart.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getRecommendEmpList: employees a member can be reassigned to.
 */
public class RecommendBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String empId;
        private String empName;
        private String avatar;

        public String getEmpId() {
            return empId;
        }

        public String getEmpName() {
            return empName;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
