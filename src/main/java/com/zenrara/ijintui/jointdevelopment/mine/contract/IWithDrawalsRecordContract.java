/*
 * Contract for a paged list of withdrawal records. The presenter takes a page and page size, the
 * Model returns an Observable of a BaseBean that wraps a WithDrawalsRecordResponse, and the View
 * gets that response through successCashList.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.WithDrawalsRecordResponse;

import io.reactivex.Observable;

public interface IWithDrawalsRecordContract {

    interface View extends IView {

        void successCashList(WithDrawalsRecordResponse withDrawalsRecordResponse);

    }

    interface Presenter extends IPresenter<IWithDrawalsRecordContract.View> {

        /**
         * Has the same page and pageSize parameters as Model.getCashList, so a presenter can
         * forward both values unchanged.
         */
        void getCashList(int page, int pageSize);

    }

    interface Model extends IModel {

        Observable<BaseBean<WithDrawalsRecordResponse>> getCashList(int page, int pageSize);

    }

}
