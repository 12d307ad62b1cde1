package cn.braneria.yuebaidealer.model;

/**
 * 获取车站接口
 */

public interface IStationModel {
    /**
     * Takes only the access token.
     */
    void getStationList(String access_token);

    /**
     * stationId comes before the token.
     */
    void getPositionList(String stationId, String token);
    /**
     * 切换车站
     * @param token
     * @param stationId 车站id
     * @param userId userId
     */
    void changeStation(String token,String stationId,String userId);
    /**
     * 根据已登录的用户ID读取
     */
    void getStreetEmpPosition(String token);

    /**
     * 根据已登录用户ID和车站ID获取
     */
    void getStationEmpPosition(String token);
}
