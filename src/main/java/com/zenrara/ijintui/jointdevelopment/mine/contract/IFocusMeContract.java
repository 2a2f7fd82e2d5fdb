/*
 * MVP contract for a paged list of users who follow the current user, plus shielding one of them.
 * The presenter takes the page index and size. The model returns Observables of BaseBean
 * responses. The view gets each page's items along with the page index they belong to.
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

public interface IFocusMeContract {
    interface IFocusMePresenter extends IPresenter<IFocusMeView> {
        void getFocusMeList(int pageIndex, int pageSize);
        void shieldUser(String userId);
    }

    interface IFocusMeModel extends IModel {
        Observable<BaseBean<FocusListBean>> getFocusMeList(int pageIndex, int pageSize);
        /**
         * Untyped BaseBean: no payload comes back, and shieldSuccess takes no argument.
         */
        Observable<BaseBean> shieldUser(String userId);
    }

    interface IFocusMeView extends IView {
        void getFocusMeSuccess(List<FocusBean> data, int pageIndex);
        void getFocusMeFail();
        void shieldSuccess();
    }
}
