package cn.braneria.yuebaidealer.util;

import com.baidu.location.BDLocation;

/**
 * Which location results the screens act on.
 */
public class LocationUtil {

    /**
     * True for a GPS, network or offline fix; null and failed results (no permission, no network,
     * server error) carry no usable coordinates.
     */
    public static boolean isFix(BDLocation location) {
        // Any other type code, failure codes included, returns false, so only these three are
        // treated as a fix.
        return location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                || location.getLocType() == BDLocation.TypeNetWorkLocation
                || location.getLocType() == BDLocation.TypeOffLineLocation);
    }
}
