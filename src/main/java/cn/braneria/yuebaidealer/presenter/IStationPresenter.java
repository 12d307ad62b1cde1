/*
 * Declares station calls; getStationList is overloaded, taking either no argument or an order id.
 */
package cn.braneria.yuebaidealer.presenter;

public interface IStationPresenter {

    void getStationList();

    void changeStation(String streetId, String currentUerId);

    void getStreetPosition(String streetId);

    void getStationPosition(String orderId);

    void getStationList(String orderId);
}
