// Stand-in for UMeng's common SDK (analytics service). The served jar's classes lack the stack
// map frames a JVM's verifier needs, so they can't load under Robolectric. The service is not
// rebuilt: nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
