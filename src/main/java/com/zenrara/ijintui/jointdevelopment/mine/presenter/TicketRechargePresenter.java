/*
 * Loads three independent pieces of data: the ticket recharge data, the user account, and the user
 * info. Each method sends its model call through the inherited goRequest and follows the same
 * shape. A code other than 200 passes the message to T.show and returns early; otherwise the data
 * goes to that method's own view method. The methods share no state and need no call order. When
 * they are started together, their replies may arrive in any order.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.ITicketRechargeContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.TicketRechargeModel;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TicketRechargeResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;

public class TicketRechargePresenter extends BasePresenter<ITicketRechargeContract.View, ITicketRechargeContract.Model> implements ITicketRechargeContract.Presenter {

    @Override
    protected ITicketRechargeContract.Model createModel() {
        return new TicketRechargeModel();
    }

    @Override
    public void getTicketRecharge() {
        // The request takes no arguments. On code 200 the TicketRechargeResponse reaches
        // successTicket.
        goRequest(model.getTicketRecharge(), new RequestCallBack<BaseBean<TicketRechargeResponse>>() {
            @Override
            public void onSuccess(BaseBean<TicketRechargeResponse> entity) {
                if (entity.getCode() != 200) {
                    T.show(entity.getMsg());
                    return;
                }
                view.successTicket(entity.getData());
            }

            @Override
            public void onFail(String error) {
                T.show(error);
            }
        });
    }

    @Override
    public void getUserAccount() {
        // This uses the same early-return shape as getTicketRecharge. Only code 200 reaches
        // successUserAccount with the UserAccountResponse.
        goRequest(model.getUserAccount(), new RequestCallBack<BaseBean<UserAccountResponse>>() {
            @Override
            public void onSuccess(BaseBean<UserAccountResponse> entity) {
                if (entity.getCode() != 200) {
                    T.show(entity.getMsg());
                    return;
                }
                view.successUserAccount(entity.getData());
            }

            @Override
            public void onFail(String error) {
                T.show(error);
            }
        });


    }

    @Override
    public void getUserInfo() {
        // The UserBean reaches succeessUserInfo only on code 200. A failed request and a non-200
        // code both end at T.show with no view call.
        goRequest(model.getUserInfo(), new RequestCallBack<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> entity) {
                if (entity.getCode() != 200) {
                    T.show(entity.getMsg());
                    return;
                }
                view.succeessUserInfo(entity.getData());
            }

            @Override
            public void onFail(String error) {
                T.show(error);
            }
        });
    }
}
