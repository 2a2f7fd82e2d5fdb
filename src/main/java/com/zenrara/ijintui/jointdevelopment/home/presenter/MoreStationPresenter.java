/*
 * Serves the more-stations screen with three requests to MoreStationModel: the station list, the
 * ad list and following a station. Each subscribes on the io scheduler, observes on the Android
 * main thread and handles the reply in a RequestCallBack. There, a code of 200 sends data or a
 * success signal to the view, and any other code or a failure passes a message to T.show.
 * getStation is the only one of the three that never calls hideQuickDialog.
 */
package com.zenrara.ijintui.jointdevelopment.home.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.home.contract.IMoreStationContract;
import com.zenrara.ijintui.jointdevelopment.home.model.MoreStationModel;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationListItem;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MoreStationPresenter extends BasePresenter<IMoreStationContract.View, IMoreStationContract.Model> implements IMoreStationContract.Presenter{
    @Override
    protected IMoreStationContract.Model createModel() {
        // Returns a new MoreStationModel per call; the request methods use the inherited model
        // field.
        return new MoreStationModel();
    }

    @Override
    public void getStation() {

        // The model call takes no arguments, and on 200 the list goes to view.success as returned,
        // with no null or empty check.
        model.getStation().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<List<StationListItem>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<StationListItem>> listBaseBean) {
                        // Any code other than 200 ends here with the server message, and
                        // view.success is not called.
                        if (listBaseBean.getCode() != 200) {
                            T.show(listBaseBean.getMsg());
                        }else {
                            view.success(listBaseBean.getData());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        T.show(errorMsg);
                    }
                });
    }

    @Override
    public void getAdList() {
        model.getAdList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<List<AdListItem>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<AdListItem>> listBaseBean) {
                        // Called first, so every reply, whatever its code, reaches
                        // hideQuickDialog.
                        view.hideQuickDialog();
                        if (listBaseBean.getCode() != 200) {
                            T.show(listBaseBean.getMsg());
                        }else {
                            // Guards successAdList against null and empty data: a 200 reply with
                            // zero ads produces no view call at all.
                            if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                                view.successAdList(listBaseBean.getData());
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        T.show(errorMsg);
                        view.hideQuickDialog();
                    }
                });
    }

    @Override
    public void focusStation(String stationId) {
        // stationId is sent to the model unchanged. On 200 the view gets focusStationSuccess with
        // no arguments, so the reply itself says nothing about which station was followed.
        model.focusStation(stationId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        view.hideQuickDialog();
                        // Anything but 200 shows the server message; hideQuickDialog has already
                        // run on the line above either way.
                        if (baseBean.getCode() != 200) {
                            T.show(baseBean.getMsg());
                        }else {
                            view.focusStationSuccess();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        T.show(errorMsg);
                        view.hideQuickDialog();
                    }
                });
    }
}
