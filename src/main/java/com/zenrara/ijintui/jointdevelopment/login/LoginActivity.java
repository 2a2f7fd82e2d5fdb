/*
 * Handles sign-in by phone and password, or through a QQ or WeChat authorization, and sends users
 * on to registration or password recovery. Both sign-in paths end in loginSuccess, which stores
 * the token and user, posts a LoginEvent, saves the remember-account choice and closes the screen.
 * The optional "tag" extra read in initData decides whether result code 502 is set before closing.
 * Accounts that come back from a child screen with result code 203 are sent to BindTuiActivity
 * instead.
 */
package com.zenrara.ijintui.jointdevelopment.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.eventbus.LoginEvent;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.LoginService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.LoginRegister;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;
import com.zenrara.ijintui.jointdevelopment.utils.ShareSDKUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginActivity extends BBaseActivity {

    @BindView(R.id.tie_login_phone)
    TextInputEditText tiePhone;
    @BindView(R.id.tie_login_password)
    TextInputEditText tiePassword;
    @BindView(R.id.saveUserMobile)
    CheckBox cbSaveMobile;

    //来源标记，为redPacket时登录成功后返回502
    private String tag;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(false)
                .init();

        //记住账号时自动填入手机号
        if (AppPreference.getInstance().isRemember()) {
            // The phone number comes from the user info saved by an earlier loginSuccess, which
            // also stored the remember flag from cbSaveMobile.
            String phone = AppPreference.getInstance().getUserInfo().getUserTel();
            tiePhone.setText(phone);
        }

        // tag is null when the extra is absent; later checks pass it through Utils.isEmpty before
        // comparing it to "redPacket".
        tag= getIntent().getStringExtra("tag");
    }

    @OnClick({R.id.loginButton, R.id.forgetPassword, R.id.loginWeChat, R.id.loginWeBo, R.id.loginQQ,R.id.createUser})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.loginButton:
                login();
                break;
            case R.id.createUser:
                // Request code 202 is never checked in onActivityResult; only the result code
                // decides what happens.
                startActivityForResult(new Intent(this, RegisterActivity.class),202);
                break;
            case R.id.forgetPassword:
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.loginWeChat:
                // Type 2 is passed for the WeChat button and 1 for the QQ button; the Weibo button
                // only shows a toast.
                loginByThirdParty(2);
                break;
            case R.id.loginWeBo:
                T.show("微博登录");
                break;
            case R.id.loginQQ:
                loginByThirdParty(1);
                break;
        }
    }

    /**
     * 第三方登录
     */
    private void loginByThirdParty(int type) {
        showProgress("正在登录...");
        // The progress dialog opened above is closed at the end of the callback in every branch,
        // including after a caught JSONException.
        ShareSDKUtil.getAuthorizeUserInfo(type, 1, new ShareSDKUtil.IThirdPartyListener() {
            /**
             * 第三方登陆回调
             */
            @Override
            public void loginByThirdParty(Platform platform, BaseBean response) {
                // The response is turned back into JSON so that its "data" member can be parsed as
                // a LoginRegister.
                String s = new Gson().toJson(response);
                Log.i("yl--", "s--: " + response.getCode());
                if (response.getCode() == 200) {
                    //已绑定手机号
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        LoginRegister loginBean = new Gson().fromJson(jsonObject.getString("data"), LoginRegister.class);
                        loginSuccess(loginBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (response.getCode() == 500 && response.getMsg().equals("用户未绑定")) {
                    //未绑定手机号

                    Intent intent = new Intent(LoginActivity.this, BindAccountActivity.class);
                    // For an account with code 500 and that message, the third-party profile from
                    // platform.getDb() is packed into a Bundle under the "data" extra for
                    // BindAccountActivity. Its result comes back with request code 301.
                    Bundle bundle = new Bundle();
                    bundle.putString("openId", platform.getDb().getUserId());
                    bundle.putString("province", platform.getDb().get("province"));
                    bundle.putString("country", platform.getDb().get("country"));
                    bundle.putString("nickname", platform.getDb().get("nickname"));
                    bundle.putString("sex", platform.getDb().getUserGender());
                    bundle.putString("photo", platform.getDb().getUserIcon());
                    bundle.putString("city", platform.getDb().get("city"));

                    intent.putExtra("data", bundle);
                    startActivityForResult(intent, 301);
                } else {
                    T.show(response.getMsg());
                }
                hideQuickDialog();
            }
        }, LoginActivity.this);
    }
    /**
     * 登录
     */
    private void login() {
        final String phone = tiePhone.getText().toString();
        final String password = tiePassword.getText().toString();

        // Validation stops at the first problem with a toast, so no request is made until both
        // phone and password pass.
        if (!Utils.isPhoneNumber(phone)) {
            T.show("请输入正确的手机号码");
            return;
        }

        if (Utils.isEmpty(password)) {
            T.show("请输入密码");
            return;
        }

        // The JPush registration ID is sent along with the credentials, and the reply is handled
        // on the main thread.
        RetrofitUtil.getApiService(LoginService.class)
                .login(phone, password, JPushInterface.getRegistrationID(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<LoginRegister>>() {
                    @Override
                    public void onSuccess(BaseBean<LoginRegister> loginRegisterBaseBean) {
                        Log.i("yl--", "登录--: " + loginRegisterBaseBean.getCode());
                        if (loginRegisterBaseBean.getCode() != 200) {
                            T.show(loginRegisterBaseBean.getMsg());
                        } else {
                            // Only a code of 200 stores the password and sets the JPush alias to
                            // the registration ID before calling loginSuccess. loginSuccess sets
                            // the alias again, so third-party logins get it too.
                            AppPreference.getInstance().setPassword(password);
                            Log.e("allas", JPushInterface.getRegistrationID(LoginActivity.this));
                            JPushInterface.setAlias(LoginActivity.this, 1, JPushInterface.getRegistrationID(LoginActivity.this));
                            loginSuccess(loginRegisterBaseBean.getData());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        T.show(msg);
                    }
                });
    }

    private void loginSuccess(LoginRegister data) {
        Log.e("allas", JPushInterface.getRegistrationID(this));
        JPushInterface.setAlias(this, 1, JPushInterface.getRegistrationID(this));
        String token = data.getToken();
        //用户信息
        AppPreference.getInstance().setToken(token);
        AppPreference.getInstance().setUserInfo(data.getUser());
        LoginEvent event = new LoginEvent();
        event.setLogin(true);
        EventBus.getDefault().post(event);
        AppPreference.getInstance().rememberAccount(cbSaveMobile.isChecked());
        // The 502 result is set only for the "redPacket" tag, and it must come before finish to
        // reach the caller.
        if (!Utils.isEmpty(tag)&&tag.equals("redPacket")){
            setResult(502);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child that returns result code 203, whether RegisterActivity or BindAccountActivity,
        // leads to BindTuiActivity and closes this screen. For the "redPacket" tag it also passes
        // 502 along.
        if (resultCode == 203) {
            if (!Utils.isEmpty(tag)&&tag.equals("redPacket")){
                setResult(502);
            }
            startActivity(new Intent(LoginActivity.this, BindTuiActivity.class));
            finish();
        }
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }
}
