package com.zenrara.ijintui.jointdevelopment.video.model.entity;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItem;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.CommentBean;

import java.util.List;

/**
 * One video dynamic: the article, whether the viewer liked it (isZan 1), the latest likes and comments.
 */
public class VideoBean {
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
}
