/*
 * MVP contract for the current user's own posts. The presenter loads pages and deletes by id. The
 * model returns Observables of BaseBean. The view gets each page's DynamicCommonItemEntity list
 * with its page index, a failure callback, and a delete confirmation.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.DynamicCommonItemEntity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.DynamicCommonListBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.Observable;

import java.util.List;

public interface IMyDynamicContract {

    interface IMyDynamicPresenter extends IPresenter<IMyDynamicView> {
        /**
         * Maps to the model's getDynamicList; the names differ but the arguments match.
         */
        void getMyDynamicList(int pageIndex, int pageSize);
        void deleteDynamic(String id);
    }

    interface IMyDynamicModel extends IModel {
        Observable<BaseBean<DynamicCommonListBean>> getDynamicList(int pageIndex, int pageSize);
        /**
         * Untyped BaseBean; deleteSuccess takes no id, so the view must track which item it
         * removed.
         */
        Observable<BaseBean> deleteDynamic(String id);
    }

    interface IMyDynamicView extends IView {
      void getDynamicSuccess(List<DynamicCommonItemEntity> data, int pageIndex);
      void getDynamicFail();
      void deleteSuccess();
    }
}
