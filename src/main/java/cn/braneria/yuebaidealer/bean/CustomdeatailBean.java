/*
 * The detail call and the recharge call both return this one shape, so a screen can redraw a
 * customer from either response. Gson fills DataBean and its four nested lists from JSON keys
 * named like the fields. Any list the server leaves out stays null rather than empty, so readers
 * must check before iterating.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getUserDetails / rechargeForUser: a customer's details, balance and latest events.
 */
public class CustomdeatailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        /**
         * totalBalance and money are independent strings; nothing here computes one from the
         * other.
         */
        private String totalBalance;
        private String money;
        private List<InfoBean> info;
        private List<CommentBean> comment;
        private List<LastEventBean> lastEvent;
        private List<DetailsBean> details;

        public String getAvatar() {
            return avatar;
        }

        public String getTotalBalance() {
            return totalBalance;
        }

        public String getMoney() {
            return money;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public List<LastEventBean> getLastEvent() {
            return lastEvent;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        /**
         * InfoBean carries only a value with no label, so each row's meaning rests on its position
         * in the info list.
         */
        public static class InfoBean {

            private String value;

            public String getValue() {
                return value;
            }
        }

        /**
         * CommentBean has the same time and content fields as CustomCommentResultBean.DataBean,
         * but it is a distinct type, so one cannot be assigned to the other.
         */
        public static class CommentBean {

            private String time;
            private String content;

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * contentL and contentR are the left and right texts of the event row.
         */
        public static class LastEventBean {

            private String time;
            private String contentL;
            private String contentR;

            public String getTime() {
                return time;
            }

            public String getContentL() {
                return contentL;
            }

            public String getContentR() {
                return contentR;
            }
        }

        /**
         * Each DetailsBean pairs a title with its content text and keeps the server's order.
         */
        public static class DetailsBean {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
