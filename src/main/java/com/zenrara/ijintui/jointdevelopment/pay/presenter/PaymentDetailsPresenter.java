/*
 * Drives the goods payment screen: it fetches the user account, creates an order and then acts on
 * the payment type. Types 1 and 2 hand the out-trade number back to the view, while type 3 settles
 * the order from the account balance. Every request runs on the RxJava IO scheduler and delivers
 * its result on the Android main thread, so view calls happen on the UI thread. A response counts
 * as successful only when its code is 200. Any other code, or a failure, passes the message to
 * T.show instead of calling the view.
 */
package com.zenrara.ijintui.jointdevelopment.pay.presenter;

import android.util.Log;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;
import com.zenrara.ijintui.jointdevelopment.pay.contract.IPaymentDetailsContract;
import com.zenrara.ijintui.jointdevelopment.pay.model.PaymentDetailsModel;
import com.zenrara.ijintui.jointdevelopment.pay.model.entity.OutTradeNoResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaymentDetailsPresenter extends BasePresenter<IPaymentDetailsContract.View,IPaymentDetailsContract.Model> implements IPaymentDetailsContract.Presenter {


    @Override
    protected IPaymentDetailsContract.Model createModel() {
        return new PaymentDetailsModel();
    }

    @Override
    public void getUserAccount() {
        // No progress dialog is shown for this request, so neither callback hides one.
        model.getUserAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<UserAccountResponse>>() {
                    @Override
                    public void onSuccess(BaseBean<UserAccountResponse> userAccountResponseBaseBean) {
                        // A 200 code hands the UserAccountResponse data to successUserAccount. Any
                        // other code shows the server message and leaves the view unchanged.
                        if (userAccountResponseBaseBean.getCode()!=200){
                            T.show(userAccountResponseBaseBean.getMsg());
                        }else{
                            view.successUserAccount(userAccountResponseBaseBean.getData());
                        }
                    }

                    @Override
                    public void onFail(String err) {
                        T.show(err);
                    }
                });

    }

    @Override
    public void createOrder(String goodsId, final int paymentType, String receiverName, String receiverMobile, String receiverAddress) {
        // This dialog is closed by hideQuickDialog at the start of both onSuccess and onFail,
        // before any branch, so it never stays open on error responses.
        view.showProgress("支付中...");
        model.createOrder(goodsId,paymentType,receiverName,receiverMobile,receiverAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<OutTradeNoResponse>>() {
                    @Override
                    public void onSuccess(BaseBean<OutTradeNoResponse> outTradeNoResponseBaseBean) {
                        view.hideQuickDialog();
                        if (outTradeNoResponseBaseBean.getCode()!=200){
                            T.show(outTradeNoResponseBaseBean.getMsg());
                        }else{
                            // Logs the out-trade number under the bcResult tag at error level.
                            Log.e("bcResult","code  "+outTradeNoResponseBaseBean.getData().getOutTradeNo());
                            // types 1 and 2 are paid by the view; type 3 is paid from the account balance
                            if (paymentType==2||paymentType==1) {
                                // paymentType is final so this anonymous callback can read it. For
                                // example, paymentType 2 sends the OutTradeNoResponse and the
                                // value 2 to successCreateOrder.
                                view.successCreateOrder(outTradeNoResponseBaseBean.getData(), paymentType);
                            }else if(paymentType==3){
                                // The balance payment starts a second request after the dialog is
                                // already hidden. A paymentType outside 1 to 3 stops here with no
                                // further call.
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
     * Settles an order from the account balance by its out-trade number. A 200 code calls
     * successBalancePay, while any other code or a failure goes to T.show, and this opens no
     * dialog of its own.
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

    private void appWx(String orderInfo){
        model.appWxPay(orderInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getCode()!=200){
                            T.show(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String err) {
                        T.show(err);
                    }
                });
    }


    private void appAlipay(String orderInfo){
        model.appAliPay(orderInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getCode()!=200){
                            T.show(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String err) {
                        T.show(err);
                    }
                });
    }
}
