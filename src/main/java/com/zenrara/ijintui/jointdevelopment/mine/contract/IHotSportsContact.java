/*
 * MVP contract for a screen that loads the current user's info and a paged activity list. Each
 * presenter call has a model method of the same name that returns an Observable. The view receives
 * the unwrapped UserBean or ActivityListResponse.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.ActivityListResponse;

import io.reactivex.Observable;

//我的热场合同
public interface IHotSportsContact {
    interface View extends IView{
        void successUserInfo(UserBean userBean);
        void successActivity(ActivityListResponse response);
    }
    interface Presenter extends IPresenter<View>{
        void getUserInfo();
        /**
         * The presenter calls the first argument pageNo and the model calls it pageIndex; both
         * come first, followed by the page size.
         */
        void getActivityList(int pageNo,int pageSize);
    }
    interface Model extends IModel{
        Observable<BaseBean<UserBean>> getUserInfo();
        Observable<BaseBean<ActivityListResponse>> getActivityList(int pageIndex,int pageSize);
    }
}
