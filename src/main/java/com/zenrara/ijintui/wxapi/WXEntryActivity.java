/*
 * WeChat SDK entry activity for login. onCreate creates and registers an IWXAPI, and onNewIntent
 * stores the new intent and closes the screen. getWxToken trades an authorization code for an
 * access token and openid through LoginService, then chains into getWxUserInfo. getWxUserInfo logs
 * the profile, finishes the activity and calls T.show with a success message. Both requests run on
 * the io scheduler and deliver their results on the main thread.
 */
package com.zenrara.ijintui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.LoginService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The third argument asks the SDK to check the app signature; registerApp must receive the
        // same app id.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");



    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent rather than the launch one before
        // finish closes the activity.
        setIntent(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取access_token
     */
    private void getWxToken(String code) {
        // The standard OAuth grant type authorization_code exchanges the one-time code for a
        // token.
        RetrofitUtil.getApiService(LoginService.class)
                .getWxAccessToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code, "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        try {
                            // string() reads the whole body and can throw IOException, which is
                            // caught below together with JSON errors.
                            String responseJson = result.string();
                            JSONObject jsonObject = new JSONObject(responseJson);
                            // If either key is absent, getString throws JSONException, so the
                            // user-info request is skipped and only a stack trace is printed.
                            String access_token = jsonObject.getString("access_token");//接口调用凭证
                            String openid = jsonObject.getString("openid");//授权用户唯一标识
                            getWxUserInfo(access_token, openid);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String errorMessage) {

                    }
                });
    }

    /**
     * 获取用户信息
     *
     * @param access_token  接口调用凭证
     * @param openid        授权用户唯一标识
     */
    private void getWxUserInfo(String access_token, String openid) {
        RetrofitUtil.getApiService(LoginService.class)
                .getWxUserInfo(access_token, openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        try {
                            // finish and T.show run only if reading the body succeeds, since an
                            // IOException jumps straight to the catch.
                            Log.i("yl", "获取微信用户信息--: " + result.string());
                            finish();
                            T.show("登录成功");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String errorMessage) {

                    }
                });
    }
}
