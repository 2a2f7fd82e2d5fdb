/*
 * Loads the ad list and the user's message list, and hides the view's quick dialog on every
 * callback path, success or failure. Both requests subscribe on the io scheduler and deliver on
 * the Android main thread. A non-200 code passes the message to T.show. A 200 response reaches the
 * view only when its data is non-null, and for ads only when the list is also non-empty. getAdList
 * takes no argument and always asks the model with the fixed value "10".
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IPrivateLetterContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.PrivateLetterModel;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserMsgListItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PrivateLetterPresenter extends BasePresenter<IPrivateLetterContract.View,IPrivateLetterContract.Model>implements IPrivateLetterContract.Presenter{
    @Override
    protected IPrivateLetterContract.Model createModel() {
        return new PrivateLetterModel();
    }

    @Override
    public void getAdList() {
        // The ad class is fixed at "10" here, unlike PersonalLetterPresenter, which takes it from
        // its caller.
        model.getAdList("10").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<List<AdListItem>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<AdListItem>> entity) {
                        // hideQuickDialog comes first in onSuccess, so it runs whatever the code
                        // is. In onFail it runs after T.show.
                        view.hideQuickDialog();
                        if(entity.getCode()!=200){
                            T.show(entity.getMsg());
                        }else {
                            // A null or empty list makes no view call. For example, a 200 response
                            // with an empty list only hides the dialog, and whatever the view
                            // showed before stays.
                            if(entity.getData()!=null){
                                if(entity.getData().size()>0){
                                    view.successList(entity.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        T.show(error);
                        view.hideQuickDialog();
                    }
                });
    }

    @Override
    public void getUserMsgList(int p, int size) {
        // p and size go to the model unchanged, and no paging state is kept here.
        model.getUserMsgList(p,size).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<UserMsgListItem>>() {
                    @Override
                    public void onSuccess(BaseBean<UserMsgListItem> entity) {
                        view.hideQuickDialog();
                        if(entity.getCode()!=200){
                            T.show(entity.getMsg());
                        }else {
                            // Only null data is filtered out. The UserMsgListItem is passed whole,
                            // without splitting out a list or a total.
                            if(entity.getData()!=null){
                                view.UserMsgList(entity.getData());
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        T.show(error);
                        view.hideQuickDialog();
                    }
                });
    }
}
