/*
 * Shows a dialog for picking a station and then one of its categories, with a TabLayout whose
 * first tab lists stations and whose second lists categories, both in one shared RecyclerView.
 * showCategoryDialog must run first: it fills the static fields (lists, context, views, dialog)
 * that initDialogView and every click handler read. Picking a station fetches its categories over
 * the network, and getStationCateSuccess refills the caller's category list in place, shows it and
 * selects the second tab. Choices reach the caller through ICheckCategoryListener, which receives
 * the same list objects the caller passed in.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic.common;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.dynamic.adapter.StationCateDialogAdapter;
import com.zenrara.ijintui.jointdevelopment.dynamic.adapter.StationInDialogAdapter;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.CommonService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.StationBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.StationCateBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CategoryDialogUtil {

    private static RecyclerView rv;

    private static TabLayout tabLayout;

    private static Dialog dialog;
    //刷新的车站数据
    private static StationInDialogAdapter adapterDialog;
    //刷新的分类数据
    private static StationCateDialogAdapter cateDialogAdapter;

    private static List<StationBean> mStations;

    private static List<StationCateBean> mCateBeans;

    private static Context mContext;

    /**
     * Index into mStations of the last clicked station, or -1 if none. showCategoryDialog resets
     * it only for another screen's station list, so a reopened dialog keeps the earlier choice.
     */
    private static int checkedPosition = -1;

    public static void showCategoryDialog(Context context, List<StationBean> stationBeans, List<StationCateBean> stationCateBeans, final ICheckCategoryListener listener) {

        // Compares list identity, not contents: reopening with the same List object keeps the
        // remembered station, while any other list object resets it to -1, since the old index may
        // not fit that list.
        checkedPosition = mStations == stationBeans ? checkedPosition : -1;
        mStations = stationBeans;
        mContext = context;
        // The category list is kept by reference; getStationCateSuccess clears and refills this
        // same object, so the caller's list changes too.
        mCateBeans = stationCateBeans;

        dialog = new Dialog(context, R.style.Fullscreen_Dialog_Style);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_publish_choose_category, null);

        tabLayout = contentView.findViewById(R.id.tl_dialog_publish);
        rv = contentView.findViewById(R.id.rv_dialog_publish);

        // Must run after tabLayout and rv are assigned, because initDialogView adds tabs and
        // adapters to them.
        initDialogView(listener);

        dialog.setContentView(contentView);

        dialog.show();

        //dialog相关属性
        Window window = dialog.getWindow();
        WindowManager wm = window.getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        double width = dm.widthPixels;
        double height = dm.heightPixels;

        //设置dialog显示在底部
        window.setGravity(Gravity.BOTTOM);
        // The size is set after show(): the window takes the full screen width and 75% of its
        // height, so a 1080×1920 display gives a 1080×1440 window.
        window.setLayout((int) width, (int) (height * 0.75));


    }

    private static void initDialogView(final ICheckCategoryListener listener) {

        TabLayout.Tab tab = tabLayout.newTab();
        // The listener is attached before the first tab is added, and TabLayout selects the first
        // tab it receives, so the position-0 branch runs at once and replaces the "请选择" label with
        // the remembered station's name when checkedPosition is set.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
                    if (checkedPosition != -1){
                        tab.setText(mStations.get(checkedPosition).getName());
                    }
                    rv.setAdapter(adapterDialog);
                } else if (position == 1) {
                    rv.setAdapter(cateDialogAdapter);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tab.setText("请选择");
        tabLayout.addTab(tab);


        adapterDialog = new StationInDialogAdapter(R.layout.item_station_in_dialog, mStations);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapterDialog.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StationBean stationBean = mStations.get(position);
                // Marks only the tapped station, matched by reference, so another entry with equal
                // fields stays unchecked.
                for (StationBean bean : mStations) {
                    if (bean == stationBean) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                    }
                }
                String name = stationBean.getName();

                Log.i("yl--", "checkedPosition--: " + checkedPosition);

                // A new station (checkedPosition -1, tap 2) stores the index, relabels tab 0 and
                // fetches that station's categories; tapping station 2 again reuses the cached
                // categories if any exist and moves to tab 1.
                if (checkedPosition != position) {
                    checkedPosition = position;
                    tabLayout.getTabAt(0).setText(name);
                    getStationCategory(stationBean.getStationId());
                } else {
                    tabLayout.getTabAt(0).setText(mStations.get(checkedPosition).getName());
                    if (mCateBeans.size() == 0) {
                        getStationCategory(stationBean.getStationId());
                    } else {
                        rv.setAdapter(cateDialogAdapter);
                    }
                    if (!Utils.isEmpty(tabLayout.getTabAt(1)))
                        tabLayout.getTabAt(1).select();
                }

                // Runs right after the fetch starts, not after it returns, so mCateBeans here may
                // still hold the previous station's categories.
                listener.doCheckStation(position, mStations, mCateBeans);

            }
        });
        rv.setAdapter(adapterDialog);

        cateDialogAdapter = new StationCateDialogAdapter(R.layout.item_station_in_dialog, mCateBeans);
        // Closes the dialog first, then marks the tapped category and reports it together with the
        // station index held in checkedPosition.
        cateDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dismiss();
                StationCateBean cateBean = mCateBeans.get(position);

                for (StationCateBean bean : mCateBeans) {
                    if (bean == cateBean) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                    }
                }
                int oldStationCategory = checkedPosition;
                listener.doCheckCategory(position, mStations, mCateBeans, oldStationCategory);
            }
        });
        // When categories are already present, as in a reopened dialog, the list opens on them and
        // a second tab is added and selected.
        if (mCateBeans.size() != 0) {
            rv.setAdapter(cateDialogAdapter);
            tabLayout.addTab(tabLayout.newTab().setText("请选择"), true);
        }

    }

    public interface ICheckCategoryListener {
        void doCheckCategory(int position, List<StationBean> stationBeans, List<StationCateBean> stationCateBeans, int checkedPosition);

        void doCheckStation(int position, List<StationBean> stationBeans, List<StationCateBean> stationCateBeans);

    }

    /**
     * Fetches on an IO thread and delivers on the main thread because the result touches views; a
     * failure is ignored, leaving the list and tabs as they were.
     */
    private static void getStationCategory(String stationId) {

        RetrofitUtil.getApiService(CommonService.class)
                .getStationCategory(stationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<List<StationCateBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<StationCateBean>> data) {

                        String json = new Gson().toJson(data.getData());
                        Log.i("yl--", "获取车站分类--: " + json);
                        getStationCateSuccess(data.getData());

                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });


    }

    /**
     * Refills the shared list in place, so the adapter and the caller keep the same object. An
     * empty result closes the dialog. Otherwise tab 1 is added if only the station tab exists, or
     * selected if it already does.
     */
    private static void getStationCateSuccess(List<StationCateBean> stationCateBeans) {
        if (mCateBeans.size() != 0) {
            mCateBeans.clear();
        }

        int tabCount = tabLayout.getTabCount();
        mCateBeans.addAll(stationCateBeans);
        if (mCateBeans.size() == 0) {
            dialog.dismiss();
        }
        rv.setAdapter(cateDialogAdapter);
        cateDialogAdapter.setNewData(mCateBeans);
        if (tabCount < 2) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab);
            tab.setText("请选择");
            tab.select();
        } else {
            tabLayout.getTabAt(1).select();
        }
    }

}
