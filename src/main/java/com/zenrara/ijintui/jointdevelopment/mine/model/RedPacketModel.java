/*
 * Model for the red packet feature. The paged packet list and the claim action go through
 * RedPacketService, and the user's profile comes from MineService. The class holds no state, and
 * each method returns the Observable from a new RetrofitUtil proxy.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.RedPacketService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseListBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IRedPacketContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.RedPacketBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class RedPacketModel implements IRedPacketContract.IRedPacketModel {
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }

    @Override
    public Observable<BaseListBean<RedPacketBean>> getPacketList(int page, int pageSize) {
        return RetrofitUtil.getApiService(RedPacketService.class).getRedPacketList(page,pageSize);
    }

    @Override
    public Observable<BaseBean> getRedPacket(String userId) {
        // Sends userId to RedPacketService.getRedPacket and returns the untyped BaseBean reply.
        return RetrofitUtil.getApiService(RedPacketService.class).getRedPacket(userId);
    }

    @Override
    public Observable<BaseBean<UserBean>> getUserInfo() {
        // Same MineService profile request used by MyModel and HotSportsModel.
        return RetrofitUtil.getApiService(MineService.class).getUserInfo();
    }
}
