/*
 * Holds one page of video dynamics as a total count and a list of VideoBean items, exposed only
 * through getters.
 */
package com.zenrara.ijintui.jointdevelopment.video.model.entity;

import java.util.List;

/**
 * One page of video dynamics (acticle/getArticleByVideo).
 */
public class DynamicVideoBean {
    private int total;
    private List<VideoBean> list;

    public int getTotal() {
        return total;
    }

    public List<VideoBean> getList() {
        return list;
    }
}
