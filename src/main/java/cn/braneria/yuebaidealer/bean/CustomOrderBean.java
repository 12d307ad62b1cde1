/*
 * Gson parses one page of a customer's orders into data, one DataBean per order. product, time and
 * position stay server strings, and data stays null if the key is missing.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getUserOrders: a page of a customer's orders.
 */
public class CustomOrderBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String product;
        private String time;
        private String position;

        public String getProduct() {
            return product;
        }

        public String getTime() {
            return time;
        }

        public String getPosition() {
            return position;
        }
    }
}
