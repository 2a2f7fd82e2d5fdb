/*
 * Retrofit declarations for account endpoints: SMS codes, registration, login, password reset and
 * change, and third-party account binding. Methods whose annotations hold full URLs bypass the
 * base URL and return a raw ResponseBody that the caller parses itself. All other methods wrap
 * their results in BaseBean.
 */
package com.zenrara.ijintui.jointdevelopment.http.service;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.LoginRegister;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * description: 登录网络请求
 */

public interface LoginService {
    /**
     * Takes the token as an explicit header; UserAgentIntercepter may add another AppToken header
     * from preferences as well.
     */
    @POST("user/forgetPwd")
    Observable<BaseBean> findPassword(@Header("AppToken") String token, @Query("mobile") String mobile, @Query("code") String code, @Query("newPassword") String newPassword);

    // 发送短信验证码接口
    @POST("sys/sendCodebByMobile")
    Observable<BaseBean> getCode(@Query("mobile") String mobile);

    // 注册接口
    @POST("user/register")
    Observable<BaseBean<LoginRegister>> register(@Query("mobile") String mobile, @Query("code") String code, @Query("password") String password);

    // 登录接口
    @POST("user/login")
    Observable<BaseBean<LoginRegister>> login(@Query("mobile") String mobile, @Query("password") String password, @Query("regId") String regId);

    /**
     * Same endpoint as login, but it returns a Call so UserAgentIntercepter.getNewToken can run it
     * synchronously with execute() inside the interceptor.
     */
    @POST("user/login")
    Call<BaseBean<LoginRegister>> gettoken(@Query("mobile") String mobile, @Query("password") String password, @Query("regId") String regId);

    /**
     * The current password goes under the "password" key and the new one under "newPassword".
     */
    @POST("user/setPwd")
    Observable<BaseBean> changePassword(@Header("AppToken") String token, @Query("password") String oldPwd, @Query("newPassword") String newPwd);

    // 微信获取access_token接口
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<ResponseBody> getWxAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    // 获取微信用户信息
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<ResponseBody> getWxUserInfo(@Query("access_token") String access_token, @Query("openid") String openId);

    // 微信登录接口
    @POST("user/thirdloginWeixin")
    Observable<BaseBean> loginByWx(@Query("openId") String openId);

    // 获取微博用户信息
    @GET("https://api.weibo.com/2/users/show.json")
    Observable<ResponseBody> getWeiBoUserInfo(@Query("access_token") String access_token, @Query("uid") String openId);

    // 微信绑定手机号
    @POST("user/bindWxUser")
    Observable<BaseBean<LoginRegister>> bindWx(@Query("mobile") String mobile, @Query("password") String pwd, @Query("code") String code, @Query("openId") String openId, @Query("nickname") String nickname, @Query("sex") String sex, @Query("province") String province, @Query("city") String city, @Query("country") String country, @Query("headimgurl") String headimgurl);

    // 用户管理微信解绑
    @POST("user/unbindWxUser")
    Observable<BaseBean> unBindWx();
}
