// Stand-in for the com.ble.ble Bluetooth library, which can't be had here: a bound Service with no radio.
// Once initialized, its scan finds the addresses listed in the system property stub.ble.devices (comma-separated)
// and reports each through onDevFound to every callback, also to one added later; connect() reports onConnected then
// both onServicesDiscovered forms, except for an address listed in the system property stub.ble.unreachable (out
// of range), for which it reports onConnectTimeout; send() succeeds only for a connected address and records the
// command; disconnect() reports onDisconnected and onServicesDiscovered(false, mac, true). Callbacks run on the
// main thread, to the callbacks added when the event happened.
package com.ble.ble;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleService extends Service {
    private final IBinder binder = new LocalBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BleCallBack> callBacks = new CopyOnWriteArrayList<>();
    private final Set<String> connected = new HashSet<>();
    private final Map<String, List<String>> sent = new HashMap<>();
    private boolean decode;
    private boolean initialized;

    public class LocalBinder extends Binder {
        /** Adds the callback and hands out the service. */
        public BleService getService(BleCallBack callBack) {
            addBleCallBack(callBack);
            return BleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setDecode(boolean decode) {
        this.decode = decode;
    }

    public boolean initialize() {
        initialized = true;
        for (BleCallBack callBack : callBacks) {
            reportFound(callBack);
        }
        return true;
    }

    /** What a scan finds: the addresses in the system property stub.ble.devices. */
    private static List<String> foundDevices() {
        List<String> found = new ArrayList<>();
        for (String mac : System.getProperty("stub.ble.devices", "").split(",")) {
            if (!mac.trim().isEmpty()) {
                found.add(mac.trim());
            }
        }
        return found;
    }

    private void reportFound(final BleCallBack callBack) {
        for (final String mac : foundDevices()) {
            mainHandler.post(() -> callBack.onDevFound(new BLEDevice(mac)));
        }
    }

    public boolean connect(final String mac, boolean autoConnect) {
        if (("," + System.getProperty("stub.ble.unreachable", "") + ",").contains("," + mac + ",")) {
            report(callBack -> callBack.onConnectTimeout(mac));
            return true;
        }
        synchronized (this) {
            connected.add(mac);
        }
        report(callBack -> callBack.onConnected(mac), callBack -> callBack.onServicesDiscovered(mac),
                callBack -> callBack.onServicesDiscovered(true, mac, false));
        return true;
    }

    public synchronized boolean send(String mac, String hex, boolean encode) {
        if (!connected.contains(mac)) {
            return false;
        }
        List<String> list = sent.get(mac);
        if (list == null) {
            list = new ArrayList<>();
            sent.put(mac, list);
        }
        list.add(hex);
        return true;
    }

    public void disconnect(final String mac) {
        synchronized (this) {
            connected.remove(mac);
        }
        report(callBack -> callBack.onDisconnected(mac), callBack -> callBack.onServicesDiscovered(false, mac, true));
    }

    private interface Event {
        void on(BleCallBack callBack);
    }

    /** Reports the events in order on the main thread to the callbacks there were when they happened. */
    private void report(final Event... events) {
        final List<BleCallBack> listening = new ArrayList<>(callBacks);
        mainHandler.post(() -> {
            for (Event event : events) {
                for (BleCallBack callBack : listening) {
                    if (callBacks.contains(callBack)) {
                        event.on(callBack);
                    }
                }
            }
        });
    }

    public void addBleCallBack(BleCallBack callBack) {
        if (callBack != null && !callBacks.contains(callBack)) {
            callBacks.add(callBack);
            if (initialized) {
                reportFound(callBack);
            }
        }
    }

    public void removeBleCallBack(BleCallBack callBack) {
        callBacks.remove(callBack);
    }

    /** The commands sent to an address so far (for tests; the app never reads them back). */
    public synchronized List<String> getSentData(String mac) {
        List<String> list = sent.get(mac);
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }
}
