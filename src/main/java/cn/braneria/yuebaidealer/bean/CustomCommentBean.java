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

    public static class DataBean {
    }
}
