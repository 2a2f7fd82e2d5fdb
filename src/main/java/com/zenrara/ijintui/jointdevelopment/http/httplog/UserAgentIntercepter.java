/*
 * OkHttp interceptor that attaches the stored AppToken header to outgoing requests, skipping any
 * path that contains getIndexStationList. When a response comes back 401, it logs in again
 * synchronously with the saved phone number and password and stores the new token and user in
 * AppPreference. It then closes the first response and sends the request once more. That retry
 * happens even if the re-login failed, in which case the same stored token is simply sent again.
 */
package com.zenrara.ijintui.jointdevelopment.http.httplog;

import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.LoginService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.LoginRegister;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

public class UserAgentIntercepter implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // builDer reads the token from AppPreference on every call, which is how the retry below
        // picks up a refreshed token.
        Response originalResponse = chain.proceed(builDer(builder).build());
        // 如果token过期那么就刷新token重新获取数据
        if(isTokenExpired(originalResponse)){
            // The returned token is ignored; the new value reaches the retry only through
            // AppPreference.
            getNewToken();
            // 继续请求
            originalResponse.close();
            // Starts again from the unmodified original request, because the first builder already
            // holds an AppToken header and addHeader would add a second one.
            return chain.proceed(builDer(chain.request().newBuilder()).build());
        }
        return originalResponse;
    }

    private boolean isTokenExpired(Response response) {
        if(response.code()==401){
            return true;
        }
        return false;
    }

    /**
     * Returns null when no user is stored, when the password is empty, on IOException, or when the
     * body is not code 200 with data. Only that last success path changes stored state. execute()
     * blocks the interceptor's thread until the login finishes.
     */
    String getNewToken() {

        // 用保存的手机号和密码重新登录，获取新的token
        UserBean userInfo = AppPreference.getInstance().getUserInfo();
        String newToken = null;
        if(userInfo!=null&& !TextUtils.isEmpty(AppPreference.getInstance().getPassword())){

            LoginService loginService = RetrofitUtil.getApiService(LoginService.class);
            Call<BaseBean<LoginRegister>> deprt = loginService.gettoken(AppPreference.getInstance().getUserInfo().getUserTel(),AppPreference.getInstance().getPassword(), JPushInterface.getRegistrationID(Utils.getApp()));
            try {
                BaseBean<LoginRegister> loginRegisterBaseBean = deprt.execute().body();
                if(loginRegisterBaseBean != null && loginRegisterBaseBean.getCode() == 200 && loginRegisterBaseBean.getData() != null){
                    newToken = loginRegisterBaseBean.getData().getToken();
                    AppPreference.getInstance().setToken(newToken);
                    AppPreference.getInstance().setUserInfo(loginRegisterBaseBean.getData().getUser());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return newToken;
    }


    /**
     * Builds the request only to read its URL path. An empty stored token means no header is added
     * to any request.
     */
    private Request.Builder builDer(Request.Builder builder){

        if (!TextUtils.isEmpty(AppPreference.getInstance().getToken())) {
            // 首页站点列表请求不带token，其余请求加上AppToken请求头
            HttpUrl httpUrl = builder.build().url();
            String encodedPath = httpUrl.encodedPath();
            Log.i("yl--" ,"url--: "+encodedPath);
            if(!encodedPath.contains("getIndexStationList")){
                builder.addHeader("AppToken", AppPreference.getInstance().getToken());
            }
        }
        return builder;
    }
}
