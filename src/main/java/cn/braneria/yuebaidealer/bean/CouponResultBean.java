package cn.braneria.yuebaidealer.bean;

import java.util.ArrayList;

/**
 * Response of giveCouponToUser: the phone numbers the coupons were given to and those that failed.
 */
public class CouponResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ArrayList<String> successTel;
        /**
         * The field keeps the key's spelling, faileTel. Gson maps by field name, so renaming the
         * field leaves this list null.
         */
        private ArrayList<String> faileTel;

        public ArrayList<String> getSuccessTel() {
            return successTel;
        }

        public ArrayList<String> getFaileTel() {
            return faileTel;
        }
    }
}
