/*
 * Static checks and conversions used across the app. isEmpty is the shared null-and-size test that
 * isUrl, isUrlLink, isPhoneNumber and toQiNiuKey run first. The two URL patterns are compiled
 * once, and dip2px turns dp into pixels from the display density.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import android.content.Context;
import android.util.SparseArray;

import com.zenrara.ijintui.jointdevelopment.constants.Constants;

import java.io.File;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 常用工具类: emptiness, URL and phone number checks, Qiniu keys and unit conversion.
 */
public class Utils {
    /**
     * Any address with an http, https or ftp scheme and something after it.
     */
    private static final Pattern URL = Pattern.compile("^(https?|ftp)://\\S+$", Pattern.CASE_INSENSITIVE);

    /**
     * A web link as a user types it: http or https, a host (domain name, IPv4 or localhost), an
     * optional port, then an optional path, query or fragment.
     */
    private static final Pattern URL_LINK = Pattern.compile(
            "^https?://"
                    + "(([a-z0-9]([a-z0-9-]*[a-z0-9])?\\.)+[a-z]{2,}|(\\d{1,3}\\.){3}\\d{1,3}|localhost)"
                    + "(:\\d{1,5})?"
                    + "([/?#]\\S*)?$", Pattern.CASE_INSENSITIVE);

    /**
     * null, an empty string or CharSequence, an empty array, Collection, Map or SparseArray is
     * empty; any other object is not.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // The CharSequence check comes first, so a String or StringBuilder is measured by its
        // length.
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj.getClass().isArray()) {
            // The reflective length also covers primitive arrays such as int[].
            return Array.getLength(obj) == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        if (obj instanceof SparseArray) {
            return ((SparseArray) obj).size() == 0;
        }
        return false;
    }

    /**
     * 是否是网络地址 (e.g. an image, video or page address from the server).
     */
    public static boolean isUrl(String url) {
        // The trim applies only to matching: a string of spaces is not empty, but it trims to "",
        // which the pattern rejects.
        return !isEmpty(url) && URL.matcher(url.trim()).matches();
    }

    /**
     * 是否是正确的网络链接 (a link the user enters when publishing).
     */
    public static boolean isUrlLink(String url) {
        // The scheme is required, so a bare host fails; the port allows one to five digits.
        return !isEmpty(url) && URL_LINK.matcher(url.trim()).matches();
    }

    /**
     * 是否是手机号
     */
    public static boolean isPhoneNumber(String phone) {
        // Constants.MOBILE_NUMBER must match the whole string, which is not trimmed here.
        return !isEmpty(phone) && Pattern.matches(Constants.MOBILE_NUMBER, phone);
    }

    /**
     * 七牛上传的文件名: a unique name that keeps the local file's suffix, e.g. "/sdcard/a/b.jpg"
     * gives "3f2a...9c.jpg".
     */
    public static String toQiNiuKey(String localPath) {
        // The 32 hex digits of a random UUID, with the dashes removed.
        String key = UUID.randomUUID().toString().replace("-", "");
        if (isEmpty(localPath)) {
            return key;
        }
        String name = new File(localPath).getName();
        int dot = name.lastIndexOf('.');
        // A name ending in a dot adds nothing, and one with no dot keeps only the key; "photo.PNG"
        // adds ".png".
        if (dot >= 0 && dot < name.length() - 1) {
            key += name.substring(dot).toLowerCase(Locale.US);
        }
        return key;
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 is 27.5, which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
