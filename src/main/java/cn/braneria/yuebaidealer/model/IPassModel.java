/*
 * Account and factory settings requests keyed by username; coordinates and the MAC address are
 * passed as strings.
 */
package cn.braneria.yuebaidealer.model;

/**
 * 修改密码 设置车位 修改蓝牙
 */

public interface IPassModel {
    void passwd(String username,String oldPass,String newPass);

    void chkFactoryPosition(String username, String lat, String lng);

    void setFactoryBluetooth(String username, String act, String mac);
}
