/*
 * Model for the user's stations screen. The saved station list comes from UserService, while ads
 * and the cancel action both go through HomeService. The model has no fields, so each call gets a
 * new proxy from RetrofitUtil and returns that Observable directly.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.HomeService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IStationContact;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MyStationItem;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class StationModel implements IStationContact.Model {
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }


    @Override
    public Observable<BaseBean<List<MyStationItem>>> getMyStation() {
        // Takes no paging arguments and returns the whole station list as a BaseBean wrapping a
        // List of MyStationItem.
        return RetrofitUtil.getApiService(UserService.class).getMyStation();
    }

    @Override
    public Observable<BaseBean<List<AdListItem>>> getAdList(String type) {
        return RetrofitUtil.getApiService(HomeService.class).getAdList("11",null);
    }

    @Override
    public Observable<BaseBean> cancelGetPlace(String targetId) {
        // Sends targetId to HomeService.focusStation and returns the untyped BaseBean reply.
        return RetrofitUtil.getApiService(HomeService.class).focusStation(targetId);
    }
}
