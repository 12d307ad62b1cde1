/*
 * View contract that receives one statistics result to display.
 */
package cn.braneria.yuebaidealer.view;

import cn.braneria.yuebaidealer.bean.StatisticsBean;

public interface IStatisticsView {
    void setStatistics(StatisticsBean statistics);
}
