/*
 * Declares the Retrofit endpoints for the signed-in user's own data: paged follow lists, system
 * messages and posts, the profile fetch, feedback, and one call per profile field change. Each
 * method returns an RxJava Observable, so no request goes out until something subscribes, and each
 * subscription sends its own request. Paths are relative and resolve against the base URL of the
 * Retrofit instance that builds this interface.
 */
package com.zenrara.ijintui.jointdevelopment.http.service;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.DynamicCommonListBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseListBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.FocusListBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.SystemMsgBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MineService {

    /**
     * page and rows are ints, so both are always sent. The two follow lists share the
     * FocusListBean shape and differ only in path.
     */
    @GET("userFollow/getUserFollowList")
    Observable<BaseBean<FocusListBean>> getMyFocusList(@Query("page") int page, @Query("rows") int rows);

    @GET("userFollow/getFollowMeList")
    Observable<BaseBean<FocusListBean>> getFocusMeList(@Query("page") int page, @Query("rows") int rows);

    @GET("msg/getMsgList")
    Observable<BaseListBean<SystemMsgBean>> getSystemMsgList(@Query("page") int page, @Query("rows") int rows);

    /**
     * The only method here that takes AppToken as a per-call header. The opinion text travels in
     * the query string, not a body, even though the call is a POST.
     */
    @POST("user/feedback")
    Observable<BaseBean> submitFeedback(@Header("AppToken") String token,@Query("opinion") String opinion);

    @GET("user/getArticleByUserId")
    Observable<BaseBean<DynamicCommonListBean>> getMyDynamicList(@Query("page") int page, @Query("rows") int rows);

    @GET("user/getUserInfo")
    Observable<BaseBean<UserBean>> getUserInfo();

    @POST("user/setNickname")
    Observable<BaseBean> changeNickName(@Query("nickname") String nickname);

    @POST("user/setBirthday")
    Observable<BaseBean> changeBirthday(@Query("birthday") String birthday);

    @POST("user/setSex")
    Observable<BaseBean> changeGender(@Query("sex") String sex);

    @POST("user/setHeadImg")
    Observable<BaseBean> changePhoto(@Query("headImg") String photo);

    @POST("user/setTag")
    Observable<BaseBean> changeLabel(@Query("tag") String tag);

    @POST("user/setMobile")
    Observable<BaseBean> changePhone(@Query("mobile") String phone,@Query("code") String code);

}
