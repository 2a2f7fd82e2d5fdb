/*
 * Defines the station details contract: station info, its ads, its categories, a paged article
 * list and a follow action. Each Model call returns a BaseBean envelope. The View receives the
 * unwrapped payload through the callback whose name matches the request.
 */
package com.zenrara.ijintui.jointdevelopment.home.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationCateListItem;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MyStationItem;

import io.reactivex.Observable;

import java.util.List;

public interface IStationDetailsContract {
    interface Model extends IModel {
        /**
         * The payload type MyStationItem comes from the mine package, not from home.model.entity.
         */
        Observable<BaseBean<MyStationItem>> getStationDetail(String stationId);

        /**
         * StationDetailsModel sends this id in the second slot of the ad request, after a fixed
         * position value.
         */
        Observable<BaseBean<List<AdListItem>>> getAdList(String id);

        /**
         * The caller chooses type here. SingInnodel's version of this request fixes it instead.
         */
        Observable<BaseBean<ArticleTopListResponse>> getArticleByStationId(String type, String stationId, int page, int num);

        Observable<BaseBean> focusStation(String stationId);

        Observable<BaseBean<List<StationCateListItem>>> getStationCateList(String stationId);

    }

    interface View extends IView {
        void successStationDetail(MyStationItem myStationItem);

        void successAdList(List<AdListItem> result);

        /**
         * Starts with a capital letter, unlike the other callbacks. Implementations must use this
         * exact spelling.
         */
        void ArticleByStationId(ArticleTopListResponse articleList);

        /**
         * Same untyped envelope pattern as IMoreStationContract.focusStation.
         */
        void focusStationSuccess();

        void successStationCateList(List<StationCateListItem> result);
    }

    interface Presenter extends IPresenter<View> {
        void getStationDetail(String stationId);

        void getAdList(String id);

        void getArticleByStationId(String type, String stationId, int page, int num);

        void focusStation(String stationId);

        void getStationCateList(String stationId);
    }
}
