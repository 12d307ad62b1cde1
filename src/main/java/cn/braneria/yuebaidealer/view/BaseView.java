/*
 * Minimal view contract that lets a presenter show and hide a loading indicator.
 */
package cn.braneria.yuebaidealer.view;

public interface BaseView {
    void showLoading();

    void hideLoading();
}
