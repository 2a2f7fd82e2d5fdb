/*
 * Defines the contract for the full station list screen. It loads stations and ads, and can follow
 * a station. Each Model Observable carries a BaseBean envelope, and its payload reaches the
 * matching View callback.
 */
package com.zenrara.ijintui.jointdevelopment.home.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationListItem;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.Observable;

import java.util.List;

public interface IMoreStationContract {
    interface Model extends IModel {
        /**
         * Its payload list is delivered to View.success.
         */
        Observable<BaseBean<List<StationListItem>>> getStation();

        Observable<BaseBean<List<AdListItem>>> getAdList();

        /**
         * Untyped BaseBean: the only View signal is focusStationSuccess, with no data.
         */
        Observable<BaseBean> focusStation(String stationId);

    }

    interface View extends IView {
        void success(List<StationListItem> result);

        void successAdList(List<AdListItem> s);

        /**
         * Takes no argument, so the view must remember which station it asked to follow.
         */
        void focusStationSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getStation();

        void getAdList();

        void focusStation(String stationId);
    }
}
