package cn.braneria.yuebaidealer.model;

/**
 * 获取首页新着陆展示的实时订单接口
 */

public interface IRealTimeModel {
    /**
     * 以车站维度查询订单实时列表
     * @param stationId
     * @param token
     */
    void getOrderListRealTime(String stationId, String token);
    /**
     * 以员工维度查询订单实时列表
     * @param userName
     * @param token
     */
    void getOrderListRealTimeByEmp(String userName, String token);
}
