/*
 * Walks the settings screen reached from the home screen's Me tab: cache size and clearing, the
 * version and about pages, feedback, and logging out. The logout test hands the settings result
 * back to the home screen with receiveResult, because the two activities are built separately, and
 * then checks that the card resets. The feedback test checks the countdown, the empty-text guard
 * and that the text reaches the user's record on the stub server.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.blankj.utilcode.util.AppUtils;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.home.HomeActivity;
import com.zenrara.ijintui.jointdevelopment.mine.MineTest;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PersonalSettingActivityTest extends MineTest {

    @Test
    public void showsCacheAndVersionClearsTheCacheAndLogsOut() throws IOException {
        Db.User me = logIn();
        // Writes 3072 bytes into the external cache dir before any screen opens, so the first
        // cache reading is 3072 / 1024 = 3.00KB.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "img.cache"))) {
            out.write(new byte[3072]);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.homeBottomRadio5));
        waitFor("the card", () -> text(home, R.id.userNickName).equals(me.nickName));
        // Row 3 of the second function list opens settings for a result; that started intent is
        // captured so the same intent can be replayed to home below.
        click(row(home.findViewById(R.id.mineFun2List), 3));
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        PersonalSettingActivity setting = Robolectric.buildActivity(PersonalSettingActivity.class, opened.intent).setup().get();

        assertEquals("3.00KB", text(setting, R.id.tv_personal_setting_cache));
        click(setting.findViewById(R.id.ll_personal_setting_clear_cache_item));
        // After clearing, the screen shows a plain 0, not 0.00KB.
        assertEquals("0", text(setting, R.id.tv_personal_setting_cache));
        assertEquals(AppUtils.getAppVersionName(), text(setting, R.id.tv_personal_setting_vision));
        click(setting.findViewById(R.id.ll_personal_setting_vision_item));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        click(setting.findViewById(R.id.ll_personal_setting_about_item));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started(setting, AboutUsActivity.class)).setup().get();
        assertEquals("版本 " + AppUtils.getAppVersionName(), text(about, R.id.tv_about_us_version));

        click(setting.findViewById(R.id.tv_personal_setting_cancel));
        // Here the cast needs a support-library AlertDialog; the positive button confirms logging
        // out.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // 201 is the code replayed to home below, and the login state is already cleared before
        // home hears of it.
        assertEquals(201, shadowOf(setting).getResultCode());
        assertFalse(LoginUtil.isLogin());
        // The result is handed to home by hand, then the looper is idled so its refresh can run
        // before the card is read.
        shadowOf(home).receiveResult(opened.intent, 201, null);
        idle();
        assertEquals("未登录", text(home, R.id.userNickName));
        assertEquals("0", text(home, R.id.mineFstCount));
    }

    @Test
    public void feedbackCountsDownAndReachesTheServer() {
        Db.User me = logIn();
        PersonalSettingActivity setting = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        click(setting.findViewById(R.id.ll_personal_setting_feedback_item));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started(setting, FeedbackActivity.class)).setup().get();
        click(feedback.findViewById(R.id.tv_feedback_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("早高峰时私信发不出去");
        // The text is ten characters and the counter shows 190, so it counts down from 200.
        assertEquals("190", text(feedback, R.id.tv_feedback_content_count));
        click(feedback.findViewById(R.id.tv_feedback_submit));
        // The screen finishes once the server answers, which ends the wait before the toast is
        // read.
        waitFor("the sent feedback", feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("早高峰时私信发不出去"), me.feedbacks);
    }
}
