/*
 * Generic view contract that receives a list of items and toggles a loading indicator.
 */
package cn.braneria.yuebaidealer.view;

import java.util.List;

public interface IBaseListView<T> {
    void setData(List<T> t);

    void showLoading();

    void hideLoading();
}
