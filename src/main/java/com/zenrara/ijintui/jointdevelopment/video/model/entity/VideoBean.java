package com.zenrara.ijintui.jointdevelopment.video.model.entity;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.DynamicCommonItemEntity;

/**
 * One video dynamic: the article, whether the viewer liked it (isZan 1), the latest likes and comments.
 */
public class VideoBean extends DynamicCommonItemEntity {
}
