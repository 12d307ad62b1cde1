package cn.braneria.yuebaidealer.model;

/**
 * 修改密码 设置车位 修改蓝牙
 */

public interface IPassModel {
    /**
     * Both the old and new passwords are passed as plain String arguments.
     */
    void passwd(String token,String oldPass,String newPass);

    /**
     * Both this method and setFactoryBluetooth take the MAC string first and the token last.
     */
    void chkFactoryPosition(String macStr, String userId, String token);

    void setFactoryBluetooth(String macStr, String userId, String token);
}
