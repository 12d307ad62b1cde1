/*
 * Gson maps the response's data object onto DataBean, which has the time and content of a list
 * entry but no name field.
 */
package cn.braneria.yuebaidealer.bean;

/**
 * Response of addUserComments: the note just added.
 */
public class CustomCommentResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String time;
        private String content;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
