package cn.braneria.yuebaidealer.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the installed app's version name.
 */
public class VersionUtil {

    /**
     * The versionName of this package, or "" when it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package without a versionName gives null here; callers get "" instead.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
