/*
 * Describes a single order: what was ordered and when, contact numbers, the place with a
 * coordinate pair and parking photo, payment amounts with itemized lines, the assigned employee
 * and a set of flags. The outer class only wraps DataBean, and the nested BdLocationBean,
 * PayInfoBean and PayTypeBean carry the structured parts. Nothing here assigns a field, so each
 * getter returns null until the field is set from outside. All values, amounts, coordinates and
 * flags included, are strings, so arithmetic or placing the point on a map requires parsing them.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getOrderDetail / setOrderStep: one order with its place, payment and
 * technician details.
 */
public class OrderDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderSn;
        private String product;
        private String carInfo;
        private String orderTime;
        private String createTime;
        private String customerTel;
        private String contactTel;
        private String addressName;
        private String addressDesc;
        /**
         * May be null, in which case getBdLocation().getLatitude() throws NullPointerException.
         */
        private BdLocationBean bdLocation;
        private String parkingPhotoUrl;
        private String unit;
        /**
         * A string; Double.parseDouble or BigDecimal is needed before any calculation, and both
         * throw NumberFormatException on non-numeric text.
         */
        private String payMoney;
        /**
         * payInfo and payType share the desc/price shape but use distinct classes, so an item of
         * one list can't be added to the other.
         */
        private List<PayInfoBean> payInfo;
        private List<PayTypeBean> payType;
        private String empName;
        private String empTel;
        private String empAvatar;
        /**
         * acceptOrder, supportTransfer and changeProduct are flags held as strings; nothing here
         * interprets them, so callers compare them against the exact text received.
         */
        private String acceptOrder;
        private String supportTransfer;
        private String changeProduct;
        private String btMac;
        private String btDelayCloseTime;
        /**
         * A list of strings that may be null or empty; nothing here picks or orders an entry.
         */
        private List<String> delayCompleteReason;

        public String getOrderSn() {
            return orderSn;
        }

        public String getProduct() {
            return product;
        }

        public String getCarInfo() {
            return carInfo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCustomerTel() {
            return customerTel;
        }

        public String getContactTel() {
            return contactTel;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getAddressDesc() {
            return addressDesc;
        }

        public BdLocationBean getBdLocation() {
            return bdLocation;
        }

        public String getParkingPhotoUrl() {
            return parkingPhotoUrl;
        }

        public String getUnit() {
            return unit;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public List<PayInfoBean> getPayInfo() {
            return payInfo;
        }

        public List<PayTypeBean> getPayType() {
            return payType;
        }

        public String getEmpName() {
            return empName;
        }

        public String getEmpTel() {
            return empTel;
        }

        public String getEmpAvatar() {
            return empAvatar;
        }

        public String getAcceptOrder() {
            return acceptOrder;
        }

        public String getSupportTransfer() {
            return supportTransfer;
        }

        public String getChangeProduct() {
            return changeProduct;
        }

        public String getBtMac() {
            return btMac;
        }

        public String getBtDelayCloseTime() {
            return btDelayCloseTime;
        }

        public List<String> getDelayCompleteReason() {
            return delayCompleteReason;
        }

        /**
         * Both coordinates are strings and must be parsed to numbers; Double.parseDouble throws
         * NumberFormatException on text that isn't a number.
         */
        public static class BdLocationBean {

            private String latitude;
            private String longitude;

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }

        public static class PayInfoBean {

            private String desc;
            private String price;

            public String getDesc() {
                return desc;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class PayTypeBean {

            private String desc;
            private String price;

            public String getDesc() {
                return desc;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
