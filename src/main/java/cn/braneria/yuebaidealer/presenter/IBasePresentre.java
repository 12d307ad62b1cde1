/*
 * Declares hooks to set data and to start and stop a loading state.
 */
package cn.braneria.yuebaidealer.presenter;

public interface IBasePresentre {
    void setData();

    void stopLoading();

    void startLoading();
}
