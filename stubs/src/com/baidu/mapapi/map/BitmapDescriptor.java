// Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here:
// a marker icon, from a drawable resource or a Bitmap.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The Bitmap it was made from, or null for a drawable resource (for tests). */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
