/*
 * View contract that fills a notice list adapter, ends a refresh indicator, and supplies a phone
 * number.
 */
package cn.braneria.yuebaidealer.view;

import cn.braneria.yuebaidealer.bean.NewsBean;

import java.util.List;

public interface INewsView {

    void setAdapter(List<NewsBean.NoticeListBean> list);

    void stopRefreshing();

    String getTel();
}
