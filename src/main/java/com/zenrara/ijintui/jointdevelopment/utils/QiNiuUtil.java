/*
 * Supplies the two pieces needed for file uploads: an upload token fetched from the backend using
 * the stored login token, and an UploadManager pointed at the right upload host. The two methods
 * share no state and can be called in either order.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import android.util.Log;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.CommonService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.net.URI;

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
        /**
         * Receives the token string on the main thread, only when the response code is 200.
         */
        void work(String token);// 获取成功

        /**
         * Called for a non-200 code and for a transport failure alike, with no reason passed on.
         */
        void fail();// 获取失败
    }

    /**
     * 获取七牛token
     *
     * @param worker
     */
    public static void getQiNiuToken(final IQiNiuWorker worker) {
        Log.i("yl--", "获取token--");
        // The login token stored in AppPreference is sent as the request argument.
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

    /**
     * 七牛上传管理: with the setting "ijintui.server" (e.g. "http://127.0.0.1:18080/") the uploads
     * go over plain http to that host and port; without it, to Qiniu's own upload hosts.
     */
    public static UploadManager newUploadManager() {
        String server = System.getProperty(RetrofitUtil.SERVER_PROPERTY);
        // A missing or empty property keeps the upload library's default configuration.
        if (server == null || server.length() == 0) {
            return new UploadManager();
        }
        URI uri = URI.create(server);
        // The port is kept only when the URI names one, because getPort returns -1 otherwise. For
        // example, host h with port 8080 gives "h:8080", while a value without a port gives just
        // "h". Scheme and path are dropped.
        String upHost = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
        // That single host becomes the only upload host of a fixed zone, and useHttps(false) sends
        // uploads over plain HTTP.
        Configuration configuration = new Configuration.Builder()
                .zone(new FixedZone(new String[]{upHost}))
                .useHttps(false)
                .build();
        return new UploadManager(configuration);
    }
}
