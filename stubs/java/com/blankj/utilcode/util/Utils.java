// Stand-in for blankj utilcode (com.blankj.utilcode.util.Utils): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
