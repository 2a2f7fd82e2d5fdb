/*
 * Supplies the two fixed menus as ActionItem lists, each entry built from an id, a drawable, a
 * label, null and true. Each getter refills one long-lived list field and returns that same list.
 * The disposable hooks have empty bodies, so nothing is held or released here.
 */
package com.zenrara.ijintui.home.mine.model;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.beans.ActionItem;
import com.zenrara.ijintui.home.mine.contract.IMineContract;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MineModel implements IMineContract.Model {
    /**
     * Both lists are reused rather than reallocated, so every call returns the same instance, and
     * a caller still holding an earlier result sees it cleared and refilled.
     */
    private List<ActionItem> fun1List = new ArrayList<>();
    private List<ActionItem> fun2List = new ArrayList<>();

    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }

    public MineModel() {
    }

    @Override
    public List<ActionItem> getFun1List() {
        // Clearing first keeps repeated calls from stacking entries: a second call still yields
        // five items, not ten.
        if (!fun1List.isEmpty()) {
            fun1List.clear();
        }
        fun1List.add(new ActionItem(R.id.item01, R.drawable.icon_fun1_1, "我的车站", null, true));
        fun1List.add(new ActionItem(R.id.item02, R.drawable.icon_fun1_2, "每天任务", null, true));
        fun1List.add(new ActionItem(R.id.item03, R.drawable.icon_fun1_3, "车票商城", null, true));
        fun1List.add(new ActionItem(R.id.item05, R.drawable.icon_fun1_5, "热门活动", null, true));
        fun1List.add(new ActionItem(R.id.item06, R.drawable.icon_fun1_6, "地铁查询", null, true));
        return fun1List;
    }

    @Override
    public List<ActionItem> getFun2List() {
        // Same reset as the first list, so this list always ends with exactly three items.
        if (!fun2List.isEmpty()) {
            fun2List.clear();
        }
        fun2List.add(new ActionItem(R.id.item11, R.drawable.icon_fun2_1, "邀请朋友", null, true));
        fun2List.add(new ActionItem(R.id.item12, R.drawable.icon_fun2_2, "修改资料", null, true));
        fun2List.add(new ActionItem(R.id.item14, R.drawable.icon_fun2_4, "个人设置", null, true));
        return fun2List;
    }
}
