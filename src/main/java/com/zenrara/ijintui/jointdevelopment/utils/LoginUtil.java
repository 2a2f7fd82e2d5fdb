/*
 * Decides login state from the saved token and rebuilds a session when needed. isLogin() is true
 * whenever AppPreference holds a non-empty token, and goToLogin() opens LoginActivity only when it
 * is false. reLogin() reads the stored user's name and password and logs in again, passing the
 * push registration ID. If the response carries a non-empty token, the new token and user are
 * stored and the token is handed to the caller. Any other outcome, including failure, is silent.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.LoginService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.LoginRegister;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.login.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginUtil {
    public static boolean isLogin(){
        return !Utils.isEmpty(AppPreference.getInstance().getToken());
    }

    /**
     * Checks again, so calling this while logged in does nothing.
     */
    public static void goToLogin(Activity activity){
        if (!isLogin()){
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Depends on a UserBean saved earlier through setUserInfo. It uses that bean's name and
     * password, not AppPreference.getPassword().
     */
    public static void reLogin(IReLogin reLogin){
        UserBean userInfo = AppPreference.getInstance().getUserInfo();
        String userPassword = userInfo.getUserPassword();
        String userName = userInfo.getUserName();
        LoginService service = RetrofitUtil.getApiService(LoginService.class);
        // The registration ID is read with the Application from Utils.getApp() as context.
        service.login(userName,userPassword, JPushInterface.getRegistrationID(com.blankj.utilcode.util.Utils.getApp()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<LoginRegister>>() {
                    @Override
                    public void onSuccess(BaseBean<LoginRegister> baseBean) {
                        saveInfo(baseBean,reLogin);
                    }
                    @Override
                    public void onFail(String message) {

                    }
                });
    }

    /**
     * Token and user are saved before doReLogin runs, so code inside the callback that reads
     * AppPreference sees the new values.
     */
    private static void saveInfo(BaseBean<LoginRegister> baseBean, IReLogin reLogin){
        LoginRegister token = baseBean.getData();
        // Missing data or an empty token returns without saving anything or calling the callback.
        if (token == null || Utils.isEmpty(token.getToken())) {
            return;
        }
        AppPreference.getInstance().setToken(token.getToken());
        AppPreference.getInstance().setUserInfo(token.getUser());
        reLogin.doReLogin(token.getToken());
    }

    public interface IReLogin{
        void doReLogin(String token);
    }
}
