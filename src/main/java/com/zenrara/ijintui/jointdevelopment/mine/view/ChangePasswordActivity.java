/*
 * Lets a signed-in user change their password. When the change button is pressed, changePassword
 * checks the fields in order: old password, new password, confirmation, then that the two new
 * entries match. It stops with a toast at the first failure. Only when every check passes does it
 * send the stored token, the old password and the new password to the login service on an IO
 * thread. The reply is handled on the main thread: a code of 200 closes the screen, any other code
 * shows the server's message, and a request failure shows the error text.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import base.project.baseproject.utils.T;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.LoginService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordActivity extends BBaseActivity {

    @BindView(R.id.et_change_password_old)
    EditText etOld;
    @BindView(R.id.et_change_password_new)
    EditText etNew;
    @BindView(R.id.et_change_password_sure)
    EditText etSure;

    /**
     * Nothing needs setting up here, because the binding class fills in the three fields.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @OnClick({R.id.iv_change_password_back, R.id.tv_change_password_change})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_change_password_back:
                finish();
                break;
            case R.id.tv_change_password_change:
                changePassword();
                break;
            default:
                break;
        }
    }

    private void changePassword() {
        String old = etOld.getText().toString();
        String n = etNew.getText().toString();
        String sure = etSure.getText().toString();
        if (Utils.isEmpty(old)) {
            T.show("请输入旧密码");
            return;
        }
        if (Utils.isEmpty(n)) {
            T.show("请输入新密码");
            return;
        }
        if (Utils.isEmpty(sure)) {
            T.show("请再次确认新密码");
            return;
        }
        // Example: new "abc123" with confirmation "abc124" stops here. When the entries match,
        // only n is sent and the confirmation never leaves the device.
        if (!sure.equals(n)) {
            T.show("新密码两次输入不一致");
            return;
        }

        // The token is read at click time, so it belongs to whoever is signed in at that moment.
        RetrofitUtil.getApiService(LoginService.class).changePassword(AppPreference.getInstance().getToken(), old, n)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        Log.i("yl--", "修改密码--: " + new Gson().toJson(data));
                        // A reply can arrive through onSuccess and still carry a non-200 code.
                        // That case counts as a refusal, and the screen stays open so the user can
                        // try again.
                        if (data.getCode() != 200) {
                            T.show(data.getMsg());
                            return;
                        }
                        T.show("修改成功");
                        finish();
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        T.show(errorMessage);
                    }
                });

    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }
}
