/*
 * A mutable flag that defaults to false, so a LoginEvent built without setLogin(true) reads as a
 * logout to subscribers such as HomeFragment.setLogin.
 */
package com.zenrara.ijintui.jointdevelopment.eventbus;

/**
 * 登录状态事件: posted with true after a login or registration and with false after logout.
 */
public class LoginEvent {
    private boolean login;

    public LoginEvent() {
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
