// Stand-in for Tencent Bugly (crash reporting and upgrade service). The served AAR's classes lack
// the stack map frames a JVM's verifier needs, so they can't load under Robolectric. The service
// is not rebuilt: nothing is reported.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
