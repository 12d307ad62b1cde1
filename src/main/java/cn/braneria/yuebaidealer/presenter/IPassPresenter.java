/*
 * Declares calls to change the password, check a factory position by ip and order id, and set
 * factory Bluetooth name and services.
 */
package cn.braneria.yuebaidealer.presenter;

public interface IPassPresenter {
    void modifyPassword(String oldPass, String newPass);

    void chkFactoryPosition(String ip, String orderId);

    void setFactoryBluetooth(String name, String services);
}
