// Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here:
// initialize only remembers that it was called.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context sContext;

    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
