// Stand-in for the Baidu location SDK (com.baidu.location), which can't be had here: start() reports one
// location, taken from the system properties stub.location.lat / stub.location.lng / stub.location.addr
// and stub.location.type (the fix's type, a GPS fix unless it says otherwise),
// to the registered listeners on the main thread (and again each second while started when the option
// asks for GPS notifications, setLocationNotify); with no stub.location.lat set it reports nothing.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        report();
    }

    private void report() {
        String lat = System.getProperty("stub.location.lat");
        if (lat == null || lat.isEmpty()) {
            return;
        }
        final BDLocation location = new BDLocation(
                Integer.parseInt(System.getProperty("stub.location.type", "" + BDLocation.TypeGpsLocation)),
                Double.parseDouble(lat),
                Double.parseDouble(System.getProperty("stub.location.lng", "0")),
                System.getProperty("stub.location.addr", ""));
        mainHandler.post(() -> {
            if (!started) {
                return;
            }
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            // This repeats each second for any fix type, while the Baidu SDK's setLocationNotify
            // repeats only while GPS is valid.
            if (started && option != null && option.locationNotify) {
                mainHandler.postDelayed(this::report, 1000);
            }
        });
    }

    public void stop() {
        started = false;
    }
}
