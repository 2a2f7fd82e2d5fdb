/*
 * Implements the full station list Model with HomeService calls. One call fetches stations, one
 * fetches ads for a fixed position, and one follows a station. Nothing is stored between calls.
 */
package com.zenrara.ijintui.jointdevelopment.home.model;

import com.zenrara.ijintui.jointdevelopment.home.contract.IMoreStationContract;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationListItem;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.HomeService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MoreStationModel implements IMoreStationContract.Model {
    @Override
    public Observable<BaseBean<List<StationListItem>>> getStation() {
        // Uses getStationList, a different HomeService method from the getHomeStationList call in
        // HomeModel.
        return RetrofitUtil.getApiService(HomeService.class).getStationList();
    }

    @Override
    public Observable<BaseBean<List<AdListItem>>> getAdList() {
        // The position is the fixed literal "14" and the second argument is null, so the same ads
        // are asked for on every call.
        return RetrofitUtil.getApiService(HomeService.class).getAdList("14", null);
    }

    @Override
    public Observable<BaseBean> focusStation(String stationId) {
        // Calls the same HomeService endpoint as StationDetailsModel.focusStation.
        return RetrofitUtil.getApiService(HomeService.class).focusStation(stationId);

    }

    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
