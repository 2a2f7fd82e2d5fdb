/*
 * Drives the ticket recharge screen the same way the goods payment presenter drives orders: it
 * fetches the user account, creates a recharge for an amount and then acts on payType. Types 1 and
 * 2 pass the out-trade number to the view, while type 3 pays it from the account balance. Requests
 * run on the RxJava IO scheduler and deliver results on the Android main thread. Only a response
 * code of 200 reaches the view, and other codes and failures go to T.show.
 */
package com.zenrara.ijintui.jointdevelopment.pay.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;
import com.zenrara.ijintui.jointdevelopment.pay.contract.ITicketPaymentDetailsContract;
import com.zenrara.ijintui.jointdevelopment.pay.model.TicketPaymentDetailsModel;
import com.zenrara.ijintui.jointdevelopment.pay.model.entity.OutTradeNoResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TicketPaymentDetailsPresenter extends BasePresenter<ITicketPaymentDetailsContract.View, ITicketPaymentDetailsContract.Model> implements ITicketPaymentDetailsContract.Presenter {


    @Override
    protected ITicketPaymentDetailsContract.Model createModel() {
        return new TicketPaymentDetailsModel();
    }

    @Override
    public void getUserAccount() {
        model.getUserAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<UserAccountResponse>>() {
                    @Override
                    public void onSuccess(BaseBean<UserAccountResponse> userAccountResponseBaseBean) {
                        // A 200 code passes the account data to successUserAccount, and anything
                        // else only shows the server message.
                        if (userAccountResponseBaseBean.getCode() != 200) {
                            T.show(userAccountResponseBaseBean.getMsg());
                        } else {
                            view.successUserAccount(userAccountResponseBaseBean.getData());
                        }
                    }

                    @Override
                    public void onFail(String err) {
                        T.show(err);
                    }
                });

    }

    /**
     * payType is not sent with the recharge request; it only chooses what happens once the
     * out-trade number arrives. It is final so the callback can read it.
     */
    @Override
    public void createRecharge(String amount, final int payType) {
        // Both callbacks hide this dialog first, whatever the response code.
        view.showProgress("充值中...");
        model.createRecharge(amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<OutTradeNoResponse>>() {
                    @Override
                    public void onSuccess(BaseBean<OutTradeNoResponse> outTradeNoResponseBaseBean) {
                        view.hideQuickDialog();
                        if (outTradeNoResponseBaseBean.getCode() != 200) {
                            T.show(outTradeNoResponseBaseBean.getMsg());
                        } else {
                            // types 1 and 2 are paid by the view; type 3 is paid from the account balance
                            if (payType==2||payType==1) {
                                // For payType 1, the view receives the OutTradeNoResponse and the
                                // value 1 through successCreateRecharge.
                                view.successCreateRecharge(outTradeNoResponseBaseBean.getData(),payType);
                            }else if(payType==3){
                                // payType 3 chains a balance payment without showing a dialog.
                                // Values outside 1 to 3 stop here once the dialog has closed.
                                balancePay(outTradeNoResponseBaseBean.getData().getOutTradeNo());
                            }

                        }
                    }

                    @Override
                    public void onFail(String err) {
                        view.hideQuickDialog();
                        T.show(err);
                    }
                });

    }

    /**
     * Pays the recharge's out-trade number from the account balance. A 200 code calls
     * successBalancePay, and any other code or a failure goes to T.show.
     */
    private void balancePay(String outTradeNo){
        model.balancePay(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getCode()!=200){
                            T.show(baseBean.getMsg());
                        }else{
                            view.successBalancePay();
                        }
                    }

                    @Override
                    public void onFail(String err) {
                        T.show(err);
                    }
                });
    }
}
