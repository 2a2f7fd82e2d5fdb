/*
 * Tests the profile screen ChangeInfoActivity and the editors its rows start: photo upload,
 * nickname and tag, birthday and gender, WeChat bind and unbind, password, and phone. Each test
 * logs in and opens the profile with openInfo. openRow builds the editor from the Intent the
 * profile fired, and back() waits for the editor to finish and then resumes the profile to see the
 * reloaded value. Stored values are read from the matching Db.User or from server.db.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.Switch;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.login.BindAccountActivity;
import com.zenrara.ijintui.jointdevelopment.mine.MineTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChangeInfoActivityTest extends MineTest {

    /**
     * Kept so that back() can pause and resume the same profile instance.
     */
    private ActivityController<ChangeInfoActivity> info;

    private ChangeInfoActivity openInfo(Db.User me) {
        info = Robolectric.buildActivity(ChangeInfoActivity.class).setup();
        // The phone field matching the user's mobile is the sign that the profile has loaded.
        waitFor("the profile", () -> text(info.get(), R.id.tv_change_info_phone).equals(me.mobile));
        return info.get();
    }

    /** Opens the screen a profile row starts, as the app starts it. */
    private <T extends Activity> T openRow(int row, Class<T> type) {
        click(info.get().findViewById(row));
        // Robolectric records started Intents instead of launching them, so the editor is built
        // from the captured Intent and receives the extras the profile set.
        return Robolectric.buildActivity(type, started(info.get(), type)).setup().get();
    }

    /** Back on the profile: it reloads on resume. */
    private void back(Activity edit, int field, String shown) {
        // The editor finishing itself means it has saved; the pause and resume then make the
        // profile reload.
        waitFor("the edit screen to close", edit::isFinishing);
        info.pause().resume();
        waitFor(shown, () -> text(info.get(), field).equals(shown));
    }

    @Test
    public void showsTheProfileAndUploadsAPickedPhoto() throws IOException {
        Db.User me = logIn();
        synchronized (server.db) {
            // A sex value of 2 must be shown as 女.
            me.sex = "2";
            me.tag = "换乘达人";
        }
        ChangeInfoActivity activity = openInfo(me);
        assertEquals(me.nickName, text(activity, R.id.tv_change_info_nick_name));
        assertEquals("换乘达人", text(activity, R.id.tv_change_info_label));
        assertEquals("女", text(activity, R.id.tv_change_info_gender));

        click(activity.findViewById(R.id.ll_change_info_photo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_upload_pic_from_photo_album));
        // The album choice starts an ACTION_GET_CONTENT pick for a result.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Writes a real 60x40 PNG into the cache directory so the returned file Uri points to an
        // image that can be decoded.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the pick result as if the picker had returned the file.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor("the saved photo", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.db) {
            // The uploads map is keyed by the path after the fixed image host, so stripping that
            // prefix from the stored head image URL gives the key.
            String key = me.userHeadimg.substring("http://image.cdn-host.example/".length());
            assertTrue(server.db.uploads.containsKey(key));
        }
    }

    @Test
    public void changesNicknameAndTag() {
        Db.User me = logIn();
        openInfo(me);
        ChangeNickNameOrLabelActivity nick = openRow(R.id.ll_change_info_nike_name, ChangeNickNameOrLabelActivity.class);
        assertEquals(me.nickName, ((EditText) nick.findViewById(R.id.et_nick_name_label_content)).getText().toString());
        click(nick.findViewById(R.id.tv_nick_name_label_change));
        // Saving an unchanged nickname only shows a toast, and the same editor stays open for the
        // next edit.
        assertEquals("您未作任何修改", ShadowToast.getTextOfLatestToast());
        ((EditText) nick.findViewById(R.id.et_nick_name_label_content)).setText("地铁小王子");
        click(nick.findViewById(R.id.tv_nick_name_label_change));
        back(nick, R.id.tv_change_info_nick_name, "地铁小王子");

        ChangeNickNameOrLabelActivity tag = openRow(R.id.ll_change_info_label, ChangeNickNameOrLabelActivity.class);
        // The same editor class handles the tag row and shows a different title.
        assertEquals("修改标签", text(tag, R.id.tv_nick_name_label_title));
        ((EditText) tag.findViewById(R.id.et_nick_name_label_content)).setText("夜班族");
        click(tag.findViewById(R.id.tv_nick_name_label_change));
        back(tag, R.id.tv_change_info_label, "夜班族");
        assertEquals("夜班族", me.tag);
    }

    @Test
    public void changesBirthdayAndGender() throws Exception {
        Db.User me = logIn();
        openInfo(me);
        ChangeBirthdayOrGenderActivity birthday = openRow(R.id.ll_change_info_birthday, ChangeBirthdayOrGenderActivity.class);
        click(birthday.findViewById(R.id.ll_birthday_item));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 4 is May, and the value is shown as 1990-05-20.
        picker.updateDate(1990, 4, 20);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(birthday.findViewById(R.id.tv_birthday_change));
        back(birthday, R.id.tv_change_info_birthday, "1990-05-20");
        // The birthday is stored as a millisecond string equal to that date at midnight in the
        // default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("1990-05-20").getTime(), Long.parseLong(me.birthday));

        ChangeBirthdayOrGenderActivity gender = openRow(R.id.ll_change_info_gender, ChangeBirthdayOrGenderActivity.class);
        // A new user's gender is shown as 男.
        assertEquals("男", text(gender, R.id.tv_birthday_text));
        click(gender.findViewById(R.id.ll_birthday_item));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        click(gender.findViewById(R.id.tv_birthday_change));
        back(gender, R.id.tv_change_info_gender, "女");
        assertEquals("2", me.sex);
    }

    @Test
    public void bindingWechatAuthorizesAndOpensTheBindScreen() {
        Db.User me = logIn();
        ChangeInfoActivity activity = openInfo(me);
        // A new user has no WeChat openid, so the switch starts off and tapping the row starts the
        // bind screen.
        assertTrue(!((Switch) activity.findViewById(R.id.change_info_switch)).isChecked());
        click(activity.findViewById(R.id.ll_change_info_bind_wx));
        Intent bind = started(activity, BindAccountActivity.class);
        // The bind screen receives a data bundle with the useBind flag and a non-empty openId.
        assertEquals("useBind", bind.getBundleExtra("data").getString("useBind"));
        assertTrue(!bind.getBundleExtra("data").getString("openId").isEmpty());
    }

    @Test
    public void unbindingWechatAfterConfirming() {
        Db.User me = logIn();
        synchronized (server.db) {
            // Set before the profile opens so that it loads with the switch on.
            me.wxOpenid = "wx-openid-1";
        }
        ChangeInfoActivity activity = openInfo(me);
        Switch wx = activity.findViewById(R.id.change_info_switch);
        waitFor("the bound switch", wx::isChecked);
        click(activity.findViewById(R.id.ll_change_info_bind_wx));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The positive button confirms, and the server then clears wxOpenid to null.
        click(((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the unbind", () -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!wx.isChecked());
        assertEquals(null, me.wxOpenid);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void changesThePasswordOnceBothNewEntriesMatch() {
        Db.User me = logIn();
        openInfo(me);
        ChangePasswordActivity password = openRow(R.id.ll_change_info_password, ChangePasswordActivity.class);
        type(password, R.id.et_change_password_old, "pass1234");
        type(password, R.id.et_change_password_new, "newpass99");
        type(password, R.id.et_change_password_sure, "newpass98");
        click(password.findViewById(R.id.tv_change_password_change));
        // The mismatch is asserted at once with no wait, so it is caught before any request is
        // made.
        assertEquals("新密码两次输入不一致", ShadowToast.getTextOfLatestToast());
        type(password, R.id.et_change_password_sure, "newpass99");
        click(password.findViewById(R.id.tv_change_password_change));
        // The editor finishing itself is the sign that the server accepted the old password.
        waitFor("the saved password", password::isFinishing);
        assertEquals("newpass99", me.password);
    }

    @Test
    public void changesThePhoneWithTheSmsCodeSentToIt() {
        Db.User me = logIn();
        openInfo(me);
        ChangePhoneActivity phone = openRow(R.id.ll_change_info_phone, ChangePhoneActivity.class);
        assertEquals(me.mobile, text(phone, R.id.et_change_phone_tel));
        // Keeps all but the first three digits and puts 137 in front, for example 13812345678
        // becomes 13712345678.
        String mobile = "137" + me.mobile.substring(3);
        type(phone, R.id.et_change_phone_tel, mobile);
        click(phone.findViewById(R.id.tv_change_phone_get_code));
        // The stub server records each sent code under the number it was sent to.
        waitFor("the SMS code", () -> server.db.smsCodes.containsKey(mobile));
        type(phone, R.id.et_change_phone_code, "000000");
        click(phone.findViewById(R.id.tv_change_phone_change));
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The number of another registered user must be refused.
        type(phone, R.id.et_change_phone_tel, someone().mobile);
        click(phone.findViewById(R.id.tv_change_phone_change));
        waitFor("the taken number", () -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        type(phone, R.id.et_change_phone_tel, mobile);

        // The code actually sent to the new number completes the change, and the profile then
        // shows that number.
        type(phone, R.id.et_change_phone_code, server.db.smsCodes.get(mobile));
        click(phone.findViewById(R.id.tv_change_phone_change));
        back(phone, R.id.tv_change_info_phone, mobile);
    }
}
