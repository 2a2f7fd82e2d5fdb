/*
 * MVP contract for a paged message list plus ads of a given type. The presenter's getAdList maps
 * to the model's getAd with the same type string. The view gets each page's MessageBean list with
 * its page index, a failure callback, and the ad list.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity.MessageBean;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity.MessageListEntity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.Observable;

import java.util.List;

public interface IPersonalLetterContract {
    interface IPersonalLetterPresenter extends IPresenter<IPersonalLetterView> {
        void getMsgList(int pageNo, int pageSize);
        void getAdList(String type);
    }

    interface IPersonalLetterModel extends IModel {
        /**
         * The model returns the MessageListEntity wrapper, while the view is handed a plain
         * List<MessageBean>, so the presenter unwraps the page before calling the view.
         */
        Observable<BaseBean<MessageListEntity>> getMsgList(int pageNo, int pageSize);
        Observable<BaseBean<List<AdListItem>>> getAd(String type);
    }

    interface IPersonalLetterView extends IView {
        void getPersonalLetterSuccess(List<MessageBean> data, int pageIndex);
        void getPersonalLetterFail();
        void getAdSuccess(List<AdListItem> data);
    }
}
