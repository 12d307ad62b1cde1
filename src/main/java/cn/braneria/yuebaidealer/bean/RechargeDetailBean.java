/*
 * Lists recharge records, each DataBean carrying the employee id and name, phone, amount, time,
 * recharge type, pay type and a record id. Entries are Serializable and hold only strings, so a
 * single record can be serialized on its own.
 */
package cn.braneria.yuebaidealer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getStreetMemberListByDate: the recharges made in one street.
 */
public class RechargeDetailBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Identifies the employee; the record itself is identified by rechargeRecordId.
         */
        private String empId;
        private String empName;
        private String tel;
        /**
         * A string; summing records requires parsing each amount.
         */
        private String money;
        private String time;
        private String rechargeType;
        private String payType;
        private String rechargeRecordId;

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

        public String getRechargeType() {
            return rechargeType;
        }

        public String getPayType() {
            return payType;
        }

        public String getRechargeRecordId() {
            return rechargeRecordId;
        }
    }
}
