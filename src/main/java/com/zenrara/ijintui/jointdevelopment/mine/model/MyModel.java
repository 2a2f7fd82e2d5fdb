/*
 * Model for the main "mine" page. It builds two local menus of ActionItem entries and makes two
 * network calls. The menus come from fixed resource ids, drawables and label strings held in this
 * class, with no request involved. Profile data comes from MineService and invite configuration
 * from InviteService.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.beans.ActionItem;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.InviteService;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IMyContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteConfigBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyModel implements IMyContract.Model {
    /**
     * Backing lists that the getters rebuild in place. The same List instance is handed out on
     * every call, so a caller holding a reference from an earlier call sees it cleared and
     * refilled on the next call.
     */
    private List<ActionItem> fun1List = new ArrayList<>();
    private List<ActionItem> fun2List = new ArrayList<>();

    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }

    @Override
    public List<ActionItem> getFun1List() {
        // Clearing first stops repeated calls from piling up duplicates, so the list always ends
        // with exactly seven entries after this method returns.
        if (!fun1List.isEmpty()) {
            fun1List.clear();
        }
        // Entries are appended item01 through item07, and the returned list keeps that order. Each
        // entry passes null and true as its last two arguments.
        fun1List.add(new ActionItem(R.id.item01, R.drawable.icon_fun1_1, "\u6211\u7684\u8f66\u7ad9", null, true));
        fun1List.add(new ActionItem(R.id.item02, R.drawable.icon_fun1_2, "\u6bcf\u5929\u4efb\u52a1", null, true));
        fun1List.add(new ActionItem(R.id.item03, R.drawable.icon_fun1_3, "\u8f66\u7968\u5546\u57ce", null, true));
        fun1List.add(new ActionItem(R.id.item04, R.drawable.icon_fun1_4, "\u5730\u94c1\u9605\u8bfb", null, true));
        fun1List.add(new ActionItem(R.id.item05, R.drawable.icon_fun1_5, "\u70ed\u95e8\u6d3b\u52a8", null, true));
        fun1List.add(new ActionItem(R.id.item06, R.drawable.icon_fun1_6, "\u5730\u94c1\u67e5\u8be2", null, true));
        fun1List.add(new ActionItem(R.id.item07, R.drawable.icon_fun1_7, "\u9080\u8bf7\u597d\u53cb", null, true));
        return fun1List;
    }

    @Override
    public List<ActionItem> getFun2List() {
        // Same clear-then-refill rule as getFun1List, so every call returns this list with exactly
        // four entries.
        if (!fun2List.isEmpty()) {
            fun2List.clear();
        }
        // Appended in item11 through item14 order, each with its own drawable and a fixed label
        // string.
        fun2List.add(new ActionItem(R.id.item11, R.drawable.icon_fun2_1, "\u94c1\u53cb\u798f\u5229", null, true));
        fun2List.add(new ActionItem(R.id.item12, R.drawable.icon_fun2_2, "\u4fee\u6539\u8d44\u6599", null, true));
        fun2List.add(new ActionItem(R.id.item13, R.drawable.icon_fun2_3, "\u7cfb\u7edf\u6d88\u606f", null, true));
        fun2List.add(new ActionItem(R.id.item14, R.drawable.icon_fun2_4, "\u4e2a\u4eba\u8bbe\u7f6e", null, true));
        return fun2List;
    }

    @Override
    public Observable<BaseBean<UserBean>> getUserInfo() {
        // Fetches the current user's profile as a BaseBean wrapping a UserBean.
        return RetrofitUtil.getApiService(MineService.class).getUserInfo();
    }

    @Override
    public Observable<BaseBean<InviteConfigBean>> getInviteConfig() {
        // Returns an InviteConfigBean from InviteService, the same request
        // InviteModel.getInviteConfig issues.
        return RetrofitUtil.getApiService(InviteService.class).getInviteConfig();
    }
}
