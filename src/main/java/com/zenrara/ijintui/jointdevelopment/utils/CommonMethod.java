/*
 * Wraps four user actions: like, follow, comment and daily sign-in. Each public method checks the
 * saved token through LoginUtil and either sends the request or opens the login screen. Requests
 * run on the io scheduler and results are handled on the main thread. A response code of 200 calls
 * the caller's callback and then shows a short toast dialog. Any other code shows the server's
 * message, and a transport failure shows the failure text. The like and follow flags only choose
 * the toast wording; the same request is sent either way.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import base.project.baseproject.utils.T;

import com.hjq.xtoast.XToast;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.AgreementActivity;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.CommonService;
import com.zenrara.ijintui.jointdevelopment.http.service.DynamicService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserAccountService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommonMethod {
    /**
     * Duration in milliseconds passed to XToast.setDuration, so each hint stays up for 2 seconds.
     */
    private static final int TOAST_TIME = 2000;

    //点赞
    public static void giveLike(String id, boolean isLike, Context context, IGiveLikeCallback callback){
        if (LoginUtil.isLogin()){
            doGiveLike(id, isLike,context,callback);
        }else {
            LoginUtil.goToLogin((Activity) context);
        }
    }
    /**
     * Always calls giveLike(id); isLike has no effect on the request itself.
     */
    private static void doGiveLike(String id, boolean isLike,Context context, IGiveLikeCallback callback) {
        DynamicService service = RetrofitUtil.getApiService(DynamicService.class);
        service.giveLike(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only code 200 counts as success. The callback runs first, then the
                        // toast, so the caller's update happens even if showing the toast fails.
                        if (baseBean.getCode() == 200){
                            callback.giveLikeSuccessCallback();
                            // isLike true shows the cancel-like text and false shows the
                            // like-succeeded text.
                            if (isLike){
                                setToastDialog((Activity) context,"取消点赞");
                            }else {
                                setToastDialog((Activity) context,"点赞成功");
                            }
                        }else {
                            // On a non-200 code the callback is not called and only the server's
                            // message is shown.
                            T.show(baseBean.getMsg());
                        }
                    }
                    @Override
                    public void onFail(String message) {
                        // Network or parsing failure as reported by RequestCallBack; the callback
                        // is not called.
                        T.show(message);
                    }
                });
    }


    //关注
    public static void focusUser(String id, boolean isFocus, Context context, IFocusCallback callback){
        // The same login gate as giveLike: logged-out users are sent to LoginActivity and no
        // request is made.
        if (LoginUtil.isLogin()){
            doFocus(id, isFocus, context, callback);
        }else {
            LoginUtil.goToLogin((Activity) context);
        }
    }
    /**
     * Always calls focusUser(id); isFocus only selects the toast text below.
     */
    private static void doFocus(String id, boolean isFocus,Context context, IFocusCallback callback) {
        CommonService service = RetrofitUtil.getApiService(CommonService.class);
        service.focusUser(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getCode() == 200){
                            callback.focusSuccessCallback();
                            // isFocus true shows the unfollow text and false shows the
                            // follow-succeeded text.
                            if (isFocus){
                                setToastDialog((Activity) context,"取消关注");
                            }else {
                                setToastDialog((Activity) context,"关注成功");
                            }
                        }else {
                            T.show(baseBean.getMsg());
                        }
                    }
                    @Override
                    public void onFail(String message) {
                        T.show(message);
                    }
                });
    }


    //评论
    public static void postComment(String id, int type,String content,Context context,ICommentCallback callback){
        // id, type and content are passed to publishComment unchanged; there is no check for empty
        // content here.
        if (LoginUtil.isLogin()){
            doPostComment( id, type,content,context,callback);
        }else {
            LoginUtil.goToLogin((Activity) context);
        }
    }
    private static void doPostComment(String id, int type,String content,Context context, ICommentCallback callback) {
        CommonService service = RetrofitUtil.getApiService(CommonService.class);
        service.publishComment(id,type,content).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getCode() == 200){
                            callback.commentSuccess();
                            // A fixed success text, shown after commentSuccess() has run.
                            setToastDialog((Activity) context,"评论成功");
                        }else {
                            T.show(baseBean.getMsg());
                        }
                    }
                    @Override
                    public void onFail(String message) {
                        T.show(message);
                    }
                });
    }


    //签到
    public static void signIn(String uid, Context context, ISignInCallback callback){
        // uid is sent as given to the sign endpoint; the login check uses only the stored token.
        if (LoginUtil.isLogin()){
            doSignIn( uid,context,callback);
        }else {
            LoginUtil.goToLogin((Activity) context);
        }
    }
    private static void doSignIn(String uid,Context context, ISignInCallback callback) {
        UserAccountService service = RetrofitUtil.getApiService(UserAccountService.class);
        service.sign(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // As with the other actions, only code 200 calls signInSuccessCallBack().
                        if (baseBean.getCode() == 200){
                            callback.signInSuccessCallBack();
                            setToastDialog((Activity) context,"签到成功");
                        }else {
                            T.show(baseBean.getMsg());
                        }
                    }
                    @Override
                    public void onFail(String message) {
                        T.show(message);
                    }
                });
    }



    /**
     * Inflates toast_layout_hint and fills the views with ids android.R.id.icon and
     * android.R.id.message, so that layout must contain both ids. The toast plays
     * anim_popup_loading and shows for TOAST_TIME.
     */
    public static void setToastDialog(Activity activity, String text) {
        new XToast<>(activity)
                .setDuration(TOAST_TIME)
                .setView(R.layout.toast_layout_hint)
                .setAnimStyle(R.anim.anim_popup_loading)
                .setImageDrawable(android.R.id.icon, R.drawable.loading_s)
                .setText(android.R.id.message, text)
                .show();
    }

    /**
     * Sends title and type as string extras under the keys "title" and "type". This method does
     * not cast the context to an Activity.
     */
    public static void goToAgreement(Context context,String title,String type){
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }





    /**
     * Each interface has one success hook, which is called only when the server returns code 200.
     */
    public interface IGiveLikeCallback{
        void giveLikeSuccessCallback();
    }

    public interface IFocusCallback{
        void focusSuccessCallback();
    }

    public interface ICommentCallback{
        void commentSuccess();
    }

    public interface ISignInCallback{
        void signInSuccessCallBack();
    }

}
