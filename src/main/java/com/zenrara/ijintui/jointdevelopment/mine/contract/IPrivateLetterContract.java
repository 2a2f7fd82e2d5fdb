/*
 * MVP contract for a user message list plus an ad list. The presenter's calls take no ad type, but
 * the model's getAdList needs one, so the presenter chooses it. The view gets the whole
 * UserMsgListItem page object rather than a list.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserMsgListItem;

import io.reactivex.Observable;

import java.util.List;

public interface IPrivateLetterContract {

    interface Presenter extends IPresenter<View> {
        void getUserMsgList(int pageIndex, int pageSize);

        /**
         * Takes no argument even though Model.getAdList requires a type string.
         */
        void getAdList();
    }

    interface Model extends IModel {
        Observable<BaseBean<UserMsgListItem>> getUserMsgList(int pageIndex, int pageSize);

        Observable<BaseBean<List<AdListItem>>> getAdList(String type);
    }

    interface View extends IView {
        /**
         * Gets the full UserMsgListItem as the model returned it, with no page index passed
         * alongside.
         */
        void UserMsgList(UserMsgListItem userMsgListItem);
        void successList(List<AdListItem> list);
    }
}
