// Stand-in for Baidu mobads (com.baidu.mobads.CpuInfoManager): gives the content-feed page address of
// a channel, in the form the app loads directly (https://cpu.baidu.com/<channel>/<appsid>/i).
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CpuInfoManager {
    public interface UrlListener {
        void onUrl(String url);
    }

    public static void getCpuInfoUrl(Context context, String appsid, int channelId, final UrlListener listener) {
        final String url = "https://cpu.baidu.com/" + channelId + "/" + appsid + "/i";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUrl(url);
            }
        });
    }
}
