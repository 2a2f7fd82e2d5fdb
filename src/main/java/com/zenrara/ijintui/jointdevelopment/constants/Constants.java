/*
 * Central app settings: server base addresses, a mobile-number pattern, comment and publish type
 * codes, and share links. Every page link is built by appending a path to the one private host
 * prefix, and the share logo path is resolved from FileUtil when the class loads.
 */
package com.zenrara.ijintui.jointdevelopment.constants;

import com.zenrara.ijintui.jointdevelopment.utils.FileUtil;

/**
 * @Description 配置参数文件
 */
public class Constants {
    /**
     * Host prefix shared by BASE_URL and every page link below, so changing it moves all of them
     * together.
     */
    private static final String URL = "http://www.service.example/";

    public final static String BASE_URL = URL+"api/";
    public static final String QI_NIU_FILE_URL = "http://image.service.example/";

    //手机号验证
    public static final String MOBILE_NUMBER = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";

    public static final int POST_COMMENT_TYPE_INFO = 2;      //咨询、资讯
    public static final int POST_COMMENT_TYPE_DYNAMIC = 1;  //动态

    //文件CODE
    public static int PUBLISH_TYPE_IMG_TEXT = 1;
    /**
     * These publish codes are not final, so any code can reassign them while the app runs.
     */
    public static int PUBLISH_TYPE_VIDEO = 2;
    public static int PUBLISH_TYPE_AUDIO = 3;

    //Share
    public static final String LOGO_PATH = FileUtil.getSDCardPath() + "shareLogo.png";

    public static final String URL_DOWNLOAD_APP = URL+"page/download";
    //分享动态
    public static final String URL_SHARE_DYNAMIC = URL+"page/article?id=";
    //分享红包
    public static final String URL_SHARE_RED_PACKET = URL+"page/invite?packetId=";
    //分享邀请用户
    public static final String URL_INVITE_USER = URL+"page/inviteUser?id=";
}
