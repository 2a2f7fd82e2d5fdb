/*
 * Shows one red packet. It reads the packet id from the "id" extra, fetches the detail, loads the
 * packet image, fills a twelve-column grid of participant photos and keeps the title for sharing.
 * The buttons go back, open the withdrawal rules, share to WeChat, or claim the packet, whose
 * answer appears in a success or failure dialog. Every request goes through goRequest, which runs
 * it on an I/O thread, delivers the result on the main thread and records the observer so
 * onDestroy can cancel whatever is still pending.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.constants.Constants;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.RedPacketService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.RedPackJoinPhotoAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.JoinBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.RedPacketDetailBean;
import com.zenrara.ijintui.jointdevelopment.utils.CommonMethod;
import com.zenrara.ijintui.jointdevelopment.utils.ShareSDKUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RedPacketDetailActivity extends BBaseActivity {
    @BindView(R.id.tv_toolbar_title_text)
    TextView tvTitle;
    @BindView(R.id.iv_packet_detail_img)
    ImageView ivPacketImg;
    @BindView(R.id.rv_red_packet_detail)
    RecyclerView rv;

    private RedPackJoinPhotoAdapter adapter;
    private String id;
    /**
     * Rows for the photo grid; the adapter starts out with this empty list.
     */
    private List<JoinBean> joinBeans;
    /**
     * Stays null until the detail arrives; sharing before then uses a default title.
     */
    private String title;          //分享红包标题
    private CompositeDisposable compositeDisposable;

    @Override
    protected int setLayoutId(Bundle arguments) {
        return R.layout.activity_red_packet_detail;
    }

    /**
     * The detail request is sent before setView, but its answer is delivered through the
     * main-thread scheduler after this method returns, so the adapter exists by the time
     * getDetailSuccess uses it.
     */
    @Override
    protected void initData(Bundle arguments) {
        tvTitle.setText("福利详情");
        joinBeans = new ArrayList<>();
        id = getIntent().getStringExtra("id");
        getRedPacketDetailData();
        setView();

    }

    private void setView() {
        rv.setLayoutManager(new GridLayoutManager(this, 12));
        adapter = new RedPackJoinPhotoAdapter(R.layout.item_red_packet_join_photo, joinBeans);
        rv.setAdapter(adapter);
    }


    /**
     * Code 200 fills the screen. Any other code, or a transport failure, only shows a toast with
     * the server or error message, and the screen stays empty.
     */
    private void getRedPacketDetailData() {
        goRequest(RetrofitUtil.getApiService(RedPacketService.class).getRedPacketDetail(id)
                , new RequestCallBack<BaseBean<RedPacketDetailBean>>() {
                    @Override
                    public void onSuccess(BaseBean<RedPacketDetailBean> bean) {
                        if (bean.getCode() == 200) {
                            getDetailSuccess(bean.getData());
                        }else{
                            T.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        T.show(errMsg);
                    }
                });
    }

    /**
     * The grid keeps its empty list when the server sends no joins; the image and title are taken
     * from the packet part of the detail.
     */
    private void getDetailSuccess(RedPacketDetailBean bean) {
        List<JoinBean> data = bean.getJoins();
        if (!Utils.isEmpty(data) && data.size() != 0) {
            adapter.setNewData(data);
        }

        String imgUrl = bean.getPacket().getImageUrl();
        String html = "<html>\n" +
                "\n" +
                "\t<head>\n" +
                "\t\t<meta charset=\"UTF-8\">\n" +
                "\t\t<meta name=\"viewport\" content=\"maximum-scale=1.0,minimum-scale=1.0,user-scalable=0,width=device-width,initial-scale=1.0\" />\n" +
                "\t\t<meta name=\"format-detection\" content=\"telephone=no,email=no,date=no,address=no\">\n" +
                "\t</head>\n" +
                "\n" +
                "\t<body>\n" +
                "\t\t<img src=\"" + imgUrl + "\"" + " style=\"width: 100%;display: block;height: auto;\" />\n" +
                "\t</body>\n" +
                "\n" +
                "</html>";
        Glide.with(this).load(imgUrl).into(ivPacketImg);
        title = bean.getPacket().getTitle();
    }

    /**
     * Routes the toolbar back button and the three page buttons by id.
     */
    @OnClick({R.id.iv_toolbar_go_back, R.id.red_packet_detail_withdraw_deposit, R.id.red_packet_detail_withdraw_share, R.id.red_packet_detail_get})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;
            case R.id.red_packet_detail_withdraw_deposit:
                CommonMethod.goToAgreement(this, "提现规则", "cash");
                break;
            case R.id.red_packet_detail_withdraw_share:
                // The title falls back to a fixed default when the detail hasn't set one; the
                // share link and the last argument both carry the packet id.
                ShareSDKUtil.doShare(Wechat.NAME, RedPacketDetailActivity.this, Utils.isEmpty(title) ? "哈哈地铁-铁友福利" : title, "分享领取红包", null, Constants.LOGO_PATH,
                        "http://share.example/page/invite?packetId=" + id, "redPacket", id);
                break;
            case R.id.red_packet_detail_get:
                getRedPacket(id);
                break;
        }
    }

    /**
     * Every server answer goes to getSuccess, which picks the dialog by code; only transport
     * failures end in a toast.
     */
    private void getRedPacket(String id) {
        goRequest(RetrofitUtil.getApiService(RedPacketService.class).getRedPacket(id), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                getSuccess(bean);
            }

            @Override
            public void onFail(String errMsg) {
                T.show(errMsg);
            }
        });
    }

    /**
     * Code 200 shows the success layout and any other code the failure layout, each with the
     * server message and a button that dismisses the dialog.
     */
    private void getSuccess(BaseBean bean) {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_layout_red_packet_success, null);
        View vF = LayoutInflater.from(this).inflate(R.layout.dialog_layout_red_packet_fail, null);
        Dialog dialog = new Dialog(this, R.style.Fullscreen_Dialog_Style);
        if (bean.getCode() == 200) {
            dialog.setContentView(v);
            TextView tvContent = v.findViewById(R.id.dialog_red_packet_success_content);
            TextView tvSure = v.findViewById(R.id.dialog_red_packet_success_sure);
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvContent.setText(bean.getMsg());
        } else {
            dialog.setContentView(vF);
            TextView tvContent = vF.findViewById(R.id.dialog_red_packet_fail_content);
            TextView tvSure = vF.findViewById(R.id.dialog_red_packet_fail_sure);
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvContent.setText(bean.getMsg());
        }
        dialog.show();
    }

    /**
     * The observer is added to the container before subscribing, so a request still running when
     * the screen closes is disposed by unDispose.
     */
    @Override
    public void goRequest(Observable observable, DisposableObserver observer) {
        addDisposable(observer);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Creates the container on first use, so requests sent before any other setup still get
     * recorded.
     */
    @Override
    public void addDisposable(Disposable d) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    /**
     * clear disposes every held observer and leaves the container usable.
     */
    @Override
    public void unDispose() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Cancels outstanding requests, so their callbacks don't touch the views of a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unDispose();
    }
}
