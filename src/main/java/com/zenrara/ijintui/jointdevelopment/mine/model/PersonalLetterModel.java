/*
 * Model for the private-letter screen. It fetches a list of ads by type through HomeService and a
 * page of private letters through UserService. The class has no fields, so each call gets a new
 * proxy from RetrofitUtil and returns that Observable unchanged.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity.MessageListEntity;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.HomeService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IPersonalLetterContract;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PersonalLetterModel implements IPersonalLetterContract.IPersonalLetterModel {

    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }


    @Override
    public Observable<BaseBean<List<AdListItem>>> getAd(String type) {
        // Forwards type as the first argument to HomeService.getAdList and always passes null as
        // the second.
        return RetrofitUtil.getApiService(HomeService.class).getAdList(type,null);
    }

    @Override
    public Observable<BaseBean<MessageListEntity>> getMsgList(int page, int pageSize) {
        // Passes page and pageSize to UserService.getPrivateLetterList, which returns a
        // MessageListEntity.
        return RetrofitUtil.getApiService(UserService.class).getPrivateLetterList(page,pageSize);
    }
}
