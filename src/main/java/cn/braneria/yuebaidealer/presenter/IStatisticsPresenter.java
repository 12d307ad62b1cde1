/*
 * Declares one call that loads statistics for a type and a street.
 */
package cn.braneria.yuebaidealer.presenter;

public interface IStatisticsPresenter {
    void getStatisticsData(String type, String streetId);
}
