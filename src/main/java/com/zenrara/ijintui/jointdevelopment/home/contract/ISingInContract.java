/*
 * Defines the sign-in screen contract: ads, the cash figure, the sign action and a paged article
 * list. The Presenter interface is declared before View, which Java allows for nested interfaces.
 */
package com.zenrara.ijintui.jointdevelopment.home.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.SignCashResponse;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.Observable;

import java.util.List;

public interface ISingInContract {
    interface Model extends IModel {
        Observable<BaseBean<List<AdListItem>>> getAdList();

        Observable<BaseBean<SignCashResponse>> getCash();

        /**
         * The key is passed to the server as it is. The result is an untyped envelope, reported
         * through signInSuccess.
         */
        Observable<BaseBean> sign(String key);

        /**
         * Has no type argument, unlike the station details version. SingInnodel fills that slot
         * with a fixed value.
         */
        Observable<BaseBean<ArticleTopListResponse>> getArticleByStationId(String stationId, int page, int num);

    }

    interface Presenter extends IPresenter<View> {
        void getAdList();

        void getCash();

        void sign(String key);

        void getArticleByStationId(String stationId, int page, int num);
    }

    interface View extends IView {
        /**
         * Note the lower-case "l" in successAdlist. Implementations must match it exactly.
         */
        void successAdlist(List<AdListItem> result);

        void success(SignCashResponse cash);

        void signInSuccess();

        void successArticle(ArticleTopListResponse articleList);
    }
}
