// Stand-in for the com.ble.ble Bluetooth library, which can't be had here: the callbacks a BleService
// reports through; every method is empty so a caller overrides only what it needs.
package com.ble.ble;

public abstract class BleCallBack {

    public void onConnected(String mac) {
    }

    public void onConnectTimeout(String mac) {
    }

    public void onConnectionError(String mac, int status, int newState) {
    }

    public void onDisconnected(String mac) {
    }

    public void onServicesDiscovered(String mac) {
    }

    public void onServicesUndiscovered(String mac, int status) {
    }

    public void onReadData(boolean succ, String address, String dataHexStr, SmartBleService.ReadCmd cmd) {
    }

    public void onSetData(boolean succ, String address, int dataInt, SmartBleService.SetCmd cmd) {
    }

    public void onDevFound(BLEDevice device) {
    }

    public void onBleConnected(boolean succ, String address) {
    }

    public void onBleDisConnected(boolean succ, String address) {
    }

    public void onServicesDiscovered(boolean succ, String address, boolean isDisConnect) {
    }
}
