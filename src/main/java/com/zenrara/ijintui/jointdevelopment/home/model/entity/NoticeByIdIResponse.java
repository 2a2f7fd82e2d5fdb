/*
 * Two read-only strings, title and body. Each is null if the answer lacks it.
 */
package com.zenrara.ijintui.jointdevelopment.home.model.entity;

/**
 * A notice (notice/getNoticeById); content is HTML.
 */
public class NoticeByIdIResponse {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
