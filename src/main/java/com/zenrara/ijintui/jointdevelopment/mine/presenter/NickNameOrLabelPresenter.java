/*
 * Sends nickname and label changes through the model and reports each result to the view. Both
 * methods subscribe on Schedulers.io, so the request runs off the main thread, and observe on the
 * Android main thread, so the callbacks may touch the view. A response counts as success only when
 * its code is 200. Any other code, or a failed request, passes the message to T.show and makes no
 * view call. createModel supplies the model that both methods reach through the inherited model
 * field.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.INickNameOrLabelContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.NickNameOrLabelModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NickNameOrLabelPresenter extends BasePresenter<INickNameOrLabelContract.NickNameOrLabelView, INickNameOrLabelContract.NickNameOrLabelModel> implements INickNameOrLabelContract.NickNameOrLabelP{
    @Override
    protected INickNameOrLabelContract.NickNameOrLabelModel createModel() {
        return new NickNameOrLabelModel();
    }

    @Override
    public void changeNickName(String name) {
        // The name goes to the model exactly as given, with no empty or null check here, so the
        // server's reply code alone decides whether the change is accepted.
        model.changeNickName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean entity) {
                        // On code 200 the whole BaseBean reaches the view, not only its data, so
                        // the view can read the code and message itself.
                        if(entity.getCode()==200){
                            view.changeNickNameSuccess(entity);
                        }else {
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
    public void changeLabel(String id) {
        // This is the same chain as changeNickName. The id passes through unchanged, and only code
        // 200 reaches changeLabelSuccess.
        model.changeLabel(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean entity) {
                        if(entity.getCode()==200){
                            view.changeLabelSuccess(entity);
                        }else {
                            T.show(entity.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        T.show(error);
                    }
                });
    }
}
