/*
 * Carries update metadata for two packages, apk and ipa, each as a version, URL and description
 * string. It has plain getters and setters and no logic.
 */
package com.zenrara.ijintui.jointdevelopment.http.service.entity;

/**
 * APP更新信息
 */
public class AppUpdateBean {

    /**
     * Versions are kept as raw strings. This class does no parsing or comparison, so ordering
     * between versions is decided elsewhere.
     */
    private String apkVersion;
    private String apkUrl;
    private String apkDes;
    private String ipaVersion;
    private String ipaUrl;
    private String ipaDes;

    public String getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    /**
     * The URL is stored unchecked, so a null or malformed value is returned as is.
     */
    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getApkDes() {
        return apkDes;
    }

    public void setApkDes(String apkDes) {
        this.apkDes = apkDes;
    }

    public String getIpaVersion() {
        return ipaVersion;
    }

    public void setIpaVersion(String ipaVersion) {
        this.ipaVersion = ipaVersion;
    }

    public String getIpaUrl() {
        return ipaUrl;
    }

    public void setIpaUrl(String ipaUrl) {
        this.ipaUrl = ipaUrl;
    }

    public String getIpaDes() {
        return ipaDes;
    }

    public void setIpaDes(String ipaDes) {
        this.ipaDes = ipaDes;
    }
}
