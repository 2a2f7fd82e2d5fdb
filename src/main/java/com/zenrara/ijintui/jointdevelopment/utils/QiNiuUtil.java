package com.zenrara.ijintui.jointdevelopment.utils;

import android.util.Log;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.CommonService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 七牛云上传文件工具类
 */
public class QiNiuUtil {
    /**
     * 获取七牛token的工人
     */
    public interface IQiNiuWorker {
        void work(String token);// 获取成功

        void fail();// 获取失败
    }

    /**
     * 获取七牛token
     *
     * @param worker
     */
    public static void getQiNiuToken(final IQiNiuWorker worker) {
        Log.i("yl--", "获取token--");
        RetrofitUtil.getApiService(CommonService.class).getQiNiuUploadToken(AppPreference.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> stringBaseBean) {
                        Log.i("yl--", "获取七牛token--: " + stringBaseBean.getCode());
                        if (stringBaseBean.getCode() == 200) {
                            worker.work(stringBaseBean.getData());

                        } else {
                            worker.fail();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        worker.fail();
                    }
                });
    }
}
