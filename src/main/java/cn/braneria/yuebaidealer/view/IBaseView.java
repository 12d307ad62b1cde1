/*
 * View contract for loading toggles and a separate signal for an empty result.
 */
package cn.braneria.yuebaidealer.view;

public interface IBaseView {

    void showLoading();

    void hideLoading();

    void isEmpty();
}
