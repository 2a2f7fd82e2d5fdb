/*
 * Shows a card with the current user's avatar, name and level, the code string passed in the
 * intent, and a QR image, and then offers to share a screenshot of it to WeChat. initData reads
 * the type and code extras, styles the status bar and calls getUserInfo. getUserInfo fetches the
 * profile on an io thread and fills the views on the main thread. The QR image and the share
 * dialog appear only after a response with code 200. Confirming the dialog captures the screen
 * through screenShot and shares the saved file. Declining it closes the activity.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hb.dialog.myDialog.MyAlertDialog;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.SDCardUtil;
import com.zenrara.ijintui.jointdevelopment.utils.ScreenUtil;
import com.zenrara.ijintui.jointdevelopment.utils.ShareSDKUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.zenrara.ijintui.jointdevelopment.utils.ZXingUtils;
import com.zenrara.ijintui.view.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

public class MyTuiActivity extends BBaseActivity {
    /**
     * Selects the share target. 1, which is also the default when the extra is absent, means
     * WeChat Moments; 2 means a WeChat chat. Any other value shares nothing.
     */
    int type;
    @BindView(R.id.userHeadImg)
    CircleImageView userHeadImg;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_qr)
    TextView tv_qr;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.ll_qr)
    LinearLayout ll_qr;
    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_tui;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type=getIntent().getIntExtra("type",1);
        tv_qr.setText(getIntent().getStringExtra("code"));
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorBindTui)
                .keyboardEnable(false).init();
        getUserInfo();
        ll_qr.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            }
        });

    }
    private void getUserInfo(){
        RetrofitUtil.getApiService(MineService.class)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<UserBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserBean> userBeanBaseBean) {
                        // Any code other than 200 only shows the server's message and skips the
                        // views, the QR image and the dialog.
                        if(userBeanBaseBean.getCode()!=200){
                            T.show(userBeanBaseBean.getMsg());
                        }else{
                           String userHeadimg=userBeanBaseBean.getData().getUserHeadimg();
                            // The avatar is loaded only for a non-empty URL; otherwise the
                            // layout's own image stays.
                            if(!Utils.isEmpty(userHeadimg)){
                                Glide.with(getContext()).load(userHeadimg).into(userHeadImg);  
                            }
                            // Prefers the nickname and falls back to the user name when the
                            // nickname is empty.
                            if(!Utils.isEmpty(userBeanBaseBean.getData().getNickName())){
                                tv_username.setText(userBeanBaseBean.getData().getNickName());
                            }else{
                                tv_username.setText(userBeanBaseBean.getData().getUserName());
                            }
                            // Shows the level number followed by a fixed suffix.
                            tv_level.setText(userBeanBaseBean.getData().getLevel() + "级铁友");
                            // Encodes a fixed address, not the intent's code, into a 400 by 400
                            // bitmap.
                            Bitmap bitmap = ZXingUtils.createQRImage("http://app.example/page/download",400,400);
                            iv_qr.setImageBitmap(bitmap);
                        // Shown after the views are filled, so a screenshot taken on confirm
                        // captures the filled card.
                        new MyAlertDialog(getContext()).builder()
                                .setTitle("提示")
                                .setMsg("马上分享给朋友")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The path is null if the capture or the write failed, and
                                        // it is passed on to the share call as it is.
                                        String path = screenShot(getContext());
                                        if(type==1){
                                            ShareSDKUtil.showShareOneImg(WechatMoments.NAME,path,getContext());
                                        }else if(type==2){
                                            ShareSDKUtil.showShareOneImg(Wechat.NAME,path,getContext());
                                        }
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();

                    }
                    }

                    @Override
                    public void onFail(String msg) {
                        T.show(msg);
                    }
                });
    }
    /**
     * Captures the activity without the status bar and writes it as share.png under the cache
     * path, replacing any earlier file of that name. Returns the file path, or null when there is
     * no bitmap or any step throws.
     */
    private String screenShot(Context context) {
        Bitmap bitmap = ScreenUtil.snapShotWithoutStatusBar(this);
        if (bitmap == null) {
            return null;
        }
        try {
            String filepath = SDCardUtil.getDataCachePath(context) + "share.png";
            File file = new File(filepath);
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // Flushed and closed before the path is returned, so the share step reads a complete
            // file.
            fos.flush();
            fos.close();
            return filepath;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Only the back icon is bound here, and tapping it closes the activity.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


}
