/*
 * Model for the private message list. Ads come from HomeService.getAdList, and the user's message
 * list comes from UserService.getUserMsgList. It has the same structure as PersonalLetterModel but
 * returns a different result type.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.HomeService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IPrivateLetterContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserMsgListItem;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PrivateLetterModel implements IPrivateLetterContract.Model {
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }

    @Override
    public Observable<BaseBean<List<AdListItem>>> getAdList(String adType) {
        // Forwards adType as the first argument and always passes null as the second.
        return RetrofitUtil.getApiService(HomeService.class).getAdList(adType,null);
    }

    @Override
    public Observable<BaseBean<UserMsgListItem>> getUserMsgList(int page, int pageSize) {
        // Passes page and pageSize to UserService.getUserMsgList and returns a BaseBean wrapping a
        // UserMsgListItem.
        return RetrofitUtil.getApiService(UserService.class).getUserMsgList(page,pageSize);
    }
}
