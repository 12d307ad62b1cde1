/*
 * Single statistics request keyed by user, token and the rqiq value.
 */
package cn.braneria.yuebaidealer.model;

/**
 * 获取统计数据接口
 */

public interface IStatisticsModel {
    void getStatisticsData(String userId, String token, String rqiq);
}
