// Stand-in for the com.ble.ble Bluetooth library, which can't be had here: a found device and its address.
package com.ble.ble;

public class BLEDevice {
    private final String address;

    public BLEDevice(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
