/*
 * Declares the Retrofit calls for topics: a paged history list, today's topic, joining, detail
 * lookup and creating a post. Each returns a lazy RxJava Observable wrapping a BaseBean, so a
 * request is sent only on subscription. All twelve postTopic arguments go in the query string of
 * one POST. Retrofit omits any String argument passed as null, while articleType, an int, is
 * always sent.
 */
package com.zenrara.ijintui.jointdevelopment.http.service;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.HistoryTopicResponse;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.NowDayTopicResponse;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.TopicResponseListTopicEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TopService {

    @GET("topic/getHistoryTopic")
    Observable<BaseBean<HistoryTopicResponse>> getTopic(@Query("page") int page,@Query("rows") int rows);
    @GET("topic/getNowDayTopic")
    Observable<BaseBean<NowDayTopicResponse>> getNowDayTopic();

    /**
     * Joining is a POST whose only input is topicId in the query string. The result carries no
     * typed payload.
     */
    @POST("topic/join")
    Observable<BaseBean> joinInTopic(@Query("topicId") String topicId);

    /**
     * The method parameter is named topicId, but it is sent under the query name id.
     */
    @GET("topic/getTopicDetail")
    Observable<BaseBean<TopicResponseListTopicEntity>> getTopicDetail(@Query("id") String topicId);

    /**
     * 发帖
     * @param stationId 版块Id
     * @param cateId 栏目Id
     * @param articleType 帖子类型
     * @param title 标题
     * @param photos 图片
     * @param videoUrl 视频
     * @param audioUrl 语音
     * @param isTop 是否置顶
     * @param topDay 置顶天数
     * @param linkUrl 跳转链接
     */
    @POST("topic/addActicle")
    Observable<BaseBean> postTopic(@Query("stationId") String stationId, @Query("cateId") String cateId,
                                   @Query("articleType") int articleType, @Query("title") String title,
                                   @Query("photos") String photos,
                                   @Query("videoUrl") String videoUrl, @Query("audioUrl") String audioUrl,
                                   @Query("isTop") String isTop, @Query("topDay") String topDay,
                                   @Query("linkUrl") String linkUrl, @Query("videoImg") String videoImg,
                                   @Query("audioDuration") String audioDuration);

}
