/*
 * Loads a paged red packet list, requests one packet by id, and fetches user info. The list and
 * user info go through the inherited goRequest, while getRedPacket builds its own chain with an io
 * subscription and main-thread delivery. For the list and user info, only code 200 reaches the
 * view's success methods. getRedPacket instead hands every response to the view, whatever its
 * code, and leaves the check to it.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseListBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IRedPacketContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.RedPacketModel;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.RedPacketBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RedPacketPresenter extends BasePresenter<IRedPacketContract.IRedPacketView, IRedPacketContract.IRedPacketModel> implements IRedPacketContract.IRedPackPresenter {
    @Override
    protected IRedPacketContract.IRedPacketModel createModel() {
        return new RedPacketModel();
    }

    @Override
    public void getRedPacketList(int p, int size) {
        // The list reply is typed as BaseListBean rather than BaseBean, and its data carries both
        // a list and a total.
        goRequest(model.getPacketList(p,size),new RequestCallBack<BaseListBean<RedPacketBean>>(){
            @Override
            public void onSuccess(BaseListBean<RedPacketBean> entity) {
               if (entity.getCode()==200){
                   // On code 200 the list and the total go to the view as separate arguments.
                   view.getPacketListSuccess(entity.getData().getList(),entity.getData().getTotal());
               }else {
                   // getPacketListFail runs before the message is passed to T.show on both failure
                   // paths, matching the order used in onFail.
                   view.getPacketListFail();
                   T.show(entity.getMsg());
               }
            }

            @Override
            public void onFail(String error) {
                view.getPacketListFail();
                T.show(error);
            }
        });
    }


    @Override
    public void getRedPacket(String id) {
        model.getRedPacket(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean entity) {
                        // There is no code check here, so a non-200 response also reaches
                        // getPacketCallback for the view to read. Only a failed request goes to
                        // T.show.
                        view.getPacketCallback(entity);
                    }

                    @Override
                    public void onFail(String error) {
                        T.show(error);
                    }
                });
    }

    @Override
    public void getUserInfo() {
        goRequest(model.getUserInfo(),new RequestCallBack<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> entity) {
                if (entity.getCode()==200){
                    // On code 200 only the UserBean data reaches the view. Other codes pass the
                    // message to T.show.
                    view.getUserInfoSuccess(entity.getData());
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
