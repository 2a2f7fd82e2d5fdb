// Stand-in for MobSDK (com.mob.MobSDK): only the members this app and the ShareSDK stand-in use.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
