// Stand-in for the JPush SDK (cn.jpush.android.service.JCommonService): the base class the app's
// PushService extends. It keeps no connection, as the push server is not rebuilt.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
