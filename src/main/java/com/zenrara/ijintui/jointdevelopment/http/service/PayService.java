/*
 * Declares two Retrofit GET calls, one per payment path. Each sends an order number as the
 * outTradeNo query parameter and returns a lazy Observable of an untyped BaseBean.
 */
package com.zenrara.ijintui.jointdevelopment.http.service;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PayService {

    @GET("alipay/appPay")
    Observable<BaseBean> appAliPay(@Query("outTradeNo") String outTradeNo);

    @GET("wepPay/appPay")
    Observable<BaseBean> appWxPay(@Query("outTradeNo") String outTradeNo);
}
