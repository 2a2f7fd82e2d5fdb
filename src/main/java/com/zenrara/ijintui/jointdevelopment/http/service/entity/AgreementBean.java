/*
 * Holds nine String fields, each with one getter and one setter, and no other logic. Nothing is
 * parsed, checked or derived.
 */
package com.zenrara.ijintui.jointdevelopment.http.service.entity;

public class AgreementBean {

    /**
     * No field has an initial value, so each getter returns null until its setter runs.
     */
    private String sysName;
    private String about;
    private String regAgreement;
    private String rechargeAgreement;
    private String userLevel;
    private String userLevelUpgrade;
    private String rule;
    /**
     * regAgreement1 is stored separately from regAgreement. Setting one leaves the other
     * unchanged.
     */
    private String regAgreement1;
    private String desc;

    public String getRegAgreement1() {
        return regAgreement1;
    }

    /**
     * Each setter keeps the reference as given, including null and empty strings, with no trimming
     * or validation.
     */
    public void setRegAgreement1(String regAgreement1) {
        this.regAgreement1 = regAgreement1;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getRegAgreement() {
        return regAgreement;
    }

    public void setRegAgreement(String regAgreement) {
        this.regAgreement = regAgreement;
    }

    public String getRechargeAgreement() {
        return rechargeAgreement;
    }

    public void setRechargeAgreement(String rechargeAgreement) {
        this.rechargeAgreement = rechargeAgreement;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserLevelUpgrade() {
        return userLevelUpgrade;
    }

    public void setUserLevelUpgrade(String userLevelUpgrade) {
        this.userLevelUpgrade = userLevelUpgrade;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
