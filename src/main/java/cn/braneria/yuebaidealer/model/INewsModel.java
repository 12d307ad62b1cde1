/*
 * Paged news request; the page number and size are passed as strings.
 */
package cn.braneria.yuebaidealer.model;

/** 获取新闻
 */

public interface INewsModel {
    void getNews(String token, String pageNum, String pageSize);
}
