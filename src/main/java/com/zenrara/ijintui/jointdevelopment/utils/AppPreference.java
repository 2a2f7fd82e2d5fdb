/*
 * Keeps the app's login state in one private SharedPreferences file, reached through a single
 * lazily created instance. That state is the token, a password, a remember-account flag and the
 * signed-in user stored as JSON. Every setter writes with apply(), so later reads see the new
 * value at once while the disk write finishes in the background. Getters fall back to an empty
 * string, false or null when a key is absent. LoginUtil reads the token from here to decide
 * whether the user is signed in.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;

/**
 * The lint warning is silenced because the static singleton keeps a SharedPreferences object taken
 * from the Application returned by Utils.getApp(), not from an Activity.
 */
@SuppressLint("StaticFieldLeak")
public final class AppPreference {

    /**
     * Private so that getInstance() is the only way to obtain the shared object.
     */
    private AppPreference(){

    }

    /**
     * Name of the preferences file; changing it makes every value saved under the old name
     * unreachable.
     */
    private static final String PREFERENCE_NAME = "hahaditie";
    /**
     * Keys inside the file, used exactly as spelled; renaming any of them orphans values already
     * saved under the old key.
     */
    private static final String TOKEN = "token";
    private static final String USER_INFO = "user_info";
    private static final String PASSWORD = "passsword";
    private static final String REMEMBER = "remember";


    private static AppPreference appPreference;
    private final Gson gson = new Gson();

    /**
     * Built when the singleton is constructed, so Utils.getApp() must be initialised before the
     * first getInstance() call.
     */
    private SharedPreferences sharedPreferences =
            com.blankj.utilcode.util.Utils.getApp().getSharedPreferences(PREFERENCE_NAME,Context.MODE_PRIVATE);

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two racing threads from each creating one.
     */
    public static AppPreference getInstance(){
        if(appPreference == null){
            synchronized (AppPreference.class){
                if(appPreference == null){
                    appPreference = new AppPreference();
                }
            }
        }
        return appPreference;
    }

    public void setToken(String token){
        sharedPreferences.edit().putString(TOKEN,token).apply();
    }
    public String getToken(){
        // Returns an empty string when no token was saved or after clearAll(); LoginUtil.isLogin()
        // treats that as logged out.
        return sharedPreferences.getString(TOKEN,"");
    }

    public void setPassword(String password){
        sharedPreferences.edit().putString(PASSWORD,password).apply();
    }
    public String getPassword(){
        return sharedPreferences.getString(PASSWORD,"");
    }


    /**
     * Gson serialises the whole bean, so every field of UserBean ends up in the stored JSON
     * string.
     */
    public void setUserInfo(UserBean userBean){
        String s = gson.toJson(userBean);
        sharedPreferences.edit().putString(USER_INFO,s).apply();
    }
    /**
     * Returns null when nothing has been saved, so callers must check before using the result.
     */
    public UserBean getUserInfo(){
        String json = sharedPreferences.getString(USER_INFO,"");
        if (TextUtils.isEmpty(json)){
            return null;
        }
        return gson.fromJson(json,UserBean.class);
    }

    public void rememberAccount(boolean remember){
        sharedPreferences.edit().putBoolean(REMEMBER,remember).apply();
    }
    public boolean isRemember(){
        return sharedPreferences.getBoolean(REMEMBER,false);
    }

    /**
     * Wipes every key, including the token, the password and the remember flag, so isLogin()
     * becomes false afterwards.
     */
    public void clearAll(){
        sharedPreferences.edit().clear().apply();
    }
    /**
     * Takes a raw key name; the key constants are private, so callers must pass the literal
     * string.
     */
    public void clearData(String key){
        sharedPreferences.edit().remove(key).apply();
    }


}
