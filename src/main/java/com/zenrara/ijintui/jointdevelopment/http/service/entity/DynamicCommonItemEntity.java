/*
 * Wraps one article row with the viewer's like flag and short lists of likes and comments. Through
 * getItemType it tells a multi-type list adapter which row layout to use. The type depends only on
 * the articleType string of articleBO.
 */
package com.zenrara.ijintui.jointdevelopment.http.service.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItem;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.CommentBean;
import com.zenrara.ijintui.jointdevelopment.video.model.entity.LikeBean;

import java.util.List;

/**
 * One dynamic of a user's lists: the article in articleBO, whether the viewer liked it (isZan 1),
 * the latest likes and comments.
 */
public class DynamicCommonItemEntity implements MultiItemEntity {
    /**
     * An int, so a missing key reads 0, meaning not liked.
     */
    private int isZan;
    private ArticleTopListItem articleBO;
    private List<LikeBean> likeList;
    private List<CommentBean> commonList;

    public int getIsZan() {
        return isZan;
    }

    public ArticleTopListItem getArticleBO() {
        return articleBO;
    }

    public List<LikeBean> getLikeList() {
        return likeList;
    }

    public List<CommentBean> getCommonList() {
        return commonList;
    }

    /**
     * Row type for the multi-type dynamic lists: 1 image/text, 2 video, 3 audio, taken from
     * articleBO.articleType ("0" and "1" are both image/text posts).
     */
    @Override
    public int getItemType() {
        // The constant comes first in equals, so a null articleBO or articleType falls through to
        // 1 instead of throwing. An unknown value such as "5" also gives 1.
        if (articleBO != null && "2".equals(articleBO.getArticleType())) return 2;
        if (articleBO != null && "3".equals(articleBO.getArticleType())) return 3;
        return 1;
    }
}
