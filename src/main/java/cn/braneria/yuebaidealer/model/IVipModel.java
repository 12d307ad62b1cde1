/*
 * VIP requests with every argument as a string; both list queries take a date, and the street
 * query is also paged.
 */
package cn.braneria.yuebaidealer.model;

/**
 * 获取Vip接口
 */

public interface IVipModel {
    void setVipRecommendEmp(String id, String recomUserId,String token ,String memberId);

    void getStationNewVipListByDate(String date, String userId,String token);

    void getStreetNewVipListByDate(String userId , String curDate,String q,String pageNum,String shareNum,String token);
}
