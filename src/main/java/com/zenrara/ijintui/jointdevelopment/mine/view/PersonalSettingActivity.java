/*
 * Settings screen. On start it shows the combined size of the app's external cache and files
 * folders and the app's version name. click dispatches each row's tap by view id. The rows open
 * the feedback or about screens or the store page, show a version message or a call dialog, clear
 * both folders and show the new size, or confirm logout. Logout clears stored preferences, posts a
 * LoginEvent with login false, sets result 201 and closes the screen.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import base.project.baseproject.utils.T;

import com.blankj.utilcode.util.AppUtils;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.eventbus.LoginEvent;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;
import com.zenrara.ijintui.jointdevelopment.utils.ClearCacheUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class PersonalSettingActivity extends BBaseActivity {

    /**
     * Result code set only on logout; closing through the back button leaves the default result.
     */
    private static int RESULT_CODE = 201;

    @BindView(R.id.tv_toolbar_title_text)
    TextView title;
    @BindView(R.id.tv_personal_setting_cache)
    TextView cache;
    @BindView(R.id.tv_personal_setting_vision)
    TextView vision;

    /**
     * 页面的初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        title.setText("个人设置");
        // A formatted size of exactly "0.00KB" is shown as "0"; any other text, such as "1.25MB",
        // is shown as returned.
        cache.setText(String.valueOf(getCacheSize()).equals("0.00KB") ? "0" : String.valueOf(getCacheSize()));
        String curVision = AppUtils.getAppVersionName();
        vision.setText(curVision);
        Log.i("yl--", "versionName--" + curVision);

    }

    private String getCacheSize() {
        //正常情况下如果sdCard卸载或者不存在的话,获取到的cacheFile可能为null
        String cacheSize = "0";
        // Any exception while measuring or formatting leaves cacheSize at its default "0".
        try {
            File cacheFile = getExternalCacheDir();
            // The total is the external cache folder plus the external files root, the same two
            // folders the clear-cache row empties.
            long cacheLong = ClearCacheUtil.getFolderSize(cacheFile) + ClearCacheUtil.getFolderSize(getExternalFilesDir(""));
            //取出缓存大小文件
            cacheSize = ClearCacheUtil.getFormatSize(cacheLong);
            Log.i("yl--", "cache--: " + cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_personal_setting;
    }

    @OnClick({R.id.iv_toolbar_go_back, R.id.ll_personal_setting_feedback_item,
            R.id.ll_personal_setting_about_item, R.id.ll_personal_setting_mark_item,
            R.id.ll_personal_setting_clear_cache_item, R.id.ll_personal_setting_vision_item,
            R.id.tv_personal_setting_cancel, R.id.ll_personal_setting_ke_fu})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;
            case R.id.ll_personal_setting_feedback_item:
                goJump(FeedbackActivity.class);
                break;
            case R.id.ll_personal_setting_about_item:
                goJump(AboutUsActivity.class);
                break;
            case R.id.ll_personal_setting_mark_item:
                openMarket();
                break;
            case R.id.ll_personal_setting_clear_cache_item:
                // Both folders are emptied before measuring again, so the label shows the size
                // left after deletion.
                ClearCacheUtil.deleteFolderFile(getExternalCacheDir().getPath(), true);
                ClearCacheUtil.deleteFolderFile(getExternalFilesDir("").getPath(), true);
                String cacheAgain = String.valueOf(getCacheSize()).equals("0.00KB") ? "0" : String.valueOf(getCacheSize());
                cache.setText(cacheAgain);
                break;
            case R.id.ll_personal_setting_vision_item:
                checkVisionUpdate();
                break;
            case R.id.tv_personal_setting_cancel:
                showLoginOutDialog();
                break;
            case R.id.ll_personal_setting_ke_fu:
                // Offers to call customer service; confirming opens the dialer with the number
                // filled in (ACTION_DIAL), and the user places the call.
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("拨打客服电话:13000000000")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent dialIntent =  new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + "13000000000");
                                dialIntent.setData(data);
                                startActivity(dialIntent);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
                alertDialog.show();
                break;
        }

    }

    private void openMarket() {
        try {
            // Asks for this app's page in a store app; if nothing handles the market link,
            // startActivity throws and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            T.show("您的手机没有安装相关Android应用市场");
            e.printStackTrace();
        }
    }

    private void goJump(Class c) {
        startActivity(new Intent(this, c));
    }

    private void checkVisionUpdate() {
        T.show("当前已是最新版本");
    }

    private void showLoginOutDialog() {
        // Logout runs only after the user confirms; the cancel button just closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loginOut();
                    }
                })
                .setNegativeButton("取消", null)
                .setTitle("是否退出登录")
                .create();
        alertDialog.show();
    }

    private void loginOut() {
        // Preferences are cleared before the event is posted, and the result is set before finish
        // so the caller receives 201.
        AppPreference.getInstance().clearAll();
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.setLogin(false);
        EventBus.getDefault().post(loginEvent);
        setResult(RESULT_CODE);
        finish();
    }
}
