// Stand-in for blankj utilcode (com.blankj.utilcode.util.AppUtils): only the members this app calls.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class AppUtils {
    /** This app's versionName, or "" when it cannot be read. */
    public static String getAppVersionName() {
        try {
            String name = Utils.getApp().getPackageManager()
                    .getPackageInfo(Utils.getApp().getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
