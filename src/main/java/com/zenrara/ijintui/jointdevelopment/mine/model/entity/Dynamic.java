/*
 * A read-only row model; articleType is a number while comments and likes arrive as strings and
 * are kept as the server sends them.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

/**
 * A dynamic row of MyDynamicAdapter (articleType 1 image/text, 2 video, 3 audio).
 */
public class Dynamic {
    /**
     * Defaults to 0 when absent, which matches none of 1, 2 or 3.
     */
    private int articleType;
    private String title;
    private String imgUrl;
    private String videoUrl;
    private String videoImg;
    /**
     * Strings, so a count is shown as sent and needs parsing before any arithmetic.
     */
    private String comments;
    private String likes;

    public int getArticleType() {
        return articleType;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getComments() {
        return comments;
    }

    public String getLikes() {
        return likes;
    }
}
