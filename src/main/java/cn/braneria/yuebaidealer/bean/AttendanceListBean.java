package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getAttendanceList: one month of attendance entries, one per day.
 */
public class AttendanceListBean extends BaseBean {

    /**
     * Gson fills these private fields by reflection from JSON keys of the same name. A key the
     * server leaves out keeps the field null, so check data and list before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One day's attendance; status is the raw code and statusString its display text.
         */
        public static class ListBean {

            private String date;
            private String desc;
            private String status;
            private String statusString;

            public String getDate() {
                return date;
            }

            public String getDesc() {
                return desc;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusString() {
                return statusString;
            }
        }
    }
}
