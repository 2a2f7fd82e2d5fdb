/*
 * Adapts an RxJava DisposableObserver to two callbacks. onNext hands each emitted item to
 * onSuccess. onError turns every failure into one message string for onFail: HTTP 504 and 404 get
 * fixed messages, and other HTTP codes keep the exception message. Socket timeouts and refused
 * connections get their own fixed messages, and anything else falls back to the exception text.
 * onComplete is empty, so subclasses only ever hear about success or failure.
 */
package com.zenrara.ijintui.jointdevelopment.http;

import android.util.Log;

import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class RequestCallBack<M> extends DisposableObserver<M> {

    /**
     * Runs once per emitted item, on whatever thread delivers onNext.
     */
    public abstract void onSuccess(M data);

    public abstract void onFail(String msg);

    @Override
    public void onNext(M data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        //转化为retrofit异常
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            int code = exception.code();
            // For any HTTP code other than 504 or 404, this raw exception message is what reaches
            // onFail.
            String msgs = e.getMessage();
            Log.i("yl---" ,"code---: "+code+"--msg---"+msgs);
            switch (code) {
                //对异常进行分类
                case 504:
                    msgs = "网络不给力";
                    break;
                case 404:
                    msgs = "服务器异常,请稍后再试";
                    break;
                default:
                    break;
            }
            onFail(msgs);
        } else if (e instanceof SocketTimeoutException) {
            Log.i("yl--" ,"--e--"+e.getMessage()+"--e--"+e.toString());
            onFail("服务器请求超时");
        } else if (e instanceof ConnectException) {
            onFail("服务器连接失败");
        } else {
            // When Utils.isEmpty reports the message empty, toString is passed instead, so onFail
            // never gets a bare empty message.
            if(Utils.isEmpty(e.getMessage()))
                onFail(e.toString());
            else
                onFail(e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }


}
