/*
 * Implements the information model by forwarding each call, with its arguments unchanged, to a
 * Retrofit service obtained from RetrofitUtil.getApiService. Publishing a comment and following a
 * user go through CommonService. Categories, information, likes, comment lists and category
 * updates go through InformationService.
 */
package com.zenrara.ijintui.jointdevelopment.information.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.CommonService;
import com.zenrara.ijintui.jointdevelopment.http.service.InformationService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.information.contract.IInformationContract;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.CommentListBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.InfoBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.InfoCateBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class InfoModel implements IInformationContract.IInfoModel {

    /**
     * The disposable hooks have empty bodies, so this model keeps no state and holds no
     * subscriptions.
     */
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }

    /**
     * Uses the same getInfoCateList call as InfoPublishModel.getInfoCategory.
     */
    @Override
    public Observable<BaseBean<List<InfoCateBean>>> getInformationCate() {
        return RetrofitUtil.getApiService(InformationService.class).getInfoCateList();
    }

    @Override
    public Observable<BaseBean> giveLike(String infoId) {
        return RetrofitUtil.getApiService(InformationService.class).giveLike(infoId);
    }

    @Override
    public Observable<BaseBean<CommentListBean>> getInfoCommentList(String infoId, int pageNum, int pageSize) {
        return RetrofitUtil.getApiService(InformationService.class).getCommentList(infoId, pageNum, pageSize);
    }

    /**
     * Goes through CommonService rather than InformationService, unlike the other information
     * calls.
     */
    @Override
    public Observable<BaseBean> publishComment(String content, int openVis, String infoId) {
        return RetrofitUtil.getApiService(CommonService.class).publishComment(content, openVis, infoId);
    }

    @Override
    public Observable<BaseBean<InfoBean>> getInformation(String infoId, String cateId, int pageSize) {
        return RetrofitUtil.getApiService(InformationService.class).getInformation(infoId, cateId, pageSize);
    }

    @Override
    public Observable<BaseBean> focusUser(String userId) {
        return RetrofitUtil.getApiService(CommonService.class).focusUser(userId);
    }

    /**
     * The category string is passed through exactly as received.
     */
    @Override
    public Observable<BaseBean> updateCate(String cates) {
        return RetrofitUtil.getApiService(InformationService.class).updateInfoCate(cates);
    }

}
