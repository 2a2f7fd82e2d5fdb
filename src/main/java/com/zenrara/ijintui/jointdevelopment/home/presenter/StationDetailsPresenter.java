/*
 * Loads a station's details screen: its ads, category list, station record and a page of articles,
 * and lets the user follow the station. Each method sends the model's request for the given
 * station id through goRequest. Its callback dismisses the quick dialog, toasts the server message
 * unless the code is 200, and otherwise calls the view method for that data. Only the ad-list and
 * follow requests show a progress message first. The other three still call hideQuickDialog when
 * they finish.
 */
package com.zenrara.ijintui.jointdevelopment.home.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.home.contract.IStationDetailsContract;
import com.zenrara.ijintui.jointdevelopment.home.model.StationDetailsModel;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationCateListItem;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MyStationItem;

import java.util.List;

public class StationDetailsPresenter extends BasePresenter<IStationDetailsContract.View, IStationDetailsContract.Model>implements IStationDetailsContract.Presenter{
    @Override
    protected IStationDetailsContract.Model createModel() {
        return new StationDetailsModel();
    }

    @Override
    public void getAdList(String stationId) {
        // The loading text stays up until one of the callbacks below calls hideQuickDialog, on
        // success, on a non-200 code or on failure.
        view.showProgress("加载中");
        goRequest(model.getAdList(stationId), new RequestCallBack<BaseBean<List<AdListItem>>>() {
            @Override
            public void onSuccess(BaseBean<List<AdListItem>>  bean) {
                view.hideQuickDialog();
                if (bean.getCode()!= 200) {
                    T.show(bean.getMsg());
                }else {
                    view.successAdList(bean.getData());
                }
            }
            @Override
            public void onFail(String msg) {
                T.show(msg);
                view.hideQuickDialog();
            }
        });
    }

    @Override
    public void getStationCateList(String stationId) {
        // The category list is delivered as a whole in one view call, with no paging.
        goRequest(model.getStationCateList(stationId), new RequestCallBack<BaseBean<List<StationCateListItem>>>() {
            @Override
            public void onSuccess(BaseBean<List<StationCateListItem>>  bean) {
                view.hideQuickDialog();
                if (bean.getCode()!= 200) {
                    T.show(bean.getMsg());
                }else {
                    view.successStationCateList(bean.getData());
                }
            }
            @Override
            public void onFail(String msg) {
                T.show(msg);
                view.hideQuickDialog();
            }
        });
    }

    @Override
    public void getStationDetail(String stationId) {
        // The detail payload reuses the MyStationItem entity from the mine package, so changes to
        // that class also affect what this screen receives.
        goRequest(model.getStationDetail(stationId), new RequestCallBack<BaseBean<MyStationItem>>() {
            @Override
            public void onSuccess(BaseBean<MyStationItem>  bean) {
                view.hideQuickDialog();
                if (bean.getCode()!= 200) {
                    T.show(bean.getMsg());
                }else {
                    view.successStationDetail(bean.getData());
                }
            }
            @Override
            public void onFail(String msg) {
                T.show(msg);
                view.hideQuickDialog();
            }
        });

    }

    @Override
    public void getArticleByStationId(String stationId, String cateId,int page, int page_size) {
        // Unlike the sign-in presenter's version, this request also carries cateId. All four
        // arguments reach the model unchanged.
        goRequest(model.getArticleByStationId(stationId,cateId,page,page_size), new RequestCallBack<BaseBean<ArticleTopListResponse>>() {
            @Override
            public void onSuccess(BaseBean<ArticleTopListResponse> bean) {
                view.hideQuickDialog();
                if (bean.getCode()!= 200) {
                    T.show(bean.getMsg());
                }else {
                    // The view method is named ArticleByStationId and receives the whole response
                    // object, not just a list.
                    view.ArticleByStationId(bean.getData());
                }
            }

            @Override
            public void onFail(String msg) {
                T.show(msg);
                view.hideQuickDialog();
            }
        });
    }

    @Override
    public void focusStation(String stationId) {
        // The data request text covers the follow call while it is in progress.
        view.showProgress("数据请求...");
        // Following returns no payload, so the raw BaseBean is read for its code and message only,
        // and the view is told only that the follow worked.
        goRequest(model.focusStation(stationId), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                view.hideQuickDialog();
                if (bean.getCode()!= 200) {
                    T.show(bean.getMsg());
                }else {
                    view.focusStationSuccess();
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure the toast comes before the dialog is dismissed, the reverse of the
                // success path.
                T.show(msg);
                view.hideQuickDialog();
            }
        });
    }

}
