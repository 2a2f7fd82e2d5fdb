/*
 * Turns times into display text: setTimeByNow parses a string to milliseconds and picks a relative
 * phrase or, past 30 days, a date from setDateToYMD. Every method makes its own SimpleDateFormat,
 * a class that is not thread-safe.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式工具类. The server gives times as epoch milliseconds in a String.
 */
public class TimeUtil {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 距离现在的时间: 刚刚, N分钟前, N小时前, N天前 (up to 30 days), then the date as yyyy-MM-dd.
     * time is epoch milliseconds, or a "yyyy-MM-dd HH:mm:ss" date; anything else is returned as
     * it is.
     */
    public static String setTimeByNow(String time) {
        if (time == null || time.trim().length() == 0) {
            return "";
        }
        long millis;
        try {
            // Numbers are tried first; a text date cannot parse as a long, so it falls through to
            // the date pattern.
            millis = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            try {
                millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.trim()).getTime();
            } catch (ParseException pe) {
                return time;
            }
        }
        // A time later than now gives a negative diff, which reads as 刚刚.
        long diff = System.currentTimeMillis() - millis;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            // Integer division rounds down: 5400000 ms is 90 minutes, which passes the HOUR check
            // and gives 1小时前.
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return setDateToYMD(new Date(millis));
    }

    /**
     * 日期转字符串: yyyy-MM-dd HH:mm
     */
    public static String setDateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * 日期转年月日: yyyy-MM-dd
     */
    public static String setDateToYMD(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
