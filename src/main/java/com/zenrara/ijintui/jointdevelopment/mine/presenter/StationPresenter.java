/*
 * Fetches ads and the user's stations, and cancels a place by carpool id. All three go through the
 * inherited goRequest with RequestCallBack handlers. Each handler treats code 200 as success and
 * calls one view method. Other codes and failed requests pass the message to T.show with no view
 * call, so the view hears nothing on failure. The two list requests log the whole response as JSON
 * under the tag "yl" before checking the code.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import android.util.Log;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.google.gson.Gson;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IStationContact;
import com.zenrara.ijintui.jointdevelopment.mine.model.StationModel;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MyStationItem;

import java.util.List;

public class StationPresenter extends BasePresenter<IStationContact.View, IStationContact.Model> implements IStationContact.Presenter {
    @Override
    protected IStationContact.Model createModel() {
        return new StationModel();
    }

    @Override
    public void getAdList() {
        // The ad class passed to the model is fixed at "6" rather than taken from the caller.
        goRequest(model.getAdList("6"), new RequestCallBack<BaseBean<List<AdListItem>>>() {
            @Override
            public void onSuccess(BaseBean<List<AdListItem>> entity) {
                // Gson serializes the entire response on every success callback, including non-200
                // replies, before the code is checked.
                Log.i("yl","获取用户信息--: "+new Gson().toJson(entity));
                if(entity.getCode()==200){
                    view.successAd(entity.getData());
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

    @Override
    public void getMyStation() {
        // This request takes no arguments, and on code 200 the list of MyStationItem goes to the
        // view as is.
        goRequest(model.getMyStation(), new RequestCallBack<BaseBean<List<MyStationItem>>>() {
            @Override
            public void onSuccess(BaseBean<List<MyStationItem>> entity) {
                Log.i("yl","获取用户信息--: "+new Gson().toJson(entity));
                if(entity.getCode()==200){
                    view.suceeStation(entity.getData());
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

    @Override
    public void cancelGetPlace(String carpoolId) {
        // carpoolId goes to the model unchanged. On code 200 the view gets cancelSuccess with no
        // data, and the response body is not read further.
        goRequest(model.cancelGetPlace(carpoolId), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean entity) {
                if(entity.getCode()==200){
                    view.cancelSuccess();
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
