/*
 * Unlike the other responses here, the list sits at the top level under the noticeList key instead
 * of under data, so the field name must stay equal to that key for Gson to fill it.
 */
package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getNoticeList: the notices shown on the news screen.
 */
public class NewsBean extends BaseBean {

    private List<NoticeListBean> noticeList;

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public static class NoticeListBean {

        private String title;
        private String content;
        private String createtime;
        /**
         * noticeimg and noticelink are unchecked strings, and each is null when a notice's JSON
         * lacks that key.
         */
        private String noticeimg;
        private String noticelink;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getNoticeimg() {
            return noticeimg;
        }

        public String getNoticelink() {
            return noticelink;
        }
    }
}
