// Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which can't be had here:
// the result of a forward geocode (type only; the stand-in never makes one).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
