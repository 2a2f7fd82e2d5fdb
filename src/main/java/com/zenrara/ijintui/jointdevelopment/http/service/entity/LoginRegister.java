/*
 * Read-only pair from the sign-in answers. Both values stay null if data lacks them, so check them
 * before storing.
 */
package com.zenrara.ijintui.jointdevelopment.http.service.entity;

/**
 * Answer of login, register and bindWx: the AppToken and the signed-in user.
 */
public class LoginRegister {
    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }
}
