/*
 * Model for editing profile text. Both updates go through a MineService proxy and return an
 * untyped BaseBean. The class keeps no state, so the two calls are independent of each other and
 * can be made in either order.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.INickNameOrLabelContract;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class NickNameOrLabelModel implements INickNameOrLabelContract.NickNameOrLabelModel {
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }

    @Override
    public Observable<BaseBean> changeNickName(String nickName) {
        // Sends the new nick name as the only argument to MineService.changeNickName.
        return RetrofitUtil.getApiService(MineService.class).changeNickName(nickName);
    }

    @Override
    public Observable<BaseBean> changeLabel(String label) {
        // Sends label as the only argument to MineService.changeLabel.
        return RetrofitUtil.getApiService(MineService.class).changeLabel(label);
    }
}
