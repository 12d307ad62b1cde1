/*
 * Generic view contract that toggles loading and receives a typed result, optionally with a
 * message.
 */
package cn.braneria.yuebaidealer.view;

public interface BaseViews<T> {
    void showLoading();

    void hideLoading();

    void setData(T t, String msg);

    void setData(T t);
}
