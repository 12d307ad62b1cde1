/*
 * One DataBean type serves two responses: the order rows from the order list and the coupon rows
 * from the customer coupon call. Any field a response does not carry stays null on that element.
 * noImgReason sits beside the order list at the top level and is null unless the server sends it.
 * Gson fills every field by matching its JSON key to the field name.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getOrderList (a page of orders plus the reasons offered when an order has no
 * photos) and getCustomerCoupons (the customer's coupons).
 */
public class OrderBean extends BaseBean {

    private List<DataBean> data;
    /**
     * noImgReason belongs to the whole page rather than to each order, so every order on the page
     * is offered one shared list of reasons.
     */
    private List<String> noImgReason;

    public List<DataBean> getData() {
        return data;
    }

    public List<String> getNoImgReason() {
        return noImgReason;
    }

    /**
     * Also the element of getCustomerCoupons: the coupon fields (couponId .. expDateDesc) are
     * read by OrderProductCouponAdapter.
     */
    public static class DataBean {

        private String orderSn;
        private String orderStatusDesc;
        /**
         * urgentStatus and the other status flags are strings, so every check compares text, and a
         * missing key gives null rather than false.
         */
        private String urgentStatus;
        private String empName;
        private String product;
        private String carInfo;
        private String position;
        private String time;
        private String customerTel;
        /**
         * acceptOrder, startWash and completeOrder are separate string flags, each read on its
         * own; nothing here enforces any order between them.
         */
        private String acceptOrder;
        private String stepStatus;
        private String startWash;
        private String completeOrder;
        private String scoreStatus;
        /**
         * supportTransfer is a string flag and is null when the response omits it.
         */
        private String supportTransfer;
        private String parkingPhotoUrl;
        /**
         * btMac and btDelayCloseTime match the same-named fields of FixOrderDetailBean.DataBean
         * and are likewise kept as unchecked strings.
         */
        private String btMac;
        private String btDelayCloseTime;
        /**
         * empPicTitle is null, not empty, when the key is absent, so check it before iterating.
         */
        private List<String> empPicTitle;
        /**
         * From couponId down, the fields are the ones OrderProductCouponAdapter reads for coupon
         * rows; any response that omits them leaves them null.
         */
        private String couponId;
        private String title;
        /**
         * value and unit match the pair in CouponBean.DataBean and are likewise kept as separate
         * strings that nothing here combines.
         */
        private String value;
        private String unit;
        private String usageDesc;
        private String expDateDesc;

        public String getOrderSn() {
            return orderSn;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public String getUrgentStatus() {
            return urgentStatus;
        }

        public String getEmpName() {
            return empName;
        }

        public String getProduct() {
            return product;
        }

        public String getCarInfo() {
            return carInfo;
        }

        public String getPosition() {
            return position;
        }

        public String getTime() {
            return time;
        }

        public String getCustomerTel() {
            return customerTel;
        }

        public String getAcceptOrder() {
            return acceptOrder;
        }

        public String getStepStatus() {
            return stepStatus;
        }

        public String getStartWash() {
            return startWash;
        }

        public String getCompleteOrder() {
            return completeOrder;
        }

        public String getScoreStatus() {
            return scoreStatus;
        }

        public String getSupportTransfer() {
            return supportTransfer;
        }

        public String getParkingPhotoUrl() {
            return parkingPhotoUrl;
        }

        public String getBtMac() {
            return btMac;
        }

        public String getBtDelayCloseTime() {
            return btDelayCloseTime;
        }

        public List<String> getEmpPicTitle() {
            return empPicTitle;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }

        public String getUsageDesc() {
            return usageDesc;
        }

        public String getExpDateDesc() {
            return expDateDesc;
        }
    }
}
