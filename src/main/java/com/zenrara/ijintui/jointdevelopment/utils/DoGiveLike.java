/*
 * A standalone like action. It checks login through LoginUtil and otherwise opens the login
 * screen, then sends DynamicService.giveLike(id) on the io scheduler and handles the result on the
 * main thread. Unlike CommonMethod.giveLike, it takes no like flag and shows the server's message
 * in both outcomes. The callback is the only thing that tells success apart.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import android.app.Activity;
import android.content.Context;

import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.DynamicService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DoGiveLike {
    /**
     * The context is used only for the login redirect and is cast to Activity there.
     */
    public static void giveLike(String id, Context context, IGiveLikeCallback callback){
        if (LoginUtil.isLogin()){
            doGiveLike(id, callback);
        }else {
            LoginUtil.goToLogin((Activity) context);
        }
    }
    private static void doGiveLike(String id, IGiveLikeCallback callback) {
        DynamicService service = RetrofitUtil.getApiService(DynamicService.class);
        service.giveLike(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Both branches show the server message; only code 200 also calls
                        // giveLikeSuccess().
                        if (baseBean.getCode() == 200){
                            callback.giveLikeSuccess();
                            T.show(baseBean.getMsg());
                        }else {
                            T.show(baseBean.getMsg());
                        }
                    }
                    @Override
                    public void onFail(String message) {
                        T.show(message);
                    }
                });
    }

    /**
     * Separate from CommonMethod.IGiveLikeCallback; implementers provide giveLikeSuccess()
     * instead.
     */
    public interface IGiveLikeCallback{
        void giveLikeSuccess();
    }
}
