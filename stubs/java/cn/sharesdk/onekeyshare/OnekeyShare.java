// Stand-in for ShareSDK OnekeyShare (cn.sharesdk.onekeyshare.OnekeyShare): only the members this app
// calls. No share panel is shown: show() shares at once to the chosen platform (Wechat when none is
// set), and the platform's share completes, calling the callback's onComplete on the main thread.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private String platform;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
    }

    /**
     * In this stub, this setter and the others through setUrl drop their value, unlike the real
     * OnekeyShare, which shares it; here only the customize callback fills ShareParams.
     */
    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setUrl(String url) {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform p = ShareSDK.getPlatform(platform != null ? platform : Wechat.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        if (customizeCallback != null) {
            customizeCallback.onShare(p, params);
        }
        p.setPlatformActionListener(callback);
        p.share(params);
    }
}
