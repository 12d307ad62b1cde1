/*
 * Declares one call that loads news of a given type.
 */
package cn.braneria.yuebaidealer.presenter;

public interface INewsPresenter {
    void getNews(String type);
}
