/*
 * Declares the Retrofit calls for the user's money and rewards: cash balance and withdrawal,
 * sign-in status and signing, withdrawal history, recharge packages, recharge and balance payment,
 * activities, and posts filtered by station and category. Every method returns a lazy RxJava
 * Observable wrapping a BaseBean. createRecharge returns an OutTradeNoResponse for a package id,
 * and balancePay, like the PayService calls, takes an outTradeNo.
 */
package com.zenrara.ijintui.jointdevelopment.http.service;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.SignCashResponse;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.ActivityListResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.ActivityListResponseListItem;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.CashResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TicketRechargeResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.WithDrawalsRecordResponse;
import com.zenrara.ijintui.jointdevelopment.pay.model.entity.OutTradeNoResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserAccountService {

    /**
     * Method names do not follow the paths. cash() reads userAccount/getCash, cashMoney hits
     * userAccount/cash, and getCash() reads userSign/getSign, so pick a method by its path.
     */
    @GET("userAccount/getCash")
    Observable<BaseBean<CashResponse>> cash();

    /**
     * The amount is a String, sent unparsed as the money query parameter, and the call is a GET.
     */
    @GET("userAccount/cash")
    Observable<BaseBean> cashMoney(@Query("money") String money);

    @GET("userSign/getSign")
    Observable<BaseBean<SignCashResponse>> getCash();

    /**
     * signType is passed through as a String. This interface defines no allowed values for it.
     */
    @POST("userSign/sign")
    Observable<BaseBean> sign(@Query("signType") String signType);

    @GET("userAccount/getCashList")
    Observable<BaseBean<WithDrawalsRecordResponse>> getCashList(@Query("page") int page, @Query("rows") int rows);

    /**
     * 充值套餐
     */
    @GET("userAccount/getTicketRecharge")
    Observable<BaseBean<TicketRechargeResponse>> getTicketRecharge();

    @POST("userAccount/createRecharge")
    Observable<BaseBean<OutTradeNoResponse>> createRecharge(@Query("id") String id);

    @POST("userAccount/balancePay")
    Observable<BaseBean> balancePay(@Query("outTradeNo") String outTradeNo);
    /**
     * page and rows are ints and are always sent. A null stationId or cateId in
     * getArticleByStationId is dropped from the query.
     */
    @GET("activity/getActivityList")
    Observable<BaseBean<ActivityListResponse>> getActivityList(@Query("page") int page, @Query("rows") int rows);
    @GET("activity/getActivityDetail")
    Observable<BaseBean<ActivityListResponseListItem>> getActivityDetail(@Query("id") String id);

    /**
     * 获取指定版块、栏目下的帖子
     * @param stationId 版块Id
     * @param cateId 栏目Id
     */
    @GET("acticle/getArticleByStationId")
    Observable<BaseBean<ArticleTopListResponse>> getArticleByStationId(@Query("stationId") String stationId, @Query("cateId") String cateId
            , @Query("page") int page, @Query("rows") int rows);

}
