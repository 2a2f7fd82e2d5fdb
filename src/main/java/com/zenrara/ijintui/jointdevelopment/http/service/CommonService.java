package com.zenrara.ijintui.jointdevelopment.http.service;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.AgreementBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.StationBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.StationCateBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.CommentListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * description: 公共接口
 */

public interface CommonService {

    // 评论回复列表
    @GET("sys/getCommentReply")
    Observable<BaseBean<CommentListBean>> getCommentReplyList(@Query("commentId") String commentId, @Query("page") int page, @Query("rows") int rows);

    // 发表评论
    @POST("sys/addComent")
    Observable<BaseBean> publishComment(@Query("topicId") String topicId, @Query("topicType") int topicType, @Query("content") String content);

    // 回复评论
    @POST("sys/replyComent")
    Observable<BaseBean> postReply(@Query("commentId") String commentId, @Query("content") String content);

    // 获取七牛上传的token
    @GET("sys/getUploadToken")
    Observable<BaseBean<String>> getQiNiuUploadToken(@Header("AppToken") String token);

    // 上传图片
    @Multipart
    @POST("sys/uploadImg")
    Observable<BaseBean<String>> uploadFile(@Part MultipartBody.Part body);

    // 站点列表
    @GET("index/getStationList")
    Observable<BaseBean<List<StationBean>>> getStations();

    // 获取站点栏目
    @GET("index/getStationCateList")
    Observable<BaseBean<List<StationCateBean>>> getStationCategory(@Query("stationId") String stationId);

    // 获取平台、站点协议内容接口
    @GET("config/getConfig")
    Observable<BaseBean<AgreementBean>> getAgreement(@Query("type") String type);

    // 阅读转发分享回调接口
    @POST("userTask/share")
    Observable<BaseBean> shareDynamicCallback();

    // 用户关注接口——通用
    @POST("userFollow/follow")
    Observable<BaseBean> focusUser(@Query("uid") String uid);
}
