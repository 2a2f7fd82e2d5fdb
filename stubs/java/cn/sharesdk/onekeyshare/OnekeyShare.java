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
    private boolean disableSSO;
    private String title;
    private String text;
    private String imageUrl;
    private String imagePath;
    private String url;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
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
        params.setTitle(title);
        params.setText(text);
        params.setImageUrl(imageUrl);
        params.setImagePath(imagePath);
        params.setUrl(url);
        if (customizeCallback != null) {
            customizeCallback.onShare(p, params);
        }
        p.SSOSetting(disableSSO);
        p.setPlatformActionListener(callback);
        p.share(params);
    }
}
