// Stand-in for UMeng analytics' MobclickAgent (analytics service). The served jar's classes lack
// the stack map frames a JVM's verifier needs, so they can't load under Robolectric. The service
// is not rebuilt: page visits are not counted or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
