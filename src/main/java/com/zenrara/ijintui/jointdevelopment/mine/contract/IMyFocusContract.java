/*
 * MVP contract for the list of users the current user follows. The presenter loads pages of
 * FocusBean and cancels a follow by user id. The model wraps each call in an Observable of
 * BaseBean. The view gets page results with their page number, or a failure callback.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.FocusBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.FocusListBean;

import io.reactivex.Observable;

import java.util.List;

public interface IMyFocusContract {
    interface MyFocusPresenter extends IPresenter<MyFocusView> {
        /**
         * 获取我的关注
         */
        void getMyFocusList(int pageNum, int pageSize);

        /**
         * 取消关注
         *
         * @param userId
         */
        void cancelFocus(String userId);
    }

    interface MyFocusModel extends IModel {
        /**
         * 获取我的关注
         */
        Observable<BaseBean<FocusListBean>> getMyFocusList(int pageNum, int pageSize);

        /**
         * 取消关注
         *
         * @param userId
         */
        Observable<BaseBean> cancelFocus(String userId);
    }

    interface MyFocusView extends IView {
        void getMyFocusListSuccess(List<FocusBean> response, int pageNum);
        void getMyFocusListFail();

        /**
         * Carries the user id the request was sent for, so the view knows which entry to remove.
         */
        void cancelFocusSuccess(String userId);
    }
}
