/*
 * Wraps the static Logger library behind short helpers. init registers a pretty-format Android
 * adapter and must run before the other methods produce output.
 */
package com.zenrara.ijintui.jointdevelopment.http.httplog;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * description: log  工具类 封装
 */

public class LogUtil {
    public static void init() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // 线程信息
                .methodCount(1)         // 类名等信息
                .methodOffset(7)        // 隐藏内部方法调用到偏移量
                .tag("hahaditie")           // 日志开头
                .build();

        // Each call to init adds another adapter, so init belongs in one-time startup code.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }

    public static void d(String msg) {
        Logger.d(msg);
    }

    public static void i(String msg) {
         Logger.i(msg);
    }

    public static void w(String msg, Throwable e) {
        // The throwable is flattened to its toString here, so no stack trace is logged. e() passes
        // the throwable itself to Logger.
        Logger.w(msg + "：" + (e != null ? e.toString() : "null"));
    }

    public static void e(String msg, Throwable e) {
            Logger.e(e,msg );
    }

    public static void json(String json) {
        Logger.json(json);
    }

}
