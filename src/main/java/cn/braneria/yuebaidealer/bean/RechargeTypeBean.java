package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getRechargeTypeList: the recharge types, each shown by its title.
 */
public class RechargeTypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * title is the text shown, and type is the value that tells entries apart.
         */
        private String title;
        private String type;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }
}
