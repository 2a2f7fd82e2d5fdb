/*
 * Sets up the bind screen in initData, reading the WeChat profile from the "data" Bundle, wiring
 * three clicks to one listener, and preparing a 60-second countdown for the code button. getCode
 * checks the phone number, starts the countdown and asks the server for an SMS code. bind checks
 * phone, code, password and openId in that order, then sends everything to bindWx. Only a code-200
 * reply leads to bindSuccess, which stores the session and closes the screen. onDestroy cancels
 * the shared timer.
 */
package com.zenrara.ijintui.jointdevelopment.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.project.baseproject.utils.T;

import cn.jpush.android.api.JPushInterface;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.eventbus.LoginEvent;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.LoginService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.LoginRegister;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds a WeChat identity to a phone account. The "data" Bundle holds the WeChat profile (openId,
 * nickname, sex, photo, province, city, country); "useBind" is set when a logged-in user binds
 * from the profile screen. The user gives phone, SMS code and password; on success the account
 * is logged in as after a password login and the caller gets result 203.
 */
public class BindAccountActivity extends BBaseActivity {

    /**
     * Looked up in initData, so getCode and bind read them only after initData has run.
     */
    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    private TextView tvGetCode;

    /**
     * Copied from the Bundle in initData and left null when no Bundle is passed; bind then stops
     * at the openId check, while the other fields go to bindWx as they are, null included.
     */
    private String openId;
    private String nickname;
    private String sex;
    /**
     * Holds the server code "0", "1" or "2" from toSexCode, never the raw WeChat value.
     */
    private String photo;
    private String province;
    private String city;
    private String country;
    /**
     * True when opened from the profile screen to bind WeChat to the logged-in account.
     */
    private boolean useBind;

    /**
     * Created once in initData and shared by getCode (start) and onDestroy (cancel).
     */
    private CountDownTimer timer;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        etPhone = findViewById(R.id.et_bind_account_phone);
        etCode = findViewById(R.id.et_bind_account_code);
        etPassword = findViewById(R.id.et_bind_account_password);
        tvGetCode = findViewById(R.id.tv_bind_account_get_code);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title_text);

        // Without this Bundle useBind stays false, so the title reads "绑定手机号" and the phone field
        // starts empty.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            openId = bundle.getString("openId");
            nickname = bundle.getString("nickname");
            sex = toSexCode(bundle.getString("sex"));
            photo = bundle.getString("photo");
            province = bundle.getString("province");
            city = bundle.getString("city");
            country = bundle.getString("country");
            // True only when the value is the exact string "useBind"; any other string or a
            // missing key leaves it false.
            useBind = "useBind".equals(bundle.getString("useBind"));
        }
        tvTitle.setText(useBind ? "绑定微信" : "绑定手机号");
        UserBean user = AppPreference.getInstance().getUserInfo();
        // A logged-out state (no saved user) leaves the field empty even when useBind is set.
        if (useBind && user != null) {
            // Binding from the profile screen: the account's own number is the one to bind.
            etPhone.setText(user.getUserTel());
        }

        // One listener serves back, get-code and bind, choosing the action by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_toolbar_go_back:
                        finish();
                        break;
                    case R.id.tv_bind_account_get_code:
                        getCode();
                        break;
                    case R.id.tv_bind_account_bind:
                        bind();
                        break;
                }
            }
        };
        findViewById(R.id.iv_toolbar_go_back).setOnClickListener(listener);
        tvGetCode.setOnClickListener(listener);
        findViewById(R.id.tv_bind_account_bind).setOnClickListener(listener);

        // The extra 500 ms keeps the integer division from dropping the first second: the first
        // tick at about 60500 ms shows 60500/1000 = "60s", the next at about 59500 ms shows "59s",
        // and so on down to "1s".
        timer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can still arrive after finish() and before onDestroy cancels the timer;
                // the check skips touching the view then.
                if (!isFinishing()) {
                    // Keeps the button unclickable for the whole run, so a second tap cannot
                    // restart the countdown or send another request.
                    tvGetCode.setClickable(false);
                    tvGetCode.setText((millisUntilFinished / 1000) + "s");
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    // The only place the button becomes clickable again.
                    tvGetCode.setClickable(true);
                    tvGetCode.setText("获取验证码");
                }
            }
        };
    }

    /**
     * WeChat genders come as "m"/"f"; the server keeps 1 男, 2 女, 0 保密.
     */
    private static String toSexCode(String gender) {
        // Both the letter and the numeric form map to the same code; anything else, null included,
        // becomes "0", so "M" (upper case) also gives "0" because equals is case-sensitive.
        if ("m".equals(gender) || "1".equals(gender)) {
            return "1";
        }
        if ("f".equals(gender) || "2".equals(gender)) {
            return "2";
        }
        return "0";
    }

    private void getCode() {
        String phone = etPhone.getText().toString();
        // Checked before timer.start(), so a bad number never locks the button.
        if (!Utils.isPhoneNumber(phone)) {
            T.show("请输入正确的手机号码");
            return;
        }
        // The countdown starts before the server answers, so the button stays locked for the full
        // minute whatever the reply.
        timer.start();
        RetrofitUtil.getApiService(LoginService.class).getCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // On 200 nothing is shown, since the running countdown is the feedback;
                        // any other code shows the server's message.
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

    private void bind() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String password = etPassword.getText().toString();
        // The first failing check shows its own message and returns without a request; the order
        // decides which message the user sees when several fields are wrong.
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
        if (Utils.isEmpty(openId)) {
            T.show("未获取到微信授权信息");
            return;
        }
        // Paired with hideQuickDialog in both callbacks, so the dialog closes on every reply and
        // on failure.
        showProgress("正在绑定...");
        RetrofitUtil.getApiService(LoginService.class)
                .bindWx(phone, password, code, openId, nickname, sex, province, city, country, photo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<LoginRegister>>() {
                    @Override
                    public void onSuccess(BaseBean<LoginRegister> baseBean) {
                        hideQuickDialog();
                        if (baseBean.getCode() != 200) {
                            T.show(baseBean.getMsg());
                            return;
                        }
                        // Saves the password captured at click time, only after a 200 reply and
                        // before bindSuccess stores token and user.
                        AppPreference.getInstance().setPassword(password);
                        bindSuccess(baseBean.getData());
                    }

                    @Override
                    public void onFail(String message) {
                        hideQuickDialog();
                        T.show(message);
                    }
                });
    }

    /**
     * Saves token and user as a login does, tells the app, and answers 203 to LoginActivity or
     * RegisterActivity.
     */
    private void bindSuccess(LoginRegister data) {
        // Uses the device's push registration ID as its alias, with sequence 1.
        JPushInterface.setAlias(this, 1, JPushInterface.getRegistrationID(this));
        AppPreference.getInstance().setToken(data.getToken());
        AppPreference.getInstance().setUserInfo(data.getUser());
        LoginEvent event = new LoginEvent();
        event.setLogin(true);
        EventBus.getDefault().post(event);
        T.show("绑定成功");
        // Set before finish() so the calling screen receives 203 in its result.
        setResult(203);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks and onFinish from running against a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
