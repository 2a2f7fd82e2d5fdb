/*
 * Runs the login, registration, password reset, WeChat binding and invite code flows against the
 * stub server. Each test steps from screen to screen by taking the intent an activity started and
 * building the next activity from it. `Events` collects the app's LoginEvent posts; it is
 * registered before each test and unregistered after. Each test checks both the app side (stored
 * token, user info, toasts, result codes) and the server side (users, tokens, SMS codes, invite
 * records). Helpers create fresh mobiles and server-only users, so tests sharing one server don't
 * collide.
 */
package com.zenrara.ijintui.jointdevelopment.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.ServerTest;
import com.zenrara.ijintui.jointdevelopment.AgreementActivity;
import com.zenrara.ijintui.jointdevelopment.eventbus.LoginEvent;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends ServerTest {

    /** LoginEvents the app posts. */
    public static class Events {
        /**
         * Tests read the first entry to check that a login was announced.
         */
        final List<LoginEvent> seen = new ArrayList<>();

        @Subscribe
        public void on(LoginEvent event) {
            seen.add(event);
        }
    }

    /**
     * JUnit makes a new test instance per test, so `seen` starts empty each time.
     */
    private final Events events = new Events();

    @Before
    public void listen() {
        // Registering before the flow starts is needed, or the login event would be missed.
        // Unregistering after each test keeps old listeners off the default bus.
        EventBus.getDefault().register(events);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void registerWithTheSmsCodeTheServerSent() {
        LoginActivity login = openLogin();
        tap(login, R.id.createUser);
        ShadowActivity.IntentForResult forResult = started(login);
        // Register is started for a result with request code 202. `start` also checks the intent
        // targets `RegisterActivity` before building it.
        assertEquals(202, forResult.requestCode);
        RegisterActivity register = start(RegisterActivity.class, forResult.intent);

        // A fresh random mobile avoids the taken-number refusal for numbers registered earlier on
        // the same server.
        String mobile = newMobile();
        type(register, R.id.tie_register_phone, mobile);
        tap(register, R.id.tv_register_get_code);
        // The SMS code is read from the server's record after the get-code tap.
        type(register, R.id.tie_register_code, smsCode(mobile));
        type(register, R.id.tie_register_password, "secret1");
        ((CheckBox) register.findViewById(R.id.cb_register_agreement)).setChecked(true);
        tap(register, R.id.tv_register_register);
        waitFor("registered", register::isFinishing);

        // 203 is the result the register screen sets on success. The login screen takes it as the
        // cue to finish and start the invite code screen.
        assertEquals(203, shadowOf(register).getResultCode());
        Db.User user = server.db.userByMobile(mobile);
        assertEquals("secret1", user.password);
        // The token the app stored must map to the new user on the server, showing that
        // registration also logged the user in.
        assertEquals(user.uid, server.db.tokens.get(AppPreference.getInstance().getToken()));
        assertEquals(user.uid, AppPreference.getInstance().getUserInfo().getUid());
        assertTrue(events.seen.get(0).isLogin());

        // The login screen hears 203 and offers the invite code screen.
        shadowOf(login).receiveResult(forResult.intent, 203, null);
        assertTrue(login.isFinishing());
        start(BindTuiActivity.class, started(login).intent);
    }

    @Test
    public void logInRefusesABadNumberAndShowsTheServersMessageForAWrongPassword() {
        String mobile = newUser("right99");
        LoginActivity login = openLogin();

        // `newMobile` gives 11 digits, so the leading "1" makes 12. The screen rejects that
        // locally, and no token is added on the server.
        type(login, R.id.tie_login_phone, "1" + mobile);
        type(login, R.id.tie_login_password, "right99");
        int tokens = server.db.tokens.size();
        tap(login, R.id.loginButton);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(tokens, server.db.tokens.size());

        type(login, R.id.tie_login_phone, mobile);
        type(login, R.id.tie_login_password, "wrong");
        tap(login, R.id.loginButton);
        // With a valid number and a wrong password, the server's own message is toasted, the
        // screen stays, and the saved token is still empty.
        waitFor("server's message", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", AppPreference.getInstance().getToken());

        // The right password then logs in and is saved, which the token renewal test relies on.
        type(login, R.id.tie_login_password, "right99");
        tap(login, R.id.loginButton);
        waitFor("logged in", login::isFinishing);
        assertEquals(mobile, AppPreference.getInstance().getUserInfo().getUserTel());
        assertEquals("right99", AppPreference.getInstance().getPassword());
        assertTrue(LoginUtil.isLogin());
        assertTrue(events.seen.get(0).isLogin());
    }

    @Test
    public void forgotPasswordThenLogInWithTheNewOne() {
        String mobile = newUser("forgotten");
        LoginActivity login = openLogin();
        tap(login, R.id.forgetPassword);
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, started(login).intent);

        type(forget, R.id.et_forget_password_phone, mobile);
        tap(forget, R.id.tv_forget_password_get_code);
        type(forget, R.id.et_forget_password_code, smsCode(mobile));
        type(forget, R.id.et_forget_password_password, "newpass");
        tap(forget, R.id.tv_forget_password_find);
        // Resetting finishes the screen with a success toast. The login screen, still open
        // underneath, then accepts the new password.
        waitFor("password set", forget::isFinishing);
        assertEquals("新密码设置成功", ShadowToast.getTextOfLatestToast());

        type(login, R.id.tie_login_phone, mobile);
        type(login, R.id.tie_login_password, "newpass");
        tap(login, R.id.loginButton);
        waitFor("logged in", login::isFinishing);
        assertEquals(mobile, AppPreference.getInstance().getUserInfo().getUserTel());
    }

    @Test
    public void weChatLoginOfAnUnboundAccountBindsAndTakesAnInviteCode() {
        // Clears WeChat bindings left by earlier tests, so this WeChat identity has no account and
        // login opens the bind screen.
        unbindWeChat();
        // Logging in creates the inviter, then `clearAll` logs the app out so the WeChat flow
        // starts logged out.
        Db.User inviter = logIn();
        AppPreference.getInstance().clearAll();
        LoginActivity login = openLogin();
        BindAccountActivity bind = weChatToBind(login);

        String mobile = newMobile();
        type(bind, R.id.et_bind_account_phone, mobile);
        tap(bind, R.id.tv_bind_account_get_code);
        type(bind, R.id.et_bind_account_code, smsCode(mobile));
        type(bind, R.id.et_bind_account_password, "wxpass");
        tap(bind, R.id.tv_bind_account_bind);
        waitFor("bound", bind::isFinishing);
        assertEquals(203, shadowOf(bind).getResultCode());
        Db.User user = server.db.userByMobile(mobile);
        // The bind screen received the WeChat openId in its "data" bundle, and the new user must
        // carry it.
        assertEquals(bind.getIntent().getBundleExtra("data").getString("openId"), user.wxOpenid);
        assertEquals(user.uid, server.db.tokens.get(AppPreference.getInstance().getToken()));
        assertTrue(events.seen.get(0).isLogin());

        // After a 203 from binding, login starts the invite code screen. Entering the inviter's
        // code links the new user to the inviter.
        shadowOf(login).receiveResult(bind.getIntent(), 203, null);
        BindTuiActivity tui = start(BindTuiActivity.class, started(login).intent);
        type(tui, R.id.et_code, Db.inviteCode(inviter));
        tap(tui, R.id.btn_lq);
        waitFor("code taken", tui::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(user.inviteChecked);
        assertEquals(inviter.uid, user.invitedBy);
    }

    @Test
    public void theRegisterAgreementShowsTheServersText() {
        LoginActivity login = openLogin();
        tap(login, R.id.createUser);
        RegisterActivity register = start(RegisterActivity.class, started(login).intent);
        tap(register, R.id.register_agreement);
        AgreementActivity agreement = start(AgreementActivity.class, started(register).intent);

        // The expected text is the agreement string from the server's seed data, under userConfig,
        // sys, regAgreement.
        String text = server.seed.getAsJsonObject("userConfig").getAsJsonObject("sys").get("regAgreement").getAsString();
        TextView content = agreement.findViewById(R.id.tv_agreement_content);
        waitFor("agreement text", () -> text.equals(content.getText().toString()));
        assertEquals("注册协议", ((TextView) agreement.findViewById(R.id.tv_toolbar_title_text)).getText().toString());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void registerRefusesATakenNumberAndForgetPasswordAUsedCode() {
        String mobile = newMobile();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.tie_register_phone, mobile);
        tap(register, R.id.tv_register_get_code);
        // The code is kept so the second registration and the reset can try it again after
        // registration has spent it.
        String code = smsCode(mobile);
        type(register, R.id.tie_register_code, code);
        type(register, R.id.tie_register_password, "pw");
        ((CheckBox) register.findViewById(R.id.cb_register_agreement)).setChecked(true);
        tap(register, R.id.tv_register_register);
        waitFor("registered", register::isFinishing);

        // The same number again, with the code already used: refused as taken.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(again, R.id.tie_register_phone, mobile);
        type(again, R.id.tie_register_code, code);
        type(again, R.id.tie_register_password, "pw");
        ((CheckBox) again.findViewById(R.id.cb_register_agreement)).setChecked(true);
        tap(again, R.id.tv_register_register);
        // The same number registered again is refused as taken, and the screen stays open.
        waitFor("taken number refused", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        // Forgetting the password with the used code is refused too.
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_forget_password_phone, mobile);
        type(forget, R.id.et_forget_password_code, code);
        type(forget, R.id.et_forget_password_password, "other");
        tap(forget, R.id.tv_forget_password_find);
        // A code already spent on registration is refused for a reset, and the password stays
        // "pw".
        waitFor("used code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("pw", server.db.userByMobile(mobile).password);
    }

    @Test
    public void anInviteCodeIsTakenOnlyOnce() {
        Db.User me = logIn();
        BindTuiActivity tui = Robolectric.buildActivity(BindTuiActivity.class).setup().get();
        // This code is accepted and marks the user as having entered a code. Since `invitedBy`
        // stays null below, taking it links the user to no other account.
        type(tui, R.id.et_code, "tieyou2019");
        tap(tui, R.id.btn_lq);
        waitFor("operator code taken", tui::isFinishing);
        assertTrue(me.inviteChecked);

        BindTuiActivity again = Robolectric.buildActivity(BindTuiActivity.class).setup().get();
        // A valid code owned by another user is refused because this user already entered one, so
        // `invitedBy` stays null.
        type(again, R.id.et_code, Db.inviteCode(server.db.userByMobile(newUser("other"))));
        tap(again, R.id.btn_lq);
        waitFor("second use refused", () -> "您已填写过邀请码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(me.invitedBy);
    }

    @Test
    public void weChatBindToAnExistingNumberNeedsItsPasswordThenWeChatLogsStraightIn() {
        unbindWeChat();
        String mobile = newUser("mine123");
        BindAccountActivity bind = weChatToBind(openLogin());
        type(bind, R.id.et_bind_account_phone, mobile);
        tap(bind, R.id.tv_bind_account_get_code);
        type(bind, R.id.et_bind_account_code, smsCode(mobile));
        type(bind, R.id.et_bind_account_password, "notmine");
        // Binding WeChat to a number that already has an account needs that account's password. A
        // wrong one is refused, and the account gets no openId.
        tap(bind, R.id.tv_bind_account_bind);
        waitFor("wrong password refused", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.db.userByMobile(mobile).wxOpenid);

        type(bind, R.id.et_bind_account_password, "mine123");
        tap(bind, R.id.tv_bind_account_bind);
        waitFor("bound", bind::isFinishing);
        Db.User user = server.db.userByMobile(mobile);
        // The right password binds WeChat to the existing user rather than creating a second user
        // with the same mobile.
        assertEquals(1, countUsers(mobile));

        AppPreference.getInstance().clearAll();
        LoginActivity login = openLogin();
        // With WeChat now bound, the WeChat tap logs straight in: login finishes and starts no
        // other screen.
        tap(login, R.id.loginWeChat);
        waitFor("logged in by WeChat", login::isFinishing);
        assertEquals(user.uid, server.db.tokens.get(AppPreference.getInstance().getToken()));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void anExpiredTokenIsRenewedWithTheSavedPassword() {
        String mobile = newUser("keepme");
        LoginActivity login = openLogin();
        type(login, R.id.tie_login_phone, mobile);
        type(login, R.id.tie_login_password, "keepme");
        tap(login, R.id.loginButton);
        waitFor("logged in", login::isFinishing);
        String old = AppPreference.getInstance().getToken();
        // Removing the token on the server leaves the app holding a dead token, so its next
        // request must renew it.
        server.db.tokens.remove(old);

        BindTuiActivity tui = Robolectric.buildActivity(BindTuiActivity.class).setup().get();
        // The upper-case form of the code is accepted here.
        type(tui, R.id.et_code, "TIEYOU2019");
        tap(tui, R.id.btn_lq);
        waitFor("code taken", tui::isFinishing);
        assertTrue(server.db.userByMobile(mobile).inviteChecked);
        String renewed = AppPreference.getInstance().getToken();
        // A new token, different from the old one and mapped to the same user, shows the request
        // was renewed with the saved mobile and password.
        assertFalse(old.equals(renewed));
        assertEquals(server.db.userByMobile(mobile).uid, server.db.tokens.get(renewed));
    }

    // ---- helpers ----

    /** LoginActivity as LoginUtil.goToLogin opens it (Me tab, home, posts...). */
    private LoginActivity openLogin() {
        // A bare host activity calls `goToLogin`, and the intent it started builds the login
        // screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginUtil.goToLogin(host);
        return start(LoginActivity.class, started(host).intent);
    }

    /** Taps WeChat on the login screen: the account is not bound, so BindAccountActivity opens. */
    private BindAccountActivity weChatToBind(LoginActivity login) {
        tap(login, R.id.loginWeChat);
        // The wait is needed because the bind screen starts only after the WeChat answer arrives.
        // 301 is the request code that start uses.
        waitFor("bind screen", () -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult forResult = started(login);
        assertEquals(301, forResult.requestCode);
        return start(BindAccountActivity.class, forResult.intent);
    }

    /** What the activity started (Robolectric records starts app-wide: the record is then cleared). */
    private static ShadowActivity.IntentForResult started(Activity from) {
        // Takes the next start recorded for the activity, then clears the records so a later call
        // doesn't see this start again.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).clearNextStartedActivities();
        return next;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails when the intent targets another screen, so every step of a flow also checks where
        // the app went.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static String newMobile() {
        // Appends to "137" a number from 10000000 to 99999998, making an eleven-digit mobile. For
        // example, a random value of 0.5 gives 44999999 + 10000000 = 54999999, hence
        // "13754999999".
        return "137" + (10000000 + (int) (Math.random() * 89999999));
    }

    /** A user on the server only (the app stays logged out); returns the mobile. */
    private static String newUser(String password) {
        synchronized (server.db) {
            // Created under the db lock on the server only; the app's stored login is left
            // untouched.
            return server.db.newUser(newMobile(), password).mobile;
        }
    }

    /** The code the server sent to the mobile. */
    private static String smsCode(String mobile) {
        // Polls until the server has stored a code for this mobile, since the get-code request is
        // answered asynchronously.
        waitFor("SMS code", () -> {
            synchronized (server.db) {
                return server.db.smsCodes.containsKey(mobile);
            }
        });
        synchronized (server.db) {
            return server.db.smsCodes.get(mobile);
        }
    }

    /**
     * Counts the server users whose mobile equals the given one; 1 means binding reused the
     * existing account.
     */
    private static int countUsers(String mobile) {
        int n = 0;
        for (Db.User u : server.db.users.values()) {
            if (mobile.equals(u.mobile)) n++;
        }
        return n;
    }

    /** The sign-in stand-in's WeChat identity lasts the whole run: free it from earlier tests' accounts. */
    private static void unbindWeChat() {
        synchronized (server.db) {
            // Clearing every user's openId leaves the WeChat login matched to no account, which
            // sends it to the bind screen.
            for (Db.User u : server.db.users.values()) u.wxOpenid = null;
        }
    }
}
