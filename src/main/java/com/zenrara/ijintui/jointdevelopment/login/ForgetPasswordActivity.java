/*
 * Lets a user reset a password by phone. getCode checks the number, starts a 60-second countdown
 * on the get-code label and requests a code. findPassword checks phone, code and new password,
 * then sends them with the stored token. Both requests run on the io scheduler and report back on
 * the main thread, where any server code other than 200 shows the server's message. The countdown
 * timer is created in initData, so it must exist before any click, and it is cancelled in
 * onDestroy.
 */
package com.zenrara.ijintui.jointdevelopment.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class ForgetPasswordActivity extends BBaseActivity {

    @BindView(R.id.et_forget_password_phone)
    EditText etPhone;
    @BindView(R.id.et_forget_password_code)
    EditText etCode;
    @BindView(R.id.et_forget_password_password)
    EditText etPassword;
    @BindView(R.id.tv_forget_password_get_code)
    TextView tvGetCode;

    private CountDownTimer timer;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Worked example: the first tick comes at about 60500 ms, and 60500 / 1000 = 60 shows
        // "60s". The next comes at about 59500 and shows "59s"; integer division drops the
        // remainder.
        timer = new CountDownTimer(60500, 1000) {
            public void onTick(long millisUntilFinished) {
                //页面关闭时不再刷新ui
                if (!isFinishing()){
                    // Keeping the label unclickable while ticking blocks repeat code requests
                    // until onFinish makes it clickable again.
                    tvGetCode.setClickable(false);
                    tvGetCode.setText(millisUntilFinished / 1000 +"s");
                }
            }
            public void onFinish() {
                if (!isFinishing()){
                    tvGetCode.setClickable(true);
                    tvGetCode.setText("获取验证码");
                }
            }
        };
    }

    @OnClick({R.id.iv_forget_password_back, R.id.tv_forget_password_find, R.id.tv_forget_password_get_code})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_forget_password_back:
                finish();
                break;
            case R.id.tv_forget_password_find:
                findPassword();
                break;
            case R.id.tv_forget_password_get_code:
                getCode();
                break;
        }
    }

    /**
     * 找回密码
     */
    private void findPassword() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String password = etPassword.getText().toString();
        // Checks run in the order phone, code, password. The first failure shows a toast and
        // returns without sending any request.
        if (!Utils.isPhoneNumber(phone)) {
            T.show("请输入正确的手机号码");
            return;
        }

        if (Utils.isEmpty(code)) {
            T.show("请输入验证码");
            return;
        }

        if (Utils.isEmpty(password)) {
            T.show("请输入新密码");
            return;
        }

        // Sends the stored token with the three form values. A response code of 200 is treated as
        // success, shows a confirmation and closes the screen.
        RetrofitUtil.getApiService(LoginService.class)
                .findPassword(AppPreference.getInstance().getToken(), phone, code, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        Log.i("yl--", "找回密码--: " + new Gson().toJson(baseBean));
                        if (baseBean.getCode() != 200) {
                            T.show(baseBean.getMsg());
                        } else {
                            T.show("新密码设置成功");
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        T.show(msg);
                    }
                });

    }

    private void getCode() {
        String phone = etPhone.getText().toString();
        if (!Utils.isPhoneNumber(phone)) {
            T.show("请输入正确的手机号码");
            return;
        }
        //开始倒计时
        timer.start();

        // The countdown has already started before this request, so it keeps running even if the
        // request fails or returns an error code.
        RetrofitUtil.getApiService(LoginService.class)
                .getCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        Log.i("yl--", "获取验证码--: " + new Gson().toJson(baseBean));
                        if (baseBean.getCode() != 200) {
                            T.show(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        T.show(msg);
                    }
                });

    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from touching tvGetCode after the screen is gone. It relies
        // on initData having created the timer.
        timer.cancel();
        super.onDestroy();
    }
}
