// Stand-in for Baidu mobads (com.baidu.mobads.AdView): ads are not rebuilt. A plain empty view; its
// listener hears onAdFailed once, on the main thread, as from an ad SDK that has no ad to give,
// unless the view is destroyed first.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    private final String placeId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdView(Context context, String placeId) {
        super(context);
        this.placeId = placeId;
    }

    public void setListener(final AdViewListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no ad for place " + placeId);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
