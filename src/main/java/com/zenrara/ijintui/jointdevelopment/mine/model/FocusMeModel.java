/*
 * Model for a paged list of focus records. It gets a MineService proxy from RetrofitUtil on each
 * call and returns that proxy's Observable as it is, without storing any state.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IFocusMeContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.FocusListBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class FocusMeModel implements IFocusMeContract.IFocusMeModel {
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }

    @Override
    public Observable<BaseBean<FocusListBean>> getFocusMeList(int page, int pageSize) {
        return RetrofitUtil.getApiService(MineService.class).getFocusMeList(page,pageSize);
    }

    @Override
    public Observable<BaseBean> shieldUser(String userId) {
        return null;
    }
}
