/*
 * Carries a list of withdrawal records. Each record holds an amount, the request and review
 * descriptions, the creation and review times, and a status in both raw and display form. Every
 * record field is a string, so amounts and times need parsing before any arithmetic or comparison.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

public class CrashRecordBean extends BaseBean {

    /**
     * The snake_case name is matched by its getter and setter names; the list is null until set.
     */
    private List<WithdrawMoneyListBean> withdraw_money_list;

    public List<WithdrawMoneyListBean> getWithdraw_money_list() {
        return withdraw_money_list;
    }

    public void setWithdraw_money_list(List<WithdrawMoneyListBean> withdraw_money_list) {
        this.withdraw_money_list = withdraw_money_list;
    }

    public static class WithdrawMoneyListBean {

        private String money;
        private String description;
        private String check_description;
        private String createtime;
        private String check_time;
        /**
         * status and status_cn are separate fields, and nothing here keeps them in step; each is
         * set on its own.
         */
        private String status;
        private String status_cn;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCheck_description() {
            return check_description;
        }

        public void setCheck_description(String check_description) {
            this.check_description = check_description;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getStatus_cn() {
            return status_cn;
        }

        public void setStatus_cn(String status_cn) {
            this.status_cn = status_cn;
        }
    }
}
