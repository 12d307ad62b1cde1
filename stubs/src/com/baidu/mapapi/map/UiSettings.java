// Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here:
// the map's gesture settings.
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
