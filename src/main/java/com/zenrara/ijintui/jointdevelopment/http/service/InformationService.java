package com.zenrara.ijintui.jointdevelopment.http.service;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.CommentListBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.InfoBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.InfoCateBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * description: 资讯相关接口
 */

public interface InformationService {
    // 资讯分类列表
    @GET("information/getInformationCate")
    Observable<BaseBean<List<InfoCateBean>>> getInfoCateList();

    // 获取资讯列表
    @GET("information/getInformation")
    Observable<BaseBean<InfoBean>> getInformation(@Query("cateIds") String cateIds, @Query("id") String id,@Query("skipType") int skipType);

    // 资讯点赞
    @POST("information/addLike")
    Observable<BaseBean> giveLike(@Query("informationId") String informationId);

    // 修改用户分类
    @POST("information/updateInformationCateLike")
    Observable<BaseBean> updateInfoCate(@Query("cateIds") String cateIds);

    // 发表资讯
    @POST("information/addInformation")
    Observable<BaseBean> publishInfo(@Query("cateId") String cateId,
                                     @Query("title") String title,
                                     @Query("photos") String photos,
                                     @Query("content") String content,
                                     @Query("linkUrl") String linkUrl);

    // 资讯评论列表
    @GET("information/getInformationComment")
    Observable<BaseBean<CommentListBean>> getCommentList(@Query("id") String id, @Query("page") int page, @Query("rows") int rows);
}
