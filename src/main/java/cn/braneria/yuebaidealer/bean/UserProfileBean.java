/*
 * Lists menu entries, each DataBean giving a function code and name, an int startup value and a
 * nested ActiveBean that holds one createOrder string.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getMenuList: the functions (menu entries) the logged-in user may open.
 */
public class UserProfileBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String funcCode;
        private String funcName;
        /**
         * A primitive int, so it reads 0 when unset, which can't be told apart from a real 0.
         */
        private int startup;
        /**
         * May be null, in which case getActive().getCreateOrder() throws NullPointerException.
         */
        private ActiveBean active;

        public String getFuncCode() {
            return funcCode;
        }

        public String getFuncName() {
            return funcName;
        }

        public int getStartup() {
            return startup;
        }

        public ActiveBean getActive() {
            return active;
        }

        public static class ActiveBean {

            private String createOrder;

            public String getCreateOrder() {
                return createOrder;
            }
        }
    }
}
