package com.zenrara.ijintui.beans;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holder for one button: view id, drawable resource, label and optional caller data.
 */
public class ActionButton {
    @IdRes
    public int id;

    @DrawableRes
    public int resID;

    public String text;

    /**
     * Stays null unless the four-argument constructor is used.
     */
    public Object extData;

    /**
     * 带id
     * @param id
     * @param resID
     * @param text
     */
    public ActionButton(int id, int resID, String text) {
        this.id = id;
        this.resID = resID;
        this.text = text;
    }

    /**
     * 带id和扩展数据
     * @param id
     * @param resID
     * @param text
     * @param extData
     */
    public ActionButton(int id, int resID, String text, Object extData) {
        this.id = id;
        this.resID = resID;
        this.text = text;
        this.extData = extData;
    }
}
