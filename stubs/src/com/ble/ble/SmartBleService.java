// Stand-in for the com.ble.ble Bluetooth library, which can't be had here: holds the read and set
// command types that BleCallBack's data callbacks name.
package com.ble.ble;

public class SmartBleService {

    public static class ReadCmd {
    }

    public static class SetCmd {
    }
}
