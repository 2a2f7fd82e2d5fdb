package com.zenrara.ijintui.jointdevelopment.http.service;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.GoodsDetailResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.GoodsListResponse;
import com.zenrara.ijintui.jointdevelopment.pay.model.entity.OutTradeNoResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * description: 商品接口
 */

public interface GoodsService {
    // 商品列表
    @GET("goods/getGoodsList")
    Observable<BaseBean<GoodsListResponse>> getGoodsList(@Query("page") int page, @Query("rows") int rows);

    // 商品详情
    @GET("goods/getGoodsDetail")
    Observable<BaseBean<GoodsDetailResponse>> getGoodsDetail(@Query("goodsId") String goodsId);

    // 创建商品订单
    @POST("goods/createOrder")
    Observable<BaseBean<OutTradeNoResponse>> createOrder(@Query("goodsId") String goodsId, @Query("paymentType") int paymentType, @Query("receiverName") String receiverName, @Query("receiverMobile") String receiverMobile, @Query("receiverAddress") String receiverAddress);
}
