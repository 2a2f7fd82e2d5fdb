/*
 * Drives the publish screen: each request method takes an Observable from DynamicPublishModel,
 * runs it on an IO thread, observes it on the main thread and turns the outcome into view calls or
 * toasts. A response counts as success only when its code is 200; any other code is reported with
 * a message, as a transport failure is. Publishing a dynamic and posting a topic share the view's
 * publishSuccess and publishFail, so the view cannot tell from the callback which request
 * finished.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.dynamic.contract.IDynamicPublishContract;
import com.zenrara.ijintui.jointdevelopment.dynamic.model.DynamicPublishModel;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.StationBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DynamicPublishPresenter extends BasePresenter<IDynamicPublishContract.IDynamicPublishView, IDynamicPublishContract.IDynamicPublishModel> implements IDynamicPublishContract.IDynamicPublishPresenter {

    /**
     * Supplies the concrete model; the request methods below reach the network only through the
     * inherited model field.
     */
    @Override
    protected IDynamicPublishContract.IDynamicPublishModel createModel() {
        return new DynamicPublishModel();
    }

    @Override
    public void getStationList() {

        // Station results reach the view only on code 200; a server error or network failure is
        // shown as a toast with its message instead of a view callback, so the view gets no
        // failure notice.
        model.getStation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<List<StationBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<StationBean>> data) {
                        if (data.getCode()==200){
                            view.getStationSuccess(data.getData());
                        }else {
                            T.show(data.getMsg());
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        T.show(msg);
                    }
                });

    }

    @Override
    public void publishDynamic(String title, String content, int type, String image, String video, String location, String latitude, String longitude, String provinceId, String cityId, String userId, String stationId) {
        model.publishDynamic(title, content, type, image, video, location, latitude, longitude, provinceId, cityId, userId, stationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // publishSuccess receives the whole BaseBean, while failures pass only a
                        // message: the server's msg for a non-200 code, or the callback's msg on a
                        // transport error.
                        if (data.getCode()==200){
                            view.publishSuccess(data);
                        }else {
                            view.publishFail(data.getMsg());
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        view.publishFail(msg);
                    }
                });
    }

    @Override
    public void postTopic(String topicTitle, String content, int type, String image, String video, String location, String latitude, String longitude, String provinceId, String cityId, String userId, String stationId) {
        // Mirrors publishDynamic except for the model call, so both flows end in the same view
        // callbacks.
        model.postTopic(topicTitle, content, type, image, video, location, latitude, longitude, provinceId, cityId, userId, stationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (data.getCode()==200){
                            view.publishSuccess(data);
                        }else {
                            view.publishFail(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        view.publishFail(msg);
                    }
                });
    }
}
