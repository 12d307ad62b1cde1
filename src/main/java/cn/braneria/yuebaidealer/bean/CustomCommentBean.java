/*
 * Gson parses one page of a customer's notes into data. It is null when the response omits the key
 * and empty when the page has no notes.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getUserComments: a page of a customer's notes.
 */
public class CustomCommentBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * time stays a string, so notes keep the order the server sent and are never re-sorted here.
     */
    public static class DataBean {
        private String name;
        private String time;
        private String content;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
