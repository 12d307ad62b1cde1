// Stand-in for the Baidu navigation SDK (com.baidu.mapapi.navi), which can't be had here: web navigation
// opens an ACTION_VIEW intent on a placeholder address (navi.example.invalid) carrying the start and end points.
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapNavigation {
    private static final String BASE_URL = "https://navi.example.invalid/direction";

    public static void openWebBaiduMapNavi(NaviParaOption option, Context context) {
        Uri uri = Uri.parse(BASE_URL).buildUpon()
                .appendQueryParameter("origin", point(option.startPoint))
                .appendQueryParameter("destination", point(option.endPoint))
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String point(LatLng latLng) {
        return latLng == null ? "" : latLng.latitude + "," + latLng.longitude;
    }
}
