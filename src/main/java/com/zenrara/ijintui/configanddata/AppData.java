/*
 * Static app data holder; the private constructor blocks instantiation.
 */
package com.zenrara.ijintui.configanddata;

/**
 * App基础数据
 */
public class AppData {
    private AppData() {}
    public static final String TOKEN = "";
}
