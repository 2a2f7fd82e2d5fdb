package com.zenrara.ijintui.jointdevelopment.http.service;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteConfigBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * description: 专门的邀请服务接口
 */

public interface InviteService {
    //邀请码查询是否合法接口
    @POST("invite/checkCode")
    Observable<BaseBean> checkCode(@Query("code") String code);

    //获取二维码邀请码
    @GET("invite/getCode")
    Observable<BaseBean> getCode();

    //获取邀请收入信息
    @GET("invite/getInvite")
    Observable<BaseBean<InviteBean>> getInvite();

    //获取邀请配置
    @GET("invite/getInviteConfig")
    Observable<BaseBean<InviteConfigBean>> getInviteConfig();

    //获取 邀请收入列表
    @GET("invite/getInvites")
    Observable<BaseBean<InviteListBean>> getInvites(@Query("page") int page, @Query("rows") int rows);

    //绑定邀请码
    @POST("invite/setTuiInfo")
    Observable<BaseBean> setTuiInfo(@Query("tuiInfo") String code);
}
