/*
 * Read-only holder of one article row, its author and its station. Every field is text, so nothing
 * here parses numbers or times. Being Serializable, a whole item can be put into an Intent extra
 * or a Bundle.
 */
package com.zenrara.ijintui.jointdevelopment.home.model.entity;

import java.io.Serializable;

/**
 * One dynamic (article) as the lists send it, with its author and station. All values are strings:
 * the counts go to setText, the ids to extras read with getStringExtra; articleType "1" image/text,
 * "2" video, "3" audio; photos a comma list; publishTime epoch milliseconds.
 */
public class ArticleTopListItem implements Serializable {
    /**
     * Values are matched to JSON keys by field name, so renaming a field leaves it null after
     * parsing.
     */
    private String articleId;
    private String uid;
    private String stationId;
    private String stationName;
    private String nickname;
    private String userName;
    private String userHeadimg;
    private String level;
    /**
     * Epoch milliseconds kept as text, for example "1500000000000". Long.parseLong gives the
     * number a date formatter needs.
     */
    private String publishTime;
    private String articleType;
    private String title;
    private String linkUrl;
    /**
     * One string of comma-separated URLs, not a list. "a.jpg,b.jpg" splits into two URLs, and a
     * single photo has no comma.
     */
    private String photos;
    private String videoUrl;
    private String videoImg;
    private String audioUrl;
    private String audioDuration;
    /**
     * Counts stay strings so they can go straight to setText. An int passed to
     * TextView.setText(int) would be taken as a string resource id.
     */
    private String views;
    private String comments;
    private String likes;

    public String getArticleId() {
        return articleId;
    }

    public String getUid() {
        return uid;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public String getLevel() {
        return level;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getArticleType() {
        return articleType;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPhotos() {
        return photos;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public String getViews() {
        return views;
    }

    public String getComments() {
        return comments;
    }

    public String getLikes() {
        return likes;
    }
}
