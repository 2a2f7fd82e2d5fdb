/*
 * Application subclass that, after BaseApplication's own onCreate, starts each third-party SDK the
 * app uses in a fixed sequence: utility helpers, the X5 web core, push, crash reporting, payments,
 * MOB, the audio converter and analytics. The X5 and audio converter setups report back through
 * callbacks that only log or do nothing, so no later step waits on their outcome.
 */
package com.zenrara.ijintui.application;

import android.util.Log;

import base.project.baseproject.application.BaseApplication;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.ILoadCallback;

import cn.beecloud.BeeCloud;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.mob.MobSDK;
import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

public class TheApplication extends BaseApplication{

    @Override
    public void onCreate() {
        // Runs first so BaseApplication's own startup completes before any SDK setup below.
        super.onCreate();
        //初始化utils
        Utils.init(this);
        //X5内核初始化
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean finished) {
                Log.d("x5app", " onViewInitFinished is " + finished);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Starts X5 setup with the callback above; its results arrive through cb, not as a return
        // value.
        QbSdk.initX5Environment(getApplicationContext(), cb);
        //初始化极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        BeeCloud.setAppIdAndSecret("YOUR_BEECLOUD_APP_ID", "YOUR_BEECLOUD_APP_SECRET");
        //初始化MOB
        MobSDK.init(this);
        // The load outcome is only logged, so a failure here is noted and startup carries on.
        AndroidAudioConverter.load(this, new ILoadCallback() {
            @Override
            public void onSuccess() {
                Log.i("yl--", "初始化语音转换--: ");
            }

            @Override
            public void onFailure(Exception error) {
                Log.i("yl--", "初始化语音转换-error-: "+error.getMessage());
            }
        });
        // Analytics setup runs last and registers this device as a phone.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,"");
    }
}
