/*
 * Declares device calls: filter devices by name, type and street, list possible owners, and assign
 * a device to a street and employee.
 */
package cn.braneria.yuebaidealer.presenter;

public interface IDevicePresenter {

    void getDeviceList(String name, String type, String streetId);

    void getDeviceOwnerList();

    void setDeviceInfo(String deviceId, String streetId, String employeeId);
}
