/*
 * Abstract base screen that fixes the order of setup and teardown and adds shared helpers.
 * onCreate registers with ActivityCollector, inflates the layout from setLayoutId, binds views
 * with ButterKnife, applies ImmersionBar, and only then calls initData. One lazily built
 * QuickDialog serves as the progress, error, warning, success and message popup; baseDialog
 * restyles it on every call. Requests started through goRequest are collected in a
 * CompositeDisposable. onDestroy disposes them, unbinds the views and nulls context, and several
 * helpers check context to become no-ops after that.
 */
package com.zenrara.ijintui.jointdevelopment.base;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import base.project.baseproject.application.ActivityCollector;
import base.project.baseproject.wdg.QuickDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrara.ijintui.R;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

@ParallaxBack(edge = ParallaxBack.Edge.LEFT)
public abstract class BBaseActivity extends AppCompatActivity {

    /**
     * When true, initToolBar stops before adding the back arrow.
     */
    protected boolean isMain = false;
    public Context context;
    public BBaseActivity activity;
    protected Disposable disposable;
    private Unbinder unbinder;
    protected boolean isLoaded = false;
    /**
     * This has no effect before the first popup exists, and baseDialog resets the setting for each
     * type, so it must be called after showing.
     */
    protected void disableTouchOutsideClose() {
        if (dialogWin != null) dialogWin.setCanceledOnTouchOutside(false);
    }

    protected void enableTouchOutsideClose() {
        if (dialogWin != null) dialogWin.setCanceledOnTouchOutside(true);
    }
    /**
     * The listener is stored so baseDialog applies it again on every show; it takes effect at once
     * only if the popup root has already been captured.
     */
    public void setLoadingClick(View.OnClickListener loadingClick) {
        this.loadingClick = loadingClick;
        if (popupLoadingRoot != null) popupLoadingRoot.setOnClickListener(loadingClick);
    }

    protected View.OnClickListener loadingClick;

    /**
     * The listener is only stored here; the dialog receives it on the next baseDialog call.
     */
    public void setLoadingDismiss(DialogInterface.OnDismissListener loadingDismiss) {
        this.loadingDismiss = loadingDismiss;
    }

    protected DialogInterface.OnDismissListener loadingDismiss;
    /**
     * These type codes are 0 to 4. baseDialog treats any other type value as a drawable resource
     * id for the icon.
     */
    private final int LOADING_P = 0;
    private final int LOADING_E = 1;
    private final int LOADING_W = 2;
    private final int LOADING_M = 3;
    private final int LOADING_S = 4;
    /**
     * 显示弹出W提示框
     */
    public Dialog warning(String msg) {
        return baseDialog(msg, LOADING_W);
    }

    /**
     * 显示弹出E提示框
     */
    public Dialog error(String msg) {
        return baseDialog(msg, LOADING_E);
    }

    public Dialog error(String msg, boolean notUse) {
        return baseDialog(msg, LOADING_E);
    }

    /**
     * 显示弹出S提示框
     */
    public Dialog success(String msg) {
        return baseDialog(msg, LOADING_S);
    }

    /**
     * 显示进度条
     */
    public Dialog showProgress(String msg) {
        return baseDialog(msg, LOADING_P);
    }

    /**
     * 显示消息提示框
     */
    public Dialog showMessage(String msg) {
        return baseDialog(msg, LOADING_M);
    }
    /**
     * The drawable id goes in as the type, so it reaches baseDialog's default branch and shows as
     * the icon.
     */
    public Dialog showMessage(String msg, @DrawableRes int iconRes) {

        return baseDialog(msg, iconRes);
    }
    /**
     * A single dialog is reused for every popup type; the view fields below are filled by its
     * convert callback.
     */
    private QuickDialog dialogWin;
    private ImageView popupLoadingImg;
    private ImageView popupLoadingImgIcon;
    private View popupLoadingRoot;
    private View popup_loading_top;
    private TextView popupLoadingMsg;
    /**
     * 基本提示框
     * 如果非要自定义自行使用loading弹窗
     *
     * @param msg  提示
     * @param type 提示的类型
     * @return null 或者 当前弹窗对象
     */
    private Dialog baseDialog(String msg, int type) {
        // After onDestroy context is null, so late calls get null instead of a dialog.
        if (context == null) {
            return null;
        }
        // The dialog is created on first use only. Later calls reuse it and just restyle it.
        if (dialogWin == null) {
            dialogWin = new QuickDialog(this, R.layout.popup_loading) {
                @Override
                public void convert(DialogViewHolder holder) {
                    popupLoadingImg = (ImageView) holder.getView(R.id.popup_loading_img);
                    popupLoadingImgIcon = (ImageView) holder.getView(R.id.popup_loading_img_icon);
                    popupLoadingRoot = holder.getView(R.id.popup_loading_root);
                    popup_loading_top = holder.getView(R.id.popup_loading_top);
                    popupLoadingMsg = (TextView) holder.getView(R.id.popup_loading_msg);
                }
            }.animFromRes(R.style.animPopupStyle)
                    .backgroundLight(5).setCanceledOnTouchOutside(false);
        }

        // If convert has not yet captured the views, the dialog is returned without being
        // configured or shown.
        if (isEmpty(popupLoadingImg) || isEmpty(popupLoadingImgIcon) || isEmpty(popupLoadingMsg)) {
            return dialogWin.getDialog();
        }

        // The dismiss and click listeners are applied again on each call, so values set through
        // the setters take effect on the next popup.
        dialogWin.setDialogDismissListener(loadingDismiss);
        popupLoadingRoot.setOnClickListener(loadingClick);
        popup_loading_top.setVisibility(View.GONE);
        // This stops a spinning progress animation before the image is swapped for a static type.
        if (popupLoadingImg.getAnimation() != null) {
            popupLoadingImg.getAnimation().cancel();
        }

        // Each type sets the background, whether an outside touch closes the popup, the dim level,
        // the icon and the visibility of the top area. Only the progress type starts an animation
        // and uses the loading background.
        switch (type) {
            case LOADING_E: {
                popupLoadingRoot.setBackgroundResource(R.drawable.shape_popup_bg);
                dialogWin.setCanceledOnTouchOutside(false);
                dialogWin.backgroundLight(0.3f);
                popupLoadingImg.setImageResource(R.drawable.loading_e);
                popup_loading_top.setVisibility(View.VISIBLE);
            }
            break;
            case LOADING_W: {
                popupLoadingRoot.setBackgroundResource(R.drawable.shape_popup_bg);
                dialogWin.setCanceledOnTouchOutside(true);
                dialogWin.backgroundLight(0);
                popupLoadingImg.setImageResource(R.drawable.loading_w);
                popup_loading_top.setVisibility(View.VISIBLE);
            }
            break;
            case LOADING_M: {
                popupLoadingRoot.setBackgroundResource(R.drawable.shape_popup_bg);
                dialogWin.setCanceledOnTouchOutside(true);
                dialogWin.backgroundLight(0);
                popupLoadingImg.setImageResource(R.drawable.transparent);
                popup_loading_top.setVisibility(View.GONE);
            }
            break;
            case LOADING_S: {
                popupLoadingRoot.setBackgroundResource(R.drawable.shape_popup_bg);
                dialogWin.setCanceledOnTouchOutside(true);
                dialogWin.backgroundLight(0);
                popupLoadingImg.setImageResource(R.drawable.loading_s);
                popup_loading_top.setVisibility(View.VISIBLE);
            }
            break;
            case LOADING_P: {
                popupLoadingImg.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_popup_loading));
                popupLoadingRoot.setBackgroundResource(R.drawable.shape_popup_loading_bg);
                dialogWin.setCanceledOnTouchOutside(false);
                dialogWin.backgroundLight(0);
                popupLoadingImg.setImageResource(R.drawable.loading_loop);
                popup_loading_top.setVisibility(View.VISIBLE);
            }
            break;
            // Reached through showMessage(String, int), where type holds a drawable resource id.
            default: {
                popupLoadingRoot.setBackgroundResource(R.drawable.shape_popup_bg);
                dialogWin.setCanceledOnTouchOutside(true);
                dialogWin.backgroundLight(0);
                popupLoadingImg.setImageResource(type);
                popup_loading_top.setVisibility(View.VISIBLE);
            }
            break;
        }
        // A null or empty message clears any earlier text instead of keeping it.
        if (!notEmpty(msg) || isEmpty(popupLoadingMsg)) {
            if (notEmpty(popupLoadingMsg)) {
                popupLoadingMsg.setText("");
            }
        } else {
            // Short messages are padded with ideographic spaces (U+3000) and plain spaces. A
            // 1-character message grows to 7 characters and then stops. A 2-character one becomes
            // 6 at the second check and then 8 at the third. A 4-character one becomes 6, and 7 or
            // more characters stay unchanged.
            if (msg.length() < 2) {
                msg = "\u3000 \u3000" + msg + "\u3000 \u3000";
            }
            if (msg.length() < 4) {
                msg = "\u3000 " + msg + " \u3000";
            }
            if (msg.length() <= 6) {
                msg = "\u3000" + msg + "\u3000";
            }

            popupLoadingMsg.setText(msg);
        }
        // A popup that is already visible is updated in place rather than shown a second time.
        if (!dialogWin.isShowing()) {
            dialogWin.showDialog();
        }
        return dialogWin.getDialog();

    }

    /**
     * Does nothing before the first popup exists or after onDestroy has cleared context.
     */
    public void hideQuickDialog() {
        if (dialogWin != null && context != null) {
            if (dialogWin.isShowing()) {
                dialogWin.dismiss();
            }
        }

    }
    protected abstract int setLayoutId(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // context and activity are set first, because baseDialog, close and the tint helpers check
        // or use them.
        this.context = this;
        this.activity = this;
        // 加入到管理器
        ActivityCollector.addActivity(this);
        // A layout id of 0 skips both setContentView and ButterKnife, leaving unbinder null;
        // onDestroy allows for that case.
        int layoutId = setLayoutId(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        // 默认设置沉浸
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
        // initData runs last, so subclasses can rely on bound views and on context.
        initData(savedInstanceState);
    }

    protected void initToolBar(Toolbar toolbar) {
        initToolBar(toolbar, getString(R.string.app_name));
    }

    protected void initToolBar(Toolbar toolbar, int titleResource) {
        initToolBar(toolbar, getString(titleResource));
    }

    /**
     * getYForRGB on the primary colour chooses a white title when it returns true and a black one
     * otherwise.
     */
    protected void initToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        int primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        boolean lightColor = getYForRGB(primaryColor);
        toolbar.setTitleTextColor(lightColor ? Color.WHITE : Color.BLACK);
        setSupportActionBar(toolbar);
        // Main screens keep the title but get no back arrow and no navigation handler.
        if (isMain) {
            return;
        }
        lightColor = getYForRGB(primaryColor);
        toolbar.setNavigationIcon(tintDrawableColor(R.drawable.ic_arrow_back_black_24dp, lightColor ? Color.WHITE : Color.BLACK));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
    }

    protected Drawable tintDrawable(@DrawableRes int drawable) {
        return tintDrawable(drawable, R.color.colorPrimary);
    }

    protected Drawable tintDrawable(@DrawableRes int drawable, @ColorRes int color) {
        return tintDrawableColor(drawable, ContextCompat.getColor(context, color));
    }

    /**
     * The drawable is wrapped before tinting so DrawableCompat can apply the tint on every API
     * level.
     */
    protected Drawable tintDrawableColor(@DrawableRes int drawable, @ColorInt int color) {
        Drawable returnDrawable = ContextCompat.getDrawable(context, drawable);
        returnDrawable = DrawableCompat.wrap(returnDrawable);
        DrawableCompat.setTint(returnDrawable, color);
        return returnDrawable;
    }

    /**
     * Computes weighted brightness from the RGB channels and truncates it to an int. Pure green
     * gives 149 and returns true; pure red gives 76 and pure blue gives 29, which both return
     * false.
     */
    private boolean getYForRGB(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int l = (int) (0.299 * r + 0.587 * g + 0.114 * b);
        return l >= 80;
    }

    /**
     * 关闭
     */
    public void close() {
        // Both checks stop finish from running again after destroy or while the activity is
        // already finishing.
        if (context != null && !isFinishing()) {
            finish();
        }
    }

    /**
     * 判断对象是否不为空
     *
     * @param obj 需要判断的对象
     * @return 不为空范围true
     */
    public boolean notEmpty(final Object obj) {
        return !isEmpty(obj);
    }

    /**
     * 是否为空判断
     *
     * @param obj 需要判断的对象
     * @return 空返回true
     */
    @SuppressWarnings("ConstantConditions")
    public boolean isEmpty(final Object obj) {
        // Empty means null, a zero-length String, CharSequence or array, or an empty Collection,
        // Map or Sparse*Array. Any other object counts as non-empty.
        if (obj == null) {
            return true;
        }

        if (obj instanceof String && obj.toString().length() <= 0) {
            return true;
        }

        if (obj instanceof CharSequence && obj.toString().length() <= 0) {
            return true;
        }

        if (obj.getClass().isArray() && Array.getLength(obj) <= 0) {
            return true;
        }

        if (obj instanceof Collection && ((Collection) obj).isEmpty()) {
            return true;
        }

        if (obj instanceof Map && ((Map) obj).isEmpty()) {
            return true;
        }

        if (obj instanceof SparseArray && ((SparseArray) obj).size() <= 0) {
            return true;
        }

        if (obj instanceof SparseBooleanArray && ((SparseBooleanArray) obj).size() <= 0) {
            return true;
        }

        if (obj instanceof SparseIntArray && ((SparseIntArray) obj).size() <= 0) {
            return true;
        }

        // SparseLongArray is only checked on API 18 and above; below that this line returns false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && obj instanceof SparseLongArray && ((SparseLongArray) obj).size() <= 0;

    }

    /**
     * 初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        isLoaded = false;
        // Only the single disposable field is disposed here; unDispose below handles the
        // composite.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        loadingDismiss = null;
        loadingClick = null;
        this.dialogWin = null;
        this.context = null;
        this.activity = null;
        // Unbinding clears the ButterKnife-bound fields; Unbinder.EMPTY and a missing binder are
        // skipped.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        // This cancels every request added through goRequest or addDisposable, so their callbacks
        // cannot reach views that have been unbound.
        unDispose();
        // 从管理器移除
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    public Context getContext() {
        return context;
    }
    public BBaseActivity getBaseActivity() {
        return this;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a finger-down outside the focused EditText, the keyboard is hidden. The event is
        // still passed on in every case, so the touch also reaches its target.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (isShouldHideInput(currentFocus, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null && currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                return super.dispatchTouchEvent(event);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true only when v is an EditText and the touch falls outside its on-window bounds.
     * The edges count as outside, so a touch at exactly x == left returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }

    /**
     * 打开新的界面
     */
    public void goIntent(Class<?> cls) {
        // If no activity matches the class, the error is only printed and the call returns
        // quietly.
        Intent intent = new Intent(this, cls);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume and pause to the Umeng analytics agent, keeping its session timing in
        // step with this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * RxJavaDispose
     */
    private CompositeDisposable compositeDisposable;
    /**
     * 添加disposable
     */
    public void addDisposable(Disposable disposable) {
        // The composite is created on first use.
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    public void unDispose() {
        // clear disposes the contents but leaves the composite usable, unlike dispose, so later
        // additions still work.
        if (compositeDisposable != null) compositeDisposable.clear();
    }
    public void goRequest(Observable requestObservable, DisposableObserver disposableObserver) {
        // The observer is registered before subscribing, so onDestroy cancels it even while the
        // request is still in flight. Work runs on io and results arrive on the main thread.
        addDisposable(disposableObserver);
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableObserver);
    }
}
