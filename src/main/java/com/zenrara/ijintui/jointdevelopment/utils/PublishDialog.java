/*
 * Shows a full-width dialog anchored to the bottom of the screen with four publish actions. Each
 * action calls the matching IItemClickListener method and then dismisses the dialog, and a close
 * icon only dismisses it. Once the dialog is open, two independent network requests run on the io
 * scheduler and deliver their results on the main thread. One result fills an advert banner and
 * the other fills a four-column station grid, both inside the same inflated view. The last created
 * dialog and its context sit in static fields that the click and result callbacks read, so each
 * showPostDialog call changes what earlier callbacks will see.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import base.project.baseproject.utils.T;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.adapter.HomeHonearAdapter;
import com.zenrara.ijintui.jointdevelopment.home.model.GlideImageLoader;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationListItem;
import com.zenrara.ijintui.jointdevelopment.home.view.StationDetailsActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.WebViewActivity;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.HomeService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/*
* 首页发布动态提示弹出框
* */
public class PublishDialog {
    /**
     * Holds the most recently created dialog. Every close or action click dismisses whatever this
     * field refers to at click time. The network callbacks update views only while it is non-null.
     */
    private static Dialog postDialog; // 发布dialog
    /**
     * Context from the last showPostDialog call. It is used to build the grid layout manager and
     * to start the station-detail and web activities from item clicks.
     */
    private static Context context;

    /**
     * Receives the four publish choices. Each method is called from a view click on the main
     * thread, just before the dialog is dismissed.
     */
    public interface IItemClickListener {
        void postTextImg(); // 图文
        void postVideo(); // 视频

        void postInformation();// 发布活动服务信息

        void postAudio();// 发布反馈留言(语音)
    }

    /**
     * 首页发布动态弹出框
     *
     * @param context  上下文
     * @param listener 点击事件
     */
    public static void showPostDialog(Context context, IItemClickListener listener) {
        // Stored before inflation because setChildView and its callbacks read this static field,
        // not the parameter.
        PublishDialog.context = context;
        postDialog = new Dialog(context, R.style.Fullscreen_Dialog_Style);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_home_publish_dynamic, null);
        postDialog.setContentView(view);
        // The dialog is shown before setChildView starts its requests and before the window is
        // sized, so the sizing below applies to an already visible window.
        postDialog.show();
        setChildView(view, listener);
        Window window = postDialog.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        // Only the width is used, so the dialog spans the full screen width in pixels. Its height
        // is 420 dp passed through Utils.dip2px, whatever the screen height.
        double width = dm.widthPixels;
        int height = dm.heightPixels;
        window.setGravity(Gravity.BOTTOM); //设置对话框位置
        window.setLayout((int) width, Utils.dip2px(context, 420)); //设置宽高
    }

    /**
     * 子控件事件
     *
     * @param view     根view
     * @param listener 点击事件监听
     */
    private static void setChildView(View view, IItemClickListener listener) {
        // The close icon only dismisses and reports nothing to the listener.
        final ImageView close = view.findViewById(R.id.iv_publish_dialog_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postDialog.dismiss();
            }
        });
        final TextView textImg = view.findViewById(R.id.tv_publish_dialog_img_text);
        textImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it executes while the dialog is still
                // showing. All four actions keep this call-then-dismiss order.
                listener.postTextImg();
                postDialog.dismiss();
            }
        });
        final TextView video = view.findViewById(R.id.tv_publish_dialog_video);
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.postVideo();
                postDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_publish_dialog_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.postInformation();
                postDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_publish_dialog_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.postAudio();
                postDialog.dismiss();
            }
        });
        final Banner dialogBanner = view.findViewById(R.id.banner_publish_dialog);
        final RecyclerView rvStation = view.findViewById(R.id.rv_publish_dialog);
        // The advert and station requests run side by side and may finish in either order. Each
        // callback touches only its own view, so the order makes no difference.
        getAD(new IPublishAdListener() {
            @Override
            public void getAd(List<AdListItem> ad) {
                if (postDialog != null) {
                    // If Utils.isEmpty accepts the list or it has size 0, the banner is set to
                    // GONE so it takes no space. Otherwise it is made visible and populated.
                    if (Utils.isEmpty(ad) || ad.size() == 0) {
                        dialogBanner.setVisibility(View.GONE);
                    } else {
                        dialogBanner.setVisibility(View.VISIBLE);
                        setAdBanner(ad, dialogBanner);
                    }
                }
            }
        });
        getStationList(new IPublishStationListener() {
            @Override
            public void getStation(final List<StationListItem> data) {
                if (postDialog != null) {
                    // Unlike the banner, the grid is not hidden here when data is empty; it keeps
                    // the visibility the layout gave it.
                    if (!Utils.isEmpty(data) && data.size() != 0) {
                        rvStation.setVisibility(View.VISIBLE);
                        // 给RecyclerView设置布局管理器
                        rvStation.setLayoutManager(new GridLayoutManager(context, 4));
                        // 创建adapter
                        HomeHonearAdapter adapter = new HomeHonearAdapter(R.layout.fragment_home_honear_item);
                        // 给RecyclerView设置适配器
                        rvStation.setAdapter(adapter);
                        // 设置数据
                        adapter.setNewData(data);
                        // 给RecyclerView设置item点击事件监听
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // position indexes the same list passed to setNewData, so it maps
                                // straight to the tapped station, whose id is sent as the "id"
                                // extra.
                                Intent intent = new Intent(context, StationDetailsActivity.class);
                                intent.putExtra("id", data.get(position).getStationId());
                                context.startActivity(intent);
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * 获取视频站列表
     *
     * @param listener
     */
    private static void getStationList(final IPublishStationListener listener) {
        // Only a response with code 200 reaches the listener. Any other code, or a transport
        // failure, passes the message to T.show and leaves the grid untouched.
        RetrofitUtil.getApiService(HomeService.class).getRecommendStationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<List<StationListItem>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<StationListItem>> bean) {
                        if (bean.getCode() == 200) {
                            listener.getStation(bean.getData());

                        } else {
                            T.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        T.show(msg);
                    }
                });
    }

    /**
     * 设置看板
     *
     * @param ad
     * @param rightBanner
     */
    private static void setAdBanner(final List<AdListItem> ad, Banner rightBanner) {
        // Titles and image URLs are collected in ad order, so banner position i shows item i and a
        // click at i opens that item's link.
        List<String> rightImages = new ArrayList<>();
        List<String> rightTitle = new ArrayList<>();
        rightBanner.setBannerStyle(5);
        //设置图片加载器
        rightBanner.setImageLoader(new GlideImageLoader());
        for (AdListItem item : ad) {
            rightTitle.add(item.getTitle());
            rightImages.add(item.getImageUrl());
        }
        //设置图片网址或地址的集合
        rightBanner.setImages(rightImages);
        //设置轮播的标题集合
        rightBanner.setBannerTitles(rightTitle);
        // 设置点击事件
        rightBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // ad is the final list captured when the banner was set up, so a click position
                // always refers to that list.
                intent.putExtra("url", ad.get(position).getLinkUrl());
                context.startActivity(intent);
            }
        });
        //设置轮播效果
        rightBanner.setBannerAnimation(Transformer.DepthPage);
        rightBanner.isAutoPlay(true);//设置是否自动轮播
        rightBanner.setDelayTime(3000); //设置轮播时间
        //banner设置方法全部调用完毕时最后调用
        rightBanner.start();
    }

    /**
     * 获取看板
     */
    private static void getAD(final IPublishAdListener iPublishAdListener) {
        // Requests the advert list with the fixed arguments "15" and null. As with the station
        // request, only code 200 forwards the data and anything else goes to T.show.
        RetrofitUtil.getApiService(HomeService.class).getAdList("15", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<List<AdListItem>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<AdListItem>> bean) {
                        if (bean.getCode() == 200) {
                            iPublishAdListener.getAd(bean.getData());
                        } else {
                            T.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        T.show(msg);
                    }
                });
    }

    /**
     * Receives the advert list on the main thread after a 200 response. The list itself may be
     * null, which the caller checks before use.
     */
    public interface IPublishAdListener {
        void getAd(List<AdListItem> ad);

    }

    /**
     * Receives the station list on the main thread after a 200 response. The caller treats a null
     * or empty list as nothing to show.
     */
    public interface IPublishStationListener {
        void getStation(List<StationListItem> station);

    }
}
