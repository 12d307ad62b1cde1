// Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here:
// a point of interest on the map (type only).
package com.baidu.mapapi.map;

public class MapPoi {
}
