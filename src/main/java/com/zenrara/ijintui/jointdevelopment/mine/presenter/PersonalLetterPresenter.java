/*
 * Loads ads and a paged message list for the letter screen. getAdList builds its own RxJava chain,
 * with the request on the io scheduler and the callbacks on the main thread, while getMsgList
 * hands its observable and callback to the inherited goRequest. Both methods treat code 200 as
 * success. The ad request reports failures only through T.show. The message request also calls
 * view.getPersonalLetterFail on both failure paths, so the view hears of failure as well as
 * success.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity.MessageListEntity;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IPersonalLetterContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.PersonalLetterModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PersonalLetterPresenter extends BasePresenter<IPersonalLetterContract.IPersonalLetterView, IPersonalLetterContract.IPersonalLetterModel> implements IPersonalLetterContract.IPersonalLetterPresenter {
    @Override
    protected IPersonalLetterContract.IPersonalLetterModel createModel() {
        return new PersonalLetterModel();
    }


    @Override
    public void getAdList(String adClassId) {
        // The adClassId comes from the caller and goes to the model unchanged.
        model.getAd(adClassId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<List<AdListItem>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<AdListItem>> entity) {
                        if (entity.getCode() == 200) {
                            // On code 200 only the list from getData reaches the view, and the
                            // wrapper's code and message are dropped.
                            view.getAdSuccess(entity.getData());
                        } else {
                            T.show(entity.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        T.show(error);
                    }
                });
    }

    @Override
    public void getMsgList(int page, int pageSize) {
        // page and pageSize go to the model unchanged, with no range check here. goRequest drops
        // the answer once the screen is destroyed, as the view then has no refresh layout to stop.
        goRequest(model.getMsgList(page, pageSize), new RequestCallBack<BaseBean<MessageListEntity>>() {
                    @Override
                    public void onSuccess(BaseBean<MessageListEntity> entity) {
                        if (entity.getCode() == 200) {
                            // Success splits the MessageListEntity into two view arguments: its
                            // list and its total. For example, a page of 10 items with a total of
                            // 45 arrives as that list and the number 45.
                            view.getPersonalLetterSuccess(entity.getData().getList(),entity.getData().getTotal());
                        } else {
                            // getPersonalLetterFail runs before the message is passed to T.show on
                            // both failure paths, so a non-200 reply and a failed request give the
                            // view the same signal.
                            view.getPersonalLetterFail();
                            T.show(entity.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        view.getPersonalLetterFail();
                        T.show(error);
                    }
                });
    }


}
