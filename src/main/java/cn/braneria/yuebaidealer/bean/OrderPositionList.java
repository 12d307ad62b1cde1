package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getOrderPositionList (points an order was at) and getProductListForChange
 * (products an order can be changed to).
 */
public class OrderPositionList extends BaseBean {

    /**
     * Which fields of each entry are set depends on the call that filled the list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A point (latitude, longitude) of getOrderPositionList, or a product (productId,
     * productName, price) of getProductListForChange.
     */
    public static class DataBean {

        /**
         * For a product entry these stay null, and the product fields stay null for a point, so
         * read only the set that matches the call.
         */
        private String latitude;
        private String longitude;
        private String productId;
        private String productName;
        private String price;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getPrice() {
            return price;
        }
    }
}
