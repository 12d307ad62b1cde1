/*
 * Holds one parsed server reply: the fields inherited from BaseBean plus a list of rows. Each row
 * describes one member, with every value kept as text and readable only through getters. DataBean
 * is Serializable, so a single row can be put into an Intent or Bundle as it is.
 */
package cn.braneria.yuebaidealer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getStreetNewVipListByDate: the new VIP members of one street.
 */
public class VipStreetBean extends BaseBean {

    /**
     * Not initialised here, so getData returns null until the reply's list is filled in.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String empId;
        private String empName;
        private String tel;
        /**
         * The amount is kept as the text received, so parse it before doing any arithmetic.
         */
        private String money;
        private String time;
        private String vipCardId;
        private String vipCardName;

        public String getEmpId() {
            return empId;
        }

        public String getEmpName() {
            return empName;
        }

        public String getTel() {
            return tel;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public String getVipCardId() {
            return vipCardId;
        }

        public String getVipCardName() {
            return vipCardName;
        }
    }
}
