/*
 * Gson turns the data array into DataBeans, one per customer found, each pairing a phone number
 * with the car text.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getTelByCar: the customers found for a car plate.
 */
public class CustomCarBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * customerTel is a string, so leading zeros or a prefix survive exactly as sent.
         */
        private String customerTel;
        private String carInfo;

        public String getCustomerTel() {
            return customerTel;
        }

        public String getCarInfo() {
            return carInfo;
        }
    }
}
