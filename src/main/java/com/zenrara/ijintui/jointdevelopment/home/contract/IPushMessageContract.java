/*
 * Defines the contract for loading one notice by its id. Model fetches it, and the presenter hands
 * the unwrapped NoticeByIdIResponse to View.success.
 */
package com.zenrara.ijintui.jointdevelopment.home.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.NoticeByIdIResponse;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.Observable;

public interface IPushMessageContract {
    interface IPushMessageModel extends IModel{
        /**
         * The id is passed through unchanged. SingInnodel and the other models do no checks on
         * their arguments.
         */
        Observable<BaseBean<NoticeByIdIResponse>> getNoticeById(String id);
    }

    interface IPushMessageView extends IView{
        void success(NoticeByIdIResponse s);
    }

    interface IPushMessagePresenter extends IPresenter<IPushMessageView>{
        void getNoticeById(String id);
    }
}
