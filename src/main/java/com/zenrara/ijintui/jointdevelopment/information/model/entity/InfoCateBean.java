/*
 * Category data from JSON with two local, mutable flags: isAdd, changed through setIsAdd, and
 * checked, changed through setChecked.
 */
package com.zenrara.ijintui.jointdevelopment.information.model.entity;

/**
 * An information category (information/getInformationCate). isTui "1" = recommended (never null),
 * isAdd 1 = the user added it. checked is a local flag of the choice dialog.
 */
public class InfoCateBean {
    private String cateId;
    private String cateName;
    /**
     * A string, so test it with "1".equals(getIsTui()).
     */
    private String isTui;
    private int isAdd;
    private boolean checked;

    public String getCateId() {
        return cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public String getIsTui() {
        return isTui;
    }

    public int getIsAdd() {
        return isAdd;
    }

    /**
     * Changes only this object. Nothing is sent from here.
     */
    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
