/*
 * View contract signalled without any payload when data arrives, plus loading toggles.
 */
package cn.braneria.yuebaidealer.view;

public interface IBaseEmptyView {
    void setData();

    void showLoading();

    void hideLoading();
}
