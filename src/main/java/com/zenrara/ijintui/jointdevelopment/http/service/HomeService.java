package com.zenrara.ijintui.jointdevelopment.http.service;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdPositionListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.NoticeByIdIResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationCateListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationListItem;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity.MessageListEntity;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity.OtherUserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.AppUpdateBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.DynamicCommonListBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * description:  主界面使用的服务接口
 */

public interface HomeService {
    // 首页站点列表
    @GET("index/getIndexStationList")
    Observable<BaseBean<List<StationListItem>>> getHomeStationList();

    // 首页公告通知详情
    @GET("notice/getNoticeById")
    Observable<BaseBean<NoticeByIdIResponse>> getNoticeById(@Query("noticeId") String noticeId);

    // 站点列表
    @GET("index/getStationList")
    Observable<BaseBean<List<StationListItem>>> getStationList();

    // 推荐站点列表
    @GET("index/getStationTuiList")
    Observable<BaseBean<List<StationListItem>>> getRecommendStationList();

    // 站点类型列表
    @GET("index/getStationCateList")
    Observable<BaseBean<List<StationCateListItem>>> getStationCateList(@Query("stationId") String stationId);

    // 平台广告列表接口
    @GET("ad/getAdList")
    Observable<BaseBean<List<AdListItem>>> getAdList(@Query("positionId") String positionId, @Query("stationId") String stationId);

    // 平台广告位列表接口
    @GET("ad/getAdPositionList")
    Observable<BaseBean<List<AdPositionListItem>>> getAdPositionList();

    // 置顶贴子接口
    @GET("index/getArticleTopList")
    Observable<BaseBean<ArticleTopListResponse>> getArticleTopList(@Query("page") int page, @Query("rows") int rows);

    // 推荐的文章或帖子列表接口
    @GET("index/getArticleLikeList")
    Observable<BaseBean<ArticleTopListResponse>> getArticleLikeList(@Query("page") int page, @Query("rows") int rows);

    // 其他用户详情接口
    @GET("user/getUserByUserId")
    Observable<BaseBean<OtherUserBean>> getOtherUserInfo(@Query("userId") String id);

    // 其他用户发布动态列表
    @GET("user/getArticlesByUserId")
    Observable<BaseBean<DynamicCommonListBean>> getUserDynamic(@Query("userId") String userId, @Query("page") int page, @Query("rows") int rows);

    // 其他用户留言动态列表
    @GET("user/getArticlesByCommentUserId")
    Observable<BaseBean<DynamicCommonListBean>> getUserCommentDynamic(@Query("userId") String userId, @Query("page") int page, @Query("rows") int rows);

    // 其他用户留言列表
    @GET("user/getMsgsByUserId")
    Observable<BaseBean<MessageListEntity>> getUserMessage(@Query("userId") String userId, @Query("page") int page, @Query("rows") int rows);

    // 站点关注接口
    @POST("station/addLike")
    Observable<BaseBean> focusStation(@Query("stationId") String station);

    // 应用版本及更新判断接口
    @GET("version/getAppVersion")
    Observable<BaseBean<AppUpdateBean>> updateApp();
}
