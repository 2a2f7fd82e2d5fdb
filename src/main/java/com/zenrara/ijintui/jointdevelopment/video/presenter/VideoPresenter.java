package com.zenrara.ijintui.jointdevelopment.video.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.video.contract.IVideoContract;
import com.zenrara.ijintui.jointdevelopment.video.model.VideoModel;
import com.zenrara.ijintui.jointdevelopment.video.model.entity.DynamicVideoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoPresenter extends BasePresenter<IVideoContract.IVideoView, IVideoContract.IVideoModel>
        implements IVideoContract.IVideoPresenter {

    @Override
    protected IVideoContract.IVideoModel createModel() {
        return new VideoModel();
    }

    @Override
    public void getVideoList(int page, int pageSize) {
        // The request runs on the io scheduler. Results are delivered on the main thread because
        // the view and T.show touch the UI, and not after the screen is destroyed.
        goRequest(model.getVideoList(page, pageSize), new RequestCallBack< BaseBean< DynamicVideoBean > >() {
                    @Override
                    public void onSuccess(BaseBean<DynamicVideoBean> data) {
                        // Only code 200 counts as success, and getData() is then read without a
                        // null check. Any other code shows the server message as a toast and tells
                        // the view the page failed.
                        if (data.getCode() == 200) {
                            view.getVideoSuccess(data.getData().getList(), data.getData().getTotal());
                        } else {
                            view.getVideoFail();
                            T.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        view.getVideoFail();
                        T.show(s);
                    }
                });
    }

    @Override
    public void giveLike(String id) {
        // Follows the same threading and code-200 rule as getVideoList. The view learns only that
        // a like succeeded, not which id was liked.
        model.giveLike(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (data.getCode() == 200) {
                            view.giveLikeSuccess();
                        } else {
                            T.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        T.show(s);
                    }
                });
    }
}
