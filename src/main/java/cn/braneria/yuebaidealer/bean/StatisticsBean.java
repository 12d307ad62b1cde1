/*
 * Holds a dealer report directly on the outer class: a date description, an income figure, an
 * orders-per-month list, a product share list and a VIP card list by date. Each list entry is a
 * small pair of strings, so values such as order_count, percent or number must be parsed before
 * use as numbers.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getStatistics: the dealer's monthly income, orders per month, product shares
 * and new VIP cards.
 */
public class StatisticsBean extends BaseBean {

    private String date_desc;
    private String month_income;
    /**
     * Each entry pairs a date string with a count string; list order is kept as set.
     */
    private List<MonthListBean> month_list;
    private List<ProductBean> product;
    private List<VipCardBean> vipCard;

    public String getDate_desc() {
        return date_desc;
    }

    public String getMonth_income() {
        return month_income;
    }

    public List<MonthListBean> getMonth_list() {
        return month_list;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public List<VipCardBean> getVipCard() {
        return vipCard;
    }

    public static class MonthListBean {

        private String date;
        private String order_count;

        public String getDate() {
            return date;
        }

        public String getOrder_count() {
            return order_count;
        }
    }

    public static class ProductBean {

        private String product_name;
        /**
         * A string; nothing here checks that the shares of all entries add up to a whole.
         */
        private String percent;

        public String getProduct_name() {
            return product_name;
        }

        public String getPercent() {
            return percent;
        }
    }

    public static class VipCardBean {

        private String date;
        private String number;

        public String getDate() {
            return date;
        }

        public String getNumber() {
            return number;
        }
    }
}
