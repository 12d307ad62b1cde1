// Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here:
// something placed on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
