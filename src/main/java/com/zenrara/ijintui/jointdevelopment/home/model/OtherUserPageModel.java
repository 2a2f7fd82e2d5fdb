/*
 * Implements the other-user profile Model. Profile data comes from HomeService and the follow
 * action goes to CommonService. Both return the service Observable unchanged.
 */
package com.zenrara.ijintui.jointdevelopment.home.model;

import com.zenrara.ijintui.jointdevelopment.home.contract.IOtherUserPageContract;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity.OtherUserBean;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.CommonService;
import com.zenrara.ijintui.jointdevelopment.http.service.HomeService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class OtherUserPageModel implements IOtherUserPageContract.IOtherUserPageModel {
    @Override
    public Observable<BaseBean<OtherUserBean>> getOtherInfo(String userId) {
        // The userId is forwarded as it is. A null or empty id is not checked here.
        return RetrofitUtil.getApiService(HomeService.class).getOtherUserInfo(userId);
    }

    @Override
    public Observable<BaseBean> focusUser(String key) {
        // Renamed key here, but this is the same user id the contract calls userId.
        return RetrofitUtil.getApiService(CommonService.class).focusUser(key);
    }

    /**
     * The body is empty, like the other models, so nothing is tracked or released.
     */
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
