/*
 * Holds an achievement report reply: the inherited BaseBean fields plus one DataBean. The DataBean
 * carries a period label, order and card counts, payment counts and sums, and two lists of single
 * payments. It mixes types, keeping the descriptive counts and the ratio as strings while the
 * payment counts and sums are ints, so only the strings need parsing. The two nested item classes
 * have the same three string fields, phone, amount and creation time, and differ only in which
 * list they fill.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

public class AchievementBean extends BaseBean {

    /**
     * Null until set, so readers must check it before reaching any count.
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
         * These text fields are kept exactly as given; countRatio is a string, so any formatting
         * it carries stays in the value.
         */
        private String dateDesc;
        private String countOrder;
        private String countRatio;
        private String countFirstOrder;
        private String countHuliOrder;
        private String countCustomerCard;
        private String countCustomerBackCard;
        /**
         * The ints default to 0 when never set, which cannot be told apart from a real zero.
         */
        private int countPayOrder;
        private int sumPayOrder;
        private int countPayPackage;
        private int sumPayPackage;
        /**
         * Either list may be null when unset, so an empty list and a null one both mean no items
         * but need different checks.
         */
        private List<payOrderListBean> payOrderList;
        private List<payPackageListBean> payPackageList;

        public List<payOrderListBean> getPayOrderList() {
            return payOrderList;
        }

        public void setPayOrderList(List<payOrderListBean> payOrderList) {
            this.payOrderList = payOrderList;
        }

        public List<payPackageListBean> getPayPackageList() {
            return payPackageList;
        }

        public void setPayPackageList(List<payPackageListBean> payPackageList) {
            this.payPackageList = payPackageList;
        }

        public String getCountOrder() {
            return countOrder;
        }

        public void setCountOrder(String countOrder) {
            this.countOrder = countOrder;
        }

        public String getCountRatio() {
            return countRatio;
        }

        public void setCountRatio(String countRatio) {
            this.countRatio = countRatio;
        }

        public String getCountFirstOrder() {
            return countFirstOrder;
        }

        public void setCountFirstOrder(String countFirstOrder) {
            this.countFirstOrder = countFirstOrder;
        }

        public String getCountHuliOrder() {
            return countHuliOrder;
        }

        public void setCountHuliOrder(String countHuliOrder) {
            this.countHuliOrder = countHuliOrder;
        }

        public String getCountCustomerCard() {
            return countCustomerCard;
        }

        public void setCountCustomerCard(String countCustomerCard) {
            this.countCustomerCard = countCustomerCard;
        }

        public String getCountCustomerBackCard() {
            return countCustomerBackCard;
        }

        public void setCountCustomerBackCard(String countCustomerBackCard) {
            this.countCustomerBackCard = countCustomerBackCard;
        }

        public int getCountPayOrder() {
            return countPayOrder;
        }

        public void setCountPayOrder(int countPayOrder) {
            this.countPayOrder = countPayOrder;
        }

        public int getSumPayOrder() {
            return sumPayOrder;
        }

        public void setSumPayOrder(int sumPayOrder) {
            this.sumPayOrder = sumPayOrder;
        }

        public int getCountPayPackage() {
            return countPayPackage;
        }

        public void setCountPayPackage(int countPayPackage) {
            this.countPayPackage = countPayPackage;
        }

        public int getSumPayPackage() {
            return sumPayPackage;
        }

        public void setSumPayPackage(int sumPayPackage) {
            this.sumPayPackage = sumPayPackage;
        }

        public String getDateDesc() {
            return dateDesc;
        }

        public void setDateDesc(String dateDesc) {
            this.dateDesc = dateDesc;
        }

        /**
         * money is text, so totals over this list must parse each value rather than add the fields
         * directly; the lowercase class name is used as it stands in the generic types above, so
         * renaming it means changing those declarations too.
         */
        public static class payPackageListBean {

            private String tel;
            private String money;
            private String createtime;

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }

        /**
         * Same fields as payPackageListBean, kept as a separate type so each list has its own
         * element class.
         */
        public static class payOrderListBean {

            private String tel;
            private String money;
            private String createtime;

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
