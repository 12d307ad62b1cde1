/*
 * Gson fills these fields by reflection, matching each JSON key to the field of the same name, so
 * a field renamed here stops receiving its value. A key the server leaves out keeps its field
 * null; nothing in the class sets a field any other way.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getCompanyBalanceDetails: one balance log entry with its groups of title/value rows.
 */
public class BalanceDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String money;
        /**
         * The outer list holds the groups and each inner list holds one group's rows, in server
         * order; either level is null when the response has no such key.
         */
        private List<List<InfosBean>> infos;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public List<List<InfosBean>> getInfos() {
            return infos;
        }

        public static class InfosBean {

            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
