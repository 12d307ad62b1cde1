package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of the balance calls: the balance with its unit, or a list of monthly balance summaries.
 */
public class BalanceBean extends BaseBean {

    /**
     * balance and unit are filled by the single-balance call and data by the monthly summary call.
     * Whichever group the response lacks stays null.
     */
    private String balance;
    private String unit;
    private List<DataBean> data;

    public String getBalance() {
        return balance;
    }

    public String getUnit() {
        return unit;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One month's income and expenditure summary.
     */
    public static class DataBean {

        private String title;
        private String year;
        private String month;
        private String income;
        private String expenditure;
        /**
         * type and the amounts stay as the server's strings and nothing here parses them, so any
         * arithmetic needs a conversion first.
         */
        private String type;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }

        public String getIncome() {
            return income;
        }

        public String getExpenditure() {
            return expenditure;
        }
    }
}
