/*
 * Declares the Retrofit calls for red packets: reading configuration, a paged list, and detail,
 * share and pull actions keyed by packetId. Every call is a lazy RxJava Observable that sends its
 * request only on subscription.
 */
package com.zenrara.ijintui.jointdevelopment.http.service;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseListBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.RedPacketBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.RedPacketConfigBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.RedPacketDetailBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RedPacketService {

    @GET("redPacket/getConfig")
    Observable<BaseBean<RedPacketConfigBean>> getRedPacketConfig();

    @GET("redPacket/getRedPacketList")
    Observable<BaseListBean<RedPacketBean>> getRedPacketList(@Query("page") int page, @Query("rows") int rows);

    @GET("redPacket/getRedPacket")
    Observable<BaseBean<RedPacketDetailBean>> getRedPacketDetail(@Query("packetId") String packetId);

    @POST("redPacket/share")
    Observable<BaseBean> shareRedPacket(@Query("packetId") String packetId);

    /**
     * A POST to redPacket/pull, separate from getRedPacketDetail, which reads
     * redPacket/getRedPacket. Both send packetId as a query parameter, and this one returns no
     * typed payload.
     */
    @POST("redPacket/pull")
    Observable<BaseBean> getRedPacket(@Query("packetId") String packetId);
}
