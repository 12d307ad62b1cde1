/*
 * Generic view contract that accepts a list, a single item or no data, plus loading toggles.
 */
package cn.braneria.yuebaidealer.view;

import java.util.List;

public interface IBaseAllViews<T> {
    void setData(List<T> list);

    void setData(T t);

    void setData();

    void showLoading();

    void hideLoading();
}
