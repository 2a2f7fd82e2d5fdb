// Stand-in for the JPush SDK (cn.jpush.android.service.JPushMessageReceiver): the base class the app's
// receiver extends. No push server is rebuilt, so no JPush callbacks arrive through it.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
