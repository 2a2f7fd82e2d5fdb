/*
 * Runs a phone-number registration screen: it checks the phone, SMS code, password and agreement
 * box, asks the login service for a code with a 60-second resend countdown, and then submits the
 * registration. Third-party sign-in goes through ShareSDKUtil; an account the server already knows
 * is logged in directly, and an unlinked one is sent to BindAccountActivity for a result. Both
 * paths end in registerSuccess, which stores the token and user, posts a LoginEvent on the default
 * EventBus and finishes with result 203. A 203 coming back from a screen opened here is passed up
 * the same way. The timer built in initData is cancelled in onDestroy.
 */
package com.zenrara.ijintui.jointdevelopment.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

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
import com.zenrara.ijintui.jointdevelopment.utils.CommonMethod;
import com.zenrara.ijintui.jointdevelopment.utils.ShareSDKUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BBaseActivity {

    @BindView(R.id.tie_register_phone)
    TextInputEditText tiePhone;

    @BindView(R.id.tie_register_code)
    TextInputEditText tieCode;

    @BindView(R.id.tie_register_password)
    TextInputEditText tiePassword;

    @BindView(R.id.cb_register_agreement)
    CheckBox cbAgreement;

    @BindView(R.id.tv_register_get_code)
    TextView tvGetCode;

    /**
     * Created in initData, started by getRegisterCode and cancelled in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(false)
                .init();
        // With 60500 ms in total and a 1000 ms step, the first tick, fired at start, shows
        // 60500/1000 = 60s, and later ticks show 59s, 58s and so on down to about 1s before
        // onFinish restores the label.
        timer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can still arrive after the activity starts finishing, and the guard leaves
                // its views alone then.
                if (!isFinishing()) {
                    // Turning clicks off for the whole countdown blocks a second code request
                    // until onFinish turns them back on.
                    tvGetCode.setClickable(false);
                    tvGetCode.setText((millisUntilFinished / 1000) + "s");
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    tvGetCode.setClickable(true);
                    tvGetCode.setText("获取验证码");
                }
            }
        };
    }

    @OnClick({R.id.register_agreement, R.id.register_agreement1, R.id.tv_register_register, R.id.iv_register_loginWeChat, R.id.iv_register_loginWeBo, R.id.iv_register_loginQQ, R.id.tv_register_get_code})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_register_get_code://点击获取验证码
                getRegisterCode();
                break;
            case R.id.tv_register_register://点击注册
                register();
                break;
            case R.id.register_agreement://查看注册协议
                CommonMethod.goToAgreement(this, "注册协议", "sys");
                break;
            case R.id.register_agreement1://查看隐私协议
                CommonMethod.goToAgreement(this, "隐私协议", "sys");
                break;
            case R.id.iv_register_loginWeChat:
                loginByThirdParty(2);//微信登录
                break;
            case R.id.iv_register_loginQQ:
                loginByThirdParty(1);//QQ登录
                break;
            case R.id.iv_register_loginWeBo:
                break;
            default:
                break;
        }
    }

    /**
     * 平台登录
     */
    private void loginByThirdParty(int type) {
        ShareSDKUtil.getAuthorizeUserInfo(type, 1, new ShareSDKUtil.IThirdPartyListener() {
            @Override
            public void loginByThirdParty(Platform platform, BaseBean baseBean) {
                // The BaseBean here is untyped, so it is written back to JSON and its "data" field
                // is parsed as LoginRegister.
                String s = new Gson().toJson(baseBean);
                Log.i("yl--", "s--: " + baseBean.getCode());

                // On 200 the reply's data logs the user in, on 500 with exactly the unbound
                // message the user goes to binding, and any other reply only shows its message.
                if (baseBean.getCode() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        LoginRegister loginRegister = new Gson().fromJson(jsonObject.getString("data"), LoginRegister.class);
                        registerSuccess(loginRegister);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (baseBean.getCode() == 500 && baseBean.getMsg().equals("用户未绑定")) {//没有绑定账号则跳转去绑定账号Activity
                    //用户没有绑定过账号
                    Intent intent1 = new Intent(RegisterActivity.this, BindAccountActivity.class);
                    // Profile values from the platform's stored authorization go to
                    // BindAccountActivity in a Bundle under the "data" extra, and its 203 result
                    // is handled in onActivityResult.
                    Bundle bundle = new Bundle();
                    bundle.putString("openId", platform.getDb().getUserId());
                    bundle.putString("province", platform.getDb().get("province"));
                    bundle.putString("country", platform.getDb().get("country"));
                    bundle.putString("nickname", platform.getDb().get("nickname"));
                    bundle.putString("sex", platform.getDb().getUserGender());
                    bundle.putString("photo", platform.getDb().getUserIcon());
                    bundle.putString("city", platform.getDb().get("city"));
                    intent1.putExtra("data", bundle);
                    startActivityForResult(intent1, 401);
                } else {
                    T.show(baseBean.getMsg());
                }
            }
        }, this);
    }

    /**
     * 注册
     */
    private void register() {
        String phone = tiePhone.getText().toString();
        String code = tieCode.getText().toString();
        String password = tiePassword.getText().toString();

        // The checks run in order and return at the first failure, so only one message is shown,
        // and no request is sent until all four pass.
        if (!Utils.isPhoneNumber(phone)) {
            T.show("请输入正确的手机号码");
            return;
        }

        if (Utils.isEmpty(code)) {
            T.show("请输入短信验证码");
            return;
        }

        if (Utils.isEmpty(password)) {
            T.show("请输入密码");
            return;
        }

        if (!cbAgreement.isChecked()) {
            T.show("请阅读并同意用户协议");
            return;
        }

        // The request runs on the IO scheduler and the callback runs on the main thread, so the
        // handlers can touch views and finish the activity.
        RetrofitUtil.getApiService(LoginService.class).register(phone, code, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallBack<BaseBean<LoginRegister>>() {
            @Override
            public void onSuccess(BaseBean<LoginRegister> baseBean) {
                Log.i("yl--", "注册--: " + baseBean.getCode());
                if (baseBean.getCode() != 200) {
                    T.show(baseBean.getMsg());
                } else {
                    T.show(baseBean.getMsg());
                    registerSuccess(baseBean.getData());
                    //设置极光推送的alias
                    Log.e("allas",JPushInterface.getRegistrationID(RegisterActivity.this));
                    // This runs after registerSuccess has called finish(), which only schedules
                    // the close, so the activity is still usable as a context here.
                    JPushInterface.setAlias(RegisterActivity.this,1, JPushInterface.getRegistrationID(RegisterActivity.this));
                }
            }

            @Override
            public void onFail(String message) {
                T.show(message);
            }
        });
    }

    /**
     * 注册成功  保存共有信息
     */
    private void registerSuccess(LoginRegister loginRegister) {
        // This is the shared end point for phone registration and third-party login, and it is
        // reached only with a LoginRegister taken from a 200 reply.
        String token = loginRegister.getToken();
        AppPreference.getInstance().setToken(token);
        AppPreference.getInstance().setUserInfo(loginRegister.getUser());//保存用户信息
        LoginEvent event = new LoginEvent();
        event.setLogin(true);
        EventBus.getDefault().post(event);//发送登录事件
        // The result is set before finish so the opener receives 203, the same code
        // onActivityResult here passes upward.
        setResult(203);
        finish();
    }

    /**
     * 获取注册验证码
     */
    private void getRegisterCode() {
        final String phone = tiePhone.getText().toString();

        if (!Utils.isPhoneNumber(phone)) {
            T.show("请输入正确的手机号码");
            return;
        }

        // The countdown starts before the request and runs whether the request works or fails, so
        // the button stays off for the full period.
        timer.start();//开始倒计时
        RetrofitUtil.getApiService(LoginService.class).getCode(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                String json = new Gson().toJson(baseBean);
                Log.i("yl--", "获取验证码--: " + json);
                // Only non-200 replies are reported, and a success is silent apart from the log.
                if (baseBean.getCode() != 200) {
                    T.show(baseBean.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                T.show(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 203 is acted on whatever the requestCode, and this screen then ends with 203 too,
        // handing the result on to its own caller.
        if (resultCode == 203) {
            setResult(203);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks before the views go away.
        timer.cancel();
        super.onDestroy();
    }
}
