/*
 * MVP contract for the user's stations: loading them, cancelling a pickup by id, and loading ads.
 * The model's getAdList needs a type string that the presenter's no-argument getAdList must
 * supply. The view gets the station list, a cancel confirmation and the ad list.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MyStationItem;

import io.reactivex.Observable;

import java.util.List;

//驿站
public interface IStationContact {

    interface View extends IView {
        void suceeStation(List<MyStationItem> data);

        void cancelSuccess();

        void successAd(List<AdListItem> data);
    }

    interface Presenter extends IPresenter<View> {
        void getMyStation();

        void cancelGetPlace(String id);

        void getAdList();
    }

    interface Model extends IModel {
        Observable<BaseBean<List<MyStationItem>>> getMyStation();

        /**
         * Untyped BaseBean; cancelSuccess receives no id, so the view must know which entry was
         * cancelled.
         */
        Observable<BaseBean> cancelGetPlace(String id);

        Observable<BaseBean<List<AdListItem>>> getAdList(String type);
    }
}
