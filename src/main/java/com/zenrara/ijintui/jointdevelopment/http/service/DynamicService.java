/*
 * Retrofit declarations for the post/article endpoints. Each method returns an Observable that
 * performs the request and emits a single BaseBean response. Paths are relative to the client's
 * base URL, and all arguments go out as query parameters, even for POST. List endpoints page with
 * page and rows. dynamicReport passes AppToken explicitly, while UserAgentIntercepter also adds
 * its own AppToken header to these paths.
 */
package com.zenrara.ijintui.jointdevelopment.http.service;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.DynamicBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.CommentListBean;
import com.zenrara.ijintui.jointdevelopment.video.model.entity.DynamicVideoBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit leaves out any query parameter passed as null, so publishDynamic callers can pass null
 * for fields that do not apply, such as videoUrl on a text post.
 */
public interface DynamicService {
    // 趋势-贴子视频列表接口
    @GET("acticle/getArticleByVideo")
    Observable<BaseBean<DynamicVideoBean>> getDynamicVideoList(@Query("page") int page, @Query("rows") int rows);

    // 趋势贴子评论列表
    @GET("acticle/getArticleComment")
    Observable<BaseBean<CommentListBean>> getDynamicCommentList(@Query("id") String id, @Query("page") int page, @Query("rows") int rows);

    //举报文章或帖子
    @POST("acticle/addReport")
    Observable<BaseBean> dynamicReport(@Header("AppToken") String AppToken, @Query("articleId") String articleId, @Query("reason") String reason, @Query("content") String content);

    // 趋势-发表文章或帖子
    @POST("acticle/addActicle")
    Observable<BaseBean> publishDynamic(@Query("stationId") String stationId,
                                        @Query("cateId") String cateId,
                                        @Query("articleType") int articleType,
                                        @Query("title") String title,
                                        @Query("photos") String photos,
                                        @Query("videoUrl") String videoUrl,
                                        @Query("audioUrl") String audioUrl,
                                        @Query("isTop") String isTop,
                                        @Query("topDay") String topDay,
                                        @Query("linkUrl") String linkUrl,
                                        @Query("videoImg") String videoImg,
                                        @Query("audioDuration") String audioDuration);

    // 趋势详情接口
    @GET("acticle/getArticleDetail")
    Observable<BaseBean<DynamicBean>> getDynamicDetail(@Query("id") String id);

    // 删除趋势接口
    @POST("acticle/delActicle")
    Observable<BaseBean> deleteDynamic(@Query("articleId") String articleId);

    // 给文章点赞
    @POST("acticle/addLike")
    Observable<BaseBean> giveLike(@Query("articleId") String articleId);

}
