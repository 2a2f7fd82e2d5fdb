/*
 * Declares the home screen's model, view and presenter contract. Model methods return RxJava
 * Observables of BaseBean envelopes. Presenter methods take the same request arguments and return
 * nothing, so results come back only through View callbacks. Each View callback takes the payload
 * type found inside the matching Model envelope. The interfaces hold no state.
 */
package com.zenrara.ijintui.jointdevelopment.home.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdPositionListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationListItem;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.AppUpdateBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.RedPacketConfigBean;

import io.reactivex.Observable;

import java.util.List;

public interface IHomeContract {
    interface Model extends IModel {
        /**
         * Its payload is the list that View.success receives.
         */
        Observable<BaseBean<List<StationListItem>>> getStationList();

        Observable<BaseBean<ArticleTopListResponse>> getArticleTopList(int page, int num);

        Observable<BaseBean<ArticleTopListResponse>> getArticleLikeList(int page, int num);

        Observable<BaseBean<List<AdPositionListItem>>> getAdPositionList();

        /**
         * Needs a position id, which getAdPositionList can list.
         */
        Observable<BaseBean<List<AdListItem>>> getAdList(String positionId);

        Observable<BaseBean<UserBean>> getUserInfo();

        /**
         * Typed as a raw BaseBean, so callers get the envelope but no typed payload.
         */
        Observable<BaseBean> giveLike(String bbsId);

        Observable<BaseBean<RedPacketConfigBean>> getRedPacketConfig();

        Observable<BaseBean<AppUpdateBean>> getAppUpdateInfo();
    }

    interface View extends IView {
        /**
         * Despite its parameter name, it receives the station list from getStationList.
         */
        void success(List<StationListItem> access_token);

        /**
         * Both getArticleTopList and getArticleLikeList yield ArticleTopListResponse, and this is
         * the only View callback of that type.
         */
        void successTop(ArticleTopListResponse s);

        void successAdList(List<AdListItem> access_token);

        void successUserInfo(UserBean access_token);

        void giveLikeSuccess();

        void getPacketConfigSuccess(RedPacketConfigBean configBean);

        void getAppUpdateInfoSuccess(AppUpdateBean updateBean);
    }

    interface Presenter extends IPresenter<View> {
        void getStationList();

        void getArticleTopList(int page, int size);

        void getArticleLikeList(int page, int num);

        /**
         * Takes no position id, unlike Model.getAdList, so the implementation has to supply one
         * itself.
         */
        void getAdList();

        void getUserInfo();

        void giveLike(String bbsId);

        void getRedPacketConfig();

        void getAppUpdateInfo();
    }
}
