/*
 * Read-only detail of one article and its author, all held as text. Nothing here converts types,
 * so callers compare or parse flags, counts and times themselves.
 */
package com.zenrara.ijintui.jointdevelopment.http.service.entity;

/**
 * One dynamic (article) with its author, as acticle/getArticleDetail sends it. All values are strings:
 * isFollow/isZan "0"/"1", articleType "1" image/text, "2" video, "3" audio, photos a comma list,
 * createTime epoch milliseconds.
 */
public class DynamicBean {
    private String stationId;
    private String uid;
    /**
     * "1".equals(getIsFollow()) is the test that cannot throw, because a missing key leaves null,
     * not "0". The same holds for isZan.
     */
    private String isFollow;
    private String isZan;
    private String articleType;
    /**
     * A comma list: "a.jpg,b.jpg" splits into two URLs, and a single photo has no comma.
     */
    private String photos;
    private String videoUrl;
    private String videoImg;
    private String audioUrl;
    private String audioDuration;
    private String userHeadimg;
    private String nickName;
    private String level;
    /**
     * Epoch milliseconds as text, for example "1500000000000". Long.parseLong gives the value a
     * date formatter needs.
     */
    private String createTime;
    /**
     * Counts stay strings for setText, where an int would be read as a resource id.
     */
    private String views;
    private String comments;
    private String likes;
    private String title;
    private String linkUrl;

    public String getStationId() {
        return stationId;
    }

    public String getUid() {
        return uid;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getIsZan() {
        return isZan;
    }

    public String getArticleType() {
        return articleType;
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

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLevel() {
        return level;
    }

    public String getCreateTime() {
        return createTime;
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

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
