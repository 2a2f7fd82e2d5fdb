/*
 * Implements the publish model by forwarding both requests to InformationService through
 * RetrofitUtil.getApiService, with arguments unchanged; it keeps no state.
 */
package com.zenrara.ijintui.jointdevelopment.information.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.InformationService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.information.contract.IInfoPublishContract;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.InfoCateBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class InfoPublishModel implements IInfoPublishContract.IPublishInfoModel {
    /**
     * Empty body: no disposables are stored here.
     */
    @Override
    public void addDisposable(Disposable disposable) {
    }

    @Override
    public void clearPool() {

    }

    /**
     * Hits the same category list call as InfoModel.getInformationCate.
     */
    @Override
    public Observable<BaseBean<List<InfoCateBean>>> getInfoCategory() {
        return RetrofitUtil.getApiService(InformationService.class).getInfoCateList();
    }

    /**
     * All five publish fields are passed as strings exactly as received.
     */
    @Override
    public Observable<BaseBean> publishInfo(String cateIds, String title, String content, String images, String tags) {
        return RetrofitUtil.getApiService(InformationService.class).publishInfo(cateIds, title, content, images, tags);
    }
}
