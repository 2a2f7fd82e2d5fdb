/*
 * Supplies one cache folder path for the app, choosing external storage first.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import android.content.Context;

import java.io.File;

/**
 * SD卡路径工具类
 */
public class SDCardUtil {

    /**
     * 应用缓存目录, ending with a separator: the external cache folder, or the internal one when
     * there is no external storage.
     */
    public static String getDataCachePath(Context context) {
        // getExternalCacheDir returns null when shared storage is not available.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
