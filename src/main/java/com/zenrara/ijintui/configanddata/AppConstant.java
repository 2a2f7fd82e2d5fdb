/*
 * Holds app-wide constants; the private constructor blocks instantiation.
 */
package com.zenrara.ijintui.configanddata;

/**
 * App常量
 */
public class AppConstant {
    private AppConstant() {}

    /**
     * 进入主界面
     */
    public static final int MSG_GO_HOME = 0x01;
}
