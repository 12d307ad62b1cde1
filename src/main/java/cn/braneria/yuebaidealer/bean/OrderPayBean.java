/*
 * Carries a breakdown of payment lines as label/content pairs, one highlighted actual-pay label
 * and content, and a free description, all as display strings wrapped in DataBean.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getPayInfo: the payment lines shown when an order's product is changed.
 */
public class OrderPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PayInfoBean> payInfo;
        private String actualPayLabel;
        private String actualPayContent;
        private String desc;

        public List<PayInfoBean> getPayInfo() {
            return payInfo;
        }

        public String getActualPayLabel() {
            return actualPayLabel;
        }

        public String getActualPayContent() {
            return actualPayContent;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * A generic label/content pair: content is text as given, with no separate numeric price
         * field, unlike the desc/price lines of OrderDetailBean.
         */
        public static class PayInfoBean {

            private String label;
            private String content;

            public String getLabel() {
                return label;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
