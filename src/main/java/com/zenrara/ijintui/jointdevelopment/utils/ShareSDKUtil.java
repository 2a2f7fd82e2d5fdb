/*
 * Wraps the sharing library for two jobs: third-party authorization and content sharing.
 * getAuthorizeUserInfo picks a platform by number and requests the user profile. On success, and
 * only for WeChat, it either logs in through the backend or opens BindAccountActivity with profile
 * fields. doShare and showShareOneImg build a one-key share panel, while shareLinkUrl posts a
 * webpage share directly with no panel. After a successful doShare, the what argument picks which
 * backend report, dynamic or red packet, is sent.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import base.project.baseproject.utils.T;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.CommonService;
import com.zenrara.ijintui.jointdevelopment.http.service.LoginService;
import com.zenrara.ijintui.jointdevelopment.http.service.RedPacketService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.login.BindAccountActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Holds no state: every method is static, and results come back only through the passed listeners,
 * T.show or the log.
 */
public class ShareSDKUtil {
    /**
     * Passed as useType. With LOGIN, a successful WeChat authorization goes to the backend login;
     * with BIND, it opens the bind screen instead.
     */
    public static final int SHARE_USE_TYPE_LOGIN = 1;
    public static final int SHARE_USE_TYPE_BIND = 2;

    /**
     * 第三方登录回调
     */
    public interface IThirdPartyListener {
        /**
         * Receives the platform and the raw backend response of the WeChat login, whatever its
         * code, so this callback must judge success itself.
         */
        void loginByThirdParty(Platform platform, BaseBean baseBean);
    }

    /**
     * @param type                   要登录的平台（1:QQ 2:微信 3:微博）
     * @param useType                使用功能
     * @param iThirdPartyListener  回调
     * @param context
     */
    public static void getAuthorizeUserInfo(int type, final int useType, final IThirdPartyListener iThirdPartyListener, final Context context) {
        Platform platform2 = null;
        // Only 1, 2 and 3 select a platform: QQ, WeChat and Weibo.
        switch (type) {
            case 1:
                platform2 = ShareSDK.getPlatform(QQ.NAME);

                break;
            case 2:
                platform2 = ShareSDK.getPlatform(Wechat.NAME);

                break;
            case 3:
                platform2 = ShareSDK.getPlatform(SinaWeibo.NAME);

                break;

        }

        // The setting and the listener are attached before showUser at the end starts the request,
        // so both apply to it.
        platform2.SSOSetting(false);
        platform2.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // hashMap may lack any of these keys; get then returns null, which string
                // concatenation prints as "null".
                Log.i("yl--", "platform--: " + platform.getDb().exportData()
                        + "\ni--" + i + "\nhashMap--" + hashMap.toString()
                        + "\nname--" + platform.getDb().getUserName()
                        + "\nid--" + platform.getDb().getUserId()
                        + "\nprovince-" + hashMap.get("province")
                        + "\nopenid-" + hashMap.get("openid")
                        + "\nheadimgurl-" + hashMap.get("headimgurl")
                        + "\ncountry-" + hashMap.get("country")
                        + "\nnickname-" + hashMap.get("nickname")
                        + "\ncity-" + hashMap.get("city")
                        + "\nsex-" + hashMap.get("sex")
                );

                // 登录和绑定只处理微信
                if (useType == SHARE_USE_TYPE_LOGIN) {
                    switch (type) {
                        case 2:
                            // The backend login is keyed by the user id from the platform
                            // database.
                            loginByWx(platform, iThirdPartyListener);

                            break;

                    }
                } else if (useType == SHARE_USE_TYPE_BIND) {
                    switch (type) {
                        case 2:
                            // Profile fields come from the platform database, not from hashMap.
                            // They are packed into a Bundle sent as the "data" extra, together
                            // with a constant "useBind" entry.
                            Intent intent = new Intent(context, BindAccountActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("openId", platform.getDb().getUserId());
                            bundle.putString("province", platform.getDb().get("province"));
                            bundle.putString("country", platform.getDb().get("country"));
                            bundle.putString("nickname", platform.getDb().get("nickname"));
                            bundle.putString("sex", platform.getDb().getUserGender());
                            bundle.putString("photo", platform.getDb().getUserIcon());
                            bundle.putString("city", platform.getDb().get("city"));
                            bundle.putString("useBind", "useBind");
                            intent.putExtra("data", bundle);
                            context.startActivity(intent);
                            break;

                    }
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("yl--", "platform--: " + platform.getDb().exportData() + "\ni--" + i + "\nthrowable--" + throwable.toString());
                // Clearing the account on error means the next attempt authorizes afresh instead
                // of reusing stored credentials.
                platform.removeAccount(true);//清除授权
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // A cancellation is only logged; the caller's listener is never told.
                Log.i("yl--", "platform--: " + platform.getDb().exportData() + "\ni--" + i);
            }
        });

        // This check and the next one only log; showUser below runs either way.
        if (platform2.isClientValid()) {
            Log.i("yl--", "存在授权凭条的客户端: ");
            // 存在授权凭条的客户端
        }

        if (platform2.isAuthValid()) {
            Log.i("yl--", "是否已经授权: " + platform2.isAuthValid());
            // 已经授权
        }
        // Starts the request. Its outcome arrives only through the listener set above.
        platform2.showUser(null);
    }


    /**
     * 微信登录
     *
     * @param platform             平台
     * @param iThirdPartyListener the i third party listener
     */
    private static void loginByWx(final Platform platform, final IThirdPartyListener iThirdPartyListener) {
        // Every successful response reaches the listener. A transport failure goes only to T.show,
        // and the listener is never called.
        RetrofitUtil.getApiService(LoginService.class).loginByWx(platform.getDb().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        iThirdPartyListener.loginByThirdParty(platform, baseBean);
                    }

                    @Override
                    public void onFail(String msg) {
                        T.show(msg);
                    }
                });

    }

    /**
     * 分享
     *
     * @param platform      平台
     * @param context        上下文
     * @param title          标题
     * @param text         文本
     * @param imgUrl         网络图片地址
     * @param imgPath       本地图片路径
     * @param url           链接地址
     * @param what
     * @param callbackParams
     */
    public static void doShare(String platform, Context context, String title,
                               String text, String imgUrl, String imgPath,
                               String url, final String what, final String callbackParams) {
        Log.i("yl--", "分享--: "
                + "\ntitle-" + title +
                "\ntext-" + text +
                "\nimgUrl-"+imgUrl+
                "\nimgPath-"+imgPath+
                "\nurl-"+url);
        OnekeyShare oks = new OnekeyShare();
        // A null platform leaves no platform fixed for the panel.
        if (platform != null) { //指定分享平台
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (!Utils.isEmpty(title)) {
            oks.setTitle(title);   //分享标题
        }
        if (!Utils.isEmpty(text)) {
            oks.setText(text);   //分享文本
        }

        // The image URL is set only when Utils.isUrl accepts it.
        if (Utils.isUrl(imgUrl)) {
            oks.setImageUrl(imgUrl);  //网络图片的url
        }
        if (!Utils.isEmpty(imgPath)) {
            //本地图片，仅在没有网络图片地址时使用
            if (imgUrl == null) {
                oks.setImagePath(imgPath);
            }

        }
        if (!Utils.isEmpty(url)) {
            oks.setUrl(url);   //网友点进链接后，可以看到分享的详情
        }

        // Any non-empty what turns each platform's share into a webpage share, whatever the other
        // fields contain.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (!Utils.isEmpty(what)) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });


        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //分享失败的回调
                Log.i("yl--分享失败回调--", "\nonError-platform-: " + platform.getDb().exportData()
                        + "\ni--" + i + "\nthrowable--" + throwable.toString());
            }


            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //分享成功的回调
                Log.i("yl--分享完成回调--", "\nonComplete-platform-: " + platform.getDb().exportData()
                        + "\ni--" + i + "\nhashMap--" + hashMap.toString());
                // The null check is needed because switching on a null String throws
                // NullPointerException. An unknown value falls through the switch and sends no
                // report.
                if (what == null) {
                    return;
                }
                switch (what) {
                    case "dynamic":
                        doShareDynamicCallback();
                        break;
                    case "redPacket":
                        // callbackParams is used only here, as the red packet id.
                        doShareRedPacketCallback(callbackParams);
                        break;
                }

            }

            @Override
            public void onCancel(Platform platform, int i) {
                //取消分享的回调
                Log.i("yl--分享取消回调--", "\nonCancel-platform-: " + platform.getDb().exportData() + "\ni--" + i);
            }
        });

        // 启动分享GUI
        oks.show(context);
    }


    /**
     * 分享单张本地图片
     *
     * @param platform 指定分享的平台
     * @param imgPath  图片路径
     * @param context  上下文
     */
    public static void showShareOneImg(String platform, String imgPath, Context context) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) { //指定分享平台
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //分享本地图片
        oks.setImagePath(imgPath);
        // The callback methods are empty, so the share result is neither logged nor reported.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享有链接的网页
     *
     * @param platform （分享的平台）
     * @param title      （标题）
     * @param text       （内容）
     * @param url        （链接）
     */
    public static void shareLinkUrl(String platform, String title, String text, String url) {
        Platform qq;
        // The platform string is looked up by name. share() below posts at once without a panel,
        // and its outcome is only logged.
        qq = ShareSDK.getPlatform(platform);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(text);//设置分享文本
        shareParams.setTitle(title);
        shareParams.setUrl(url);//设置网页地址
        shareParams.setShareType(Platform.SHARE_WEBPAGE);//设置分享类型为网页
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.i("yl--分享", "onComplete-platform-: " + platform.getDb().exportData()
                        + "\ni--" + i + "\nhashMap--" + hashMap.toString());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("yl--分享", "onError-platform-: " + platform.getDb().exportData()
                        + "\ni--" + i + "\nthrowable--" + throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.i("yl--分享", "onCancel-platform-: " + platform.getDb().exportData() + "\ni--" + i);
            }
        });//设置回调
        qq.share(shareParams);//执行分享

    }

    /**
     * 分享动态成功回调--接口
     */
    private static void doShareDynamicCallback() {
        // Success is only logged and failure is ignored, so nothing reaches the user either way.
        RetrofitUtil.getApiService(CommonService.class).shareDynamicCallback()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        Log.i("yl---", "动态分享回调接口---: ");
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    /**
     * 分享红包成功回调--接口
     *
     * @param redPacketId the 红包id
     */
    private static void doShareRedPacketCallback(String redPacketId) {
        // Reports the red packet id that doShare received as callbackParams. As with the dynamic
        // report, a failure is silent.
        RetrofitUtil.getApiService(RedPacketService.class).shareRedPacket(redPacketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        Log.i("yl---", "红包分享回调---: ");
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

}
