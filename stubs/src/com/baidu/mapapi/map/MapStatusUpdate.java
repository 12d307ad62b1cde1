// Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here:
// a change of map status, applied by BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
