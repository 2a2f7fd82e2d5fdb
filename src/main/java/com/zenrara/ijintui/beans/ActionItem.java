package com.zenrara.ijintui.beans;

import android.support.annotation.IdRes;

import java.util.List;

/**
 * Like ActionButton, plus a raw List; resID carries no drawable annotation here.
 */
public class ActionItem {
    @IdRes
    public int id;

    public int resID;

    public String text;

    /**
     * Raw List, so element types are unchecked and readers must cast.
     */
    public List list;

    /**
     * Stays null unless the five-argument constructor is used.
     */
    public Object extData;
    /**
     * 带id
     * @param id
     * @param resID
     * @param text
     * @param list
     */
    public ActionItem(@IdRes int id, int resID, String text, List list) {
        this.id = id;
        this.resID = resID;
        this.text = text;
        this.list = list;
    }

    /**
     * 带id和扩展数据
     * @param id
     * @param resID
     * @param text
     * @param list
     * @param extData
     */
    public ActionItem(@IdRes int id, int resID, String text, List list, Object extData) {
        this.id = id;
        this.resID = resID;
        this.text = text;
        this.list = list;
        this.extData = extData;
    }
}
