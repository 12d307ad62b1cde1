/*
 * Gson maps the response's data object onto DataBean, which holds the period's two totals next to
 * its list of entries. Every amount and date stays the server's text: nothing here parses money,
 * sums the entries or checks them against the totals.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getCompanyBalanceLog: the period's income/expenditure totals and its balance log entries.
 */
public class BalanceLogBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String income;
        private String expenditure;
        /**
         * Inside this class the simple name BalanceBean means the nested entry type, which hides
         * cn.braneria.yuebaidealer.bean.BalanceBean; code here that needs the top-level class must
         * use its full name.
         */
        private List<BalanceBean> balance;

        public String getIncome() {
            return income;
        }

        public String getExpenditure() {
            return expenditure;
        }

        public List<BalanceBean> getBalance() {
            return balance;
        }

        /**
         * One balance log entry; logId identifies it for the detail call.
         */
        public static class BalanceBean {

            private String logId;
            private String title;
            private String date;
            /**
             * money is kept as text, so any sign or currency formatting reaches the reader exactly
             * as the server sent it.
             */
            private String money;

            public String getLogId() {
                return logId;
            }

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
