/*
 * Holds a customer profile reply: the inherited BaseBean fields plus one DataBean. The DataBean
 * carries balance and last recharge, the assigned employee, a nested car record, the two most
 * recent orders with an average order interval, coupon details, a suggestion text and VIP data.
 * Every scalar value is a string, so any numeric or date use needs parsing first. The car data
 * sits in its own CarInfoBean object, so when carInfo is null none of its three fields can be
 * reached.
 */
package cn.braneria.yuebaidealer.bean;

public class CustomerBean extends BaseBean {

    /**
     * Null until set, so every read of a profile field must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * balance and lastRecharge are strings, so arithmetic needs parsing and handling of text
         * that is not a number.
         */
        private String balance;
        private String lastRecharge;
        private String rechargeDate;
        private String empName;
        private CarInfoBean carInfo;
        private String lastOrderTime;
        private String lastProductName;
        private String avgOrderInterval;
        /**
         * A second order time and product pair kept alongside lastOrderTime and lastProductName;
         * each field is set on its own.
         */
        private String lastOrderTime2;
        private String lastProductName2;
        private String couponExpend;
        private String couponInfo;
        private String suggestion;
        /**
         * vipInfo, vipExpDate and vipEmpName are independent strings, and nothing ties their
         * presence together.
         */
        private String vipInfo;
        private String vipExpDate;
        private String vipEmpName;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getLastRecharge() {
            return lastRecharge;
        }

        public void setLastRecharge(String lastRecharge) {
            this.lastRecharge = lastRecharge;
        }

        public String getRechargeDate() {
            return rechargeDate;
        }

        public void setRechargeDate(String rechargeDate) {
            this.rechargeDate = rechargeDate;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        public String getLastOrderTime() {
            return lastOrderTime;
        }

        public void setLastOrderTime(String lastOrderTime) {
            this.lastOrderTime = lastOrderTime;
        }

        public String getLastProductName() {
            return lastProductName;
        }

        public void setLastProductName(String lastProductName) {
            this.lastProductName = lastProductName;
        }

        public String getAvgOrderInterval() {
            return avgOrderInterval;
        }

        public void setAvgOrderInterval(String avgOrderInterval) {
            this.avgOrderInterval = avgOrderInterval;
        }

        public String getLastOrderTime2() {
            return lastOrderTime2;
        }

        public void setLastOrderTime2(String lastOrderTime2) {
            this.lastOrderTime2 = lastOrderTime2;
        }

        public String getLastProductName2() {
            return lastProductName2;
        }

        public void setLastProductName2(String lastProductName2) {
            this.lastProductName2 = lastProductName2;
        }

        public String getCouponExpend() {
            return couponExpend;
        }

        public void setCouponExpend(String couponExpend) {
            this.couponExpend = couponExpend;
        }

        public String getCouponInfo() {
            return couponInfo;
        }

        public void setCouponInfo(String couponInfo) {
            this.couponInfo = couponInfo;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }

        public String getVipInfo() {
            return vipInfo;
        }

        public void setVipInfo(String vipInfo) {
            this.vipInfo = vipInfo;
        }

        public String getVipExpDate() {
            return vipExpDate;
        }

        public void setVipExpDate(String vipExpDate) {
            this.vipExpDate = vipExpDate;
        }

        public String getVipEmpName() {
            return vipEmpName;
        }

        public void setVipEmpName(String vipEmpName) {
            this.vipEmpName = vipEmpName;
        }

        /**
         * Being a static nested class, it can be created without a CustomerBean; levelStr is text,
         * not a number.
         */
        public static class CarInfoBean {

            private String carLicence;
            private String carBrand;
            private String levelStr;

            public String getCarLicence() {
                return carLicence;
            }

            public void setCarLicence(String carLicence) {
                this.carLicence = carLicence;
            }

            public String getCarBrand() {
                return carBrand;
            }

            public void setCarBrand(String carBrand) {
                this.carBrand = carBrand;
            }

            public String getLevelStr() {
                return levelStr;
            }

            public void setLevelStr(String levelStr) {
                this.levelStr = levelStr;
            }
        }
    }
}
