// Stand-in for ShareSDK (cn.sharesdk.sina.weibo.SinaWeibo): the platform's NAME and its Platform behaviour.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
