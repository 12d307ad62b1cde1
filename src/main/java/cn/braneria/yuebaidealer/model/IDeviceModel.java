/*
 * Device list, owner and settings requests; every argument, including the page number and the
 * isPerm flag, is a String.
 */
package cn.braneria.yuebaidealer.model;

/**
 * 设备接口
 */

public interface IDeviceModel {
    void getDeviceList(String userToken, String userId, String search, String page);

    /**
     * 获取设备所属人
     * @param userToken
     */
    void getDeviceOwnerList(String userToken);

    void setDeviceInfo(String deviceNo, String isPerm, String token, String ownerInfo);
}
