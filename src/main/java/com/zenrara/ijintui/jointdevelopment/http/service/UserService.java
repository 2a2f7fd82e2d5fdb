/*
 * Declares the Retrofit calls for stations, tasks, messages, account summary and member level.
 * Station and task lists come back as BaseBean-wrapped Java Lists, while the other calls use
 * dedicated response types. Each method is a lazy RxJava Observable.
 */
package com.zenrara.ijintui.jointdevelopment.http.service;

import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity.MessageListEntity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MemberLevelBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MessageListBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MyStationItem;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TaskItem;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserMsgListItem;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {

    @GET("station/getMyStation")
    Observable<BaseBean<List<MyStationItem>>> getMyStation();

    @GET("station/getStationDetail")
    Observable<BaseBean<MyStationItem>> getStationDetail(@Query("stationId") String stationId);

    @GET("userTask/getTask")
    Observable<BaseBean<List<TaskItem>>> getTask();

    /**
     * Sends uid with paging to userMsg/getUserMsgList, the same path getUserMsgList calls without
     * uid. The two parse the reply into different types.
     */
    @GET("userMsg/getUserMsgList")
    Observable<BaseBean<MessageListBean>> getUserMessageList(@Query("uid") String uid, @Query("page") int page, @Query("rows") int rows);

    /**
     * Reads userMsg/getMsgList, not msg/getMsgList, which MineService uses for system messages.
     */
    @GET("userMsg/getMsgList")
    Observable<BaseBean<MessageListEntity>> getPrivateLetterList(@Query("page") int page, @Query("rows") int rows);

    @GET("userMsg/getUserMsgList")
    Observable<BaseBean<UserMsgListItem>> getUserMsgList(@Query("page") int page, @Query("rows") int rows);

    /**
     * uid and content both go in the query string of a POST. Retrofit drops either one if it is
     * null.
     */
    @POST("userMsg/addMsg")
    Observable<BaseBean> leaveMsg(@Query("uid") String uid, @Query("content") String content);

    @GET("user/getUserAccount")
    Observable<BaseBean<UserAccountResponse>> getUserAccount();

    @GET("userLevel/getUserLevel")
    Observable<BaseBean<MemberLevelBean>> getMemberLevelData(@Query("uid") String uid);

}
