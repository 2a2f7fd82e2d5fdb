/*
 * Base activity that registers each instance with ActivityCollector on create and removes it on
 * destroy, applies immersive status and navigation bar styling, and gives subclasses helpers for
 * toolbar setup, drawable tinting, emptiness checks and a popup dialog. The dialog is built lazily
 * on the first baseDialog call, and its convert callback stores the view references. Every later
 * show call restyles that same dialog instead of creating a new one. A touch outside the focused
 * EditText hides the soft keyboard. onDestroy disposes the Rx subscription and nulls the
 * listeners, dialog and context, so close, baseDialog and hideQuickDialog return early after that.
 */
package base.project.baseproject.activity;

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

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrara.ijintui.R;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * <p/>
 *
 * 滑动返回
 */

@ParallaxBack(edge = ParallaxBack.Edge.LEFT) // RIGHT/LEFT/TOP/BOTTOM
public class BaseActivity extends AppCompatActivity {

    /**
     * Both refer to this instance from onCreate until onDestroy nulls them; a null context is the
     * "already destroyed" check used by close, baseDialog and hideQuickDialog.
     */
    public BaseActivity activity;
    public Context context;

    /**
     * Created once in baseDialog and shared by every show method; the view fields below stay null
     * until its convert callback runs.
     */
    private QuickDialog dialogWin;//弹框
    private ImageView popupLoadingImg;
    private ImageView popupLoadingImgIcon;
    private View popupLoadingRoot;
    private TextView popupLoadingMsg;
    private View popup_loading_top;
    /**
     * Stored so that baseDialog can apply them to the dialog each time it restyles it, including
     * listeners set before the dialog existed.
     */
    protected View.OnClickListener loadingClick;
    protected DialogInterface.OnDismissListener loadingDismiss;

    /**
     * Disposed in onDestroy if it is still active, so a subscription assigned here stops with the
     * screen.
     */
    protected Disposable disposable;
    /**
     * When true, initToolBar sets the title only and adds no back arrow or navigation handler.
     */
    protected boolean isMain=false;
    protected boolean isLoaded=false;

    /**
     * Style codes for baseDialog's switch; any other int passed there is used as a drawable
     * resource id, which is how showMessage(message, res) shows a custom icon.
     */
    private final int LOADING_P=0;
    private final int LOADING_E=1;
    private final int LOADING_W=2;
    private final int LOADING_M=3;
    private final int LOADING_S=4;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        context=this;
        activity=this;
        // Paired with removeActivity in onDestroy, so the collector holds only activities that
        // have not been destroyed.
        ActivityCollector.addActivity(this);

        // 初始化沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();

    }

    /**
     * 初始化工具条
     * @param toolbar
     */
    protected void initToolBar(Toolbar toolbar){
        // Uses the app name string resource as the default title.
        initToolBar(toolbar, getString(com.hb.dialog.R.string.app_name));
    }

    protected void initToolBar(Toolbar toolbar,int title){
        initToolBar(toolbar,getString(title));
    }

    protected void initToolBar(Toolbar toolbar,String title){
        toolbar.setTitle(title);
        // Picks the title colour from the brightness of colorPrimary: white when getYForRGB finds
        // it dark, otherwise black.
        toolbar.setTitleTextColor(getYForRGB(ContextCompat.getColor(context, com.cheng.channel.R.color.colorPrimary))?Color.WHITE:Color.BLACK);
        setSupportActionBar(toolbar);

        // Main screens return here with no back arrow.
        if(isMain) return;
        toolbar.setNavigationIcon(tintDrawableColor(R.drawable.ic_arrow_back_black_24dp,getYForRGB(ContextCompat.getColor(context, com.cheng.channel.R.color.colorPrimary))?Color.WHITE:Color.BLACK));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close finishes the activity unless it is already finishing or destroyed.
                close();
            }
        });

    }

    /**
     * 图片颜色着色
     * @return
     */
    protected Drawable tintDrawable(@DrawableRes int id){
        // Resolves the colour resource to a ColorInt in the next overload and then tints through
        // tintDrawableColor.
        return tintDrawable(id,com.cheng.channel.R.color.colorPrimary);
    }

    /**
     * 图片颜色着色
     * @return
     */
    protected Drawable tintDrawable(@DrawableRes int id,@ColorRes int color){
        return tintDrawableColor(id,ContextCompat.getColor(context,color));
    }

    /**
     * 图片颜色着色
     * @param id
     * @param color
     * @return
     */
    protected Drawable tintDrawableColor(@DrawableRes int id,@ColorInt int color){

        Drawable up = ContextCompat.getDrawable(context, id);
        // DrawableCompat.wrap is needed before setTint so the tint also works on API levels
        // without native drawable tinting.
        up = DrawableCompat.wrap(up);
        DrawableCompat.setTint(up,color);
        return up;
    }

    /**
     * 通过RGB公式判断颜色深浅
     Y'= 0.299×R + 0.587×G + 0.114×B
     明度取值为0～255
     小于某个值(我这里取80，该值还是根据实际调整)就说明颜色深，用浅色，否则用深色。
     */
    private boolean getYForRGB(int color) {
        int b = Color.blue(color);
        int g = Color.green(color);
        int r = Color.red(color);
        // Rec. 601 luma, 0 to 255. For pure red (255,0,0), 0.299×255 is about 76, which is below
        // 80, so callers get white text. White gives 255, so callers get black.
        int Y = (int)(0.299*r + 0.587*g + 0.114*b);
        // True means dark (luma below 80), so callers choose a light foreground.
        return Y<80?true:false;
    }

    public void close(){
        // Skips finish when finishing has already started or onDestroy has cleared context.
        if(context==null||isFinishing()) return;
        finish();
    }

    public boolean notEmpty(Object object){
        return !isEmpty(object);
    }

    //判断对象是不是空的算法考虑的很全面
    public boolean isEmpty(Object object){
        // Null is empty; Strings and CharSequences are empty only at length 0, so " " is not
        // empty; arrays of any element type are checked by reflection, e.g. new int[0] is empty;
        // collections, maps and sparse arrays are empty at size 0. Any other object, such as a
        // View, counts as non-empty, which is how baseDialog uses it as a null check.
        if(object==null){
            return true;
        }else if(object instanceof String){
            return !(object.toString().length()>0);
        }else if(object instanceof CharSequence){
            return !(object.toString().length()>0);
        }else if(object.getClass().isArray()){
            return Array.getLength(object)<=0;
        }else if(object instanceof Collection){
            return ((Collection)object).isEmpty();
        }else if(object instanceof Map){
            return ((Map)object).isEmpty();
        }else if(object instanceof SparseArray){
            return ((SparseArray)object).size()<=0;
        }else if(object instanceof SparseBooleanArray){
            return ((SparseBooleanArray)object).size()<=0;
        }else if(object instanceof SparseIntArray){
            return ((SparseIntArray)object).size()<=0;
        }else  if(Build.VERSION.SDK_INT>=18) {
            if (object instanceof SparseLongArray) {
                return ((SparseLongArray) object).size() <= 0;
            }
        }
        return false;
    }


    /**
     * 取消监听
     * @param loadingDismiss
     */
    public void setLoadingDismiss(DialogInterface.OnDismissListener loadingDismiss) {
        // Takes effect on the next baseDialog call, which passes it to the dialog.
        this.loadingDismiss = loadingDismiss;
    }

    public void setLoadingClick(View.OnClickListener o) {
        loadingClick=o;
        // Before the dialog exists the root view is null; the stored listener is then applied when
        // baseDialog first configures the dialog.
        if(popupLoadingRoot!=null) {
            popupLoadingRoot.setOnClickListener(o);
        }
    }

    /**
     * 禁止触屏
     */
    protected void disableTouchOutsideClose(){
        // Does nothing before the first dialog is shown. Every baseDialog call also sets this flag
        // again for its style, so it only lasts until the next show call.
        if(dialogWin==null) return;
        dialogWin.setCanceledOnTouchOutside(false);
    }


    /**
     * 允许触屏
     */
    protected void enableTouchOutsideClose(){
        if(dialogWin==null) return;
        dialogWin.setCanceledOnTouchOutside(true);
    }

    public Dialog showMessage(String message){
        // LOADING_M gives a centred message with a transparent icon and no top section.
        return baseDialog(message,LOADING_M);
    }
    public Dialog showMessage(String message,@DrawableRes int res){
        return baseDialog(message,res);
    }

    public Dialog showProgress(String message){
        return baseDialog(message,LOADING_P);
    }

    public Dialog warning(String message){
        return baseDialog(message,LOADING_W);
    }

    public Dialog error(String message){
        return baseDialog(message,LOADING_E);
    }

    public Dialog error(String msg, boolean cancel) {
        return baseDialog(msg,LOADING_E);
    }

    public Dialog success(String msg){
        return baseDialog(msg,LOADING_S);
    }

    /**
     * 加载等待框
     * @param message
     */
    private Dialog baseDialog(String message, int img){
        // Returns null once onDestroy has run.
        if(context==null) return null;
        if(dialogWin==null){
            // The convert callback keeps references to the layout's views so each later call can
            // restyle them directly.
            dialogWin= new QuickDialog(this,R.layout.popup_loading){
                @Override
                public void convert(DialogViewHolder holder) {
                    popupLoadingImg=(ImageView)holder.getView(R.id.popup_loading_img);
                    popupLoadingImgIcon=(ImageView)holder.getView(R.id.popup_loading_img_icon);
                    popupLoadingRoot=(View)holder.getView(R.id.popup_loading_root);
                    popup_loading_top=(View)holder.getView(R.id.popup_loading_top);
                    popupLoadingMsg=(TextView)holder.getView(R.id.popup_loading_msg);
                }
            }.animFromRes(R.style.animPopupStyle)
                    .backgroundLight(5f)
                    .setCanceledOnTouchOutside(false);
        }
        // If convert has not yet bound these views, the dialog is returned without being restyled
        // or shown.
        if (isEmpty(popupLoadingImg) ||
                isEmpty(popupLoadingImgIcon) ||
                isEmpty(popupLoadingMsg))
            return dialogWin.getDialog();
        // Applied again on every call because the listener fields may have changed since the last
        // show.
        dialogWin.setDialogDismissListener(loadingDismiss);
        popupLoadingRoot.setOnClickListener(loadingClick);
        popup_loading_top.setVisibility(View.GONE);
        // A progress spinner's rotation would otherwise carry over into the static error, warning,
        // message or success icon.
        if(popupLoadingImg.getAnimation()!=null){
            popupLoadingImg.getAnimation().cancel();
        }
        // Error and progress cannot be closed by an outside touch, while the others can. Error
        // passes 0.3 to backgroundLight and the rest pass 0. Every style except message shows the
        // top section.
        switch (img){
            case LOADING_E://error 弹出式 弹窗
                popupLoadingRoot.setBackgroundResource(R.drawable.shape_popup_bg);
                dialogWin.setCanceledOnTouchOutside(false);
                dialogWin.backgroundLight(0.3f);
                popupLoadingImg.setImageResource(R.drawable.loading_e);
                popup_loading_top.setVisibility(View.VISIBLE);
                break;
            case LOADING_W://warning
                popupLoadingRoot.setBackgroundResource(R.drawable.shape_popup_bg);
                dialogWin.setCanceledOnTouchOutside(true);
                dialogWin.backgroundLight(0);
                popupLoadingImg.setImageResource(R.drawable.loading_w);
                popup_loading_top.setVisibility(View.VISIBLE);

                break;
            case LOADING_M://message 居中式 弹窗 无图标
                popupLoadingRoot.setBackgroundResource(R.drawable.shape_popup_bg);
                dialogWin.setCanceledOnTouchOutside(true);
                dialogWin.backgroundLight(0);
                popupLoadingImg.setImageResource(R.drawable.transparent);
                popup_loading_top.setVisibility(View.GONE);

                break;
            case LOADING_P://progress 加载式 弹窗
                popupLoadingImg.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_popup_loading));
                popupLoadingRoot.setBackgroundResource(R.drawable.shape_popup_loading_bg);
                dialogWin.setCanceledOnTouchOutside(false);
                dialogWin.backgroundLight(0);
                popupLoadingImg.setImageResource(R.drawable.loading_loop);
                popup_loading_top.setVisibility(View.VISIBLE);
                break;
            case LOADING_S://success 弹出式 弹窗
                popupLoadingRoot.setBackgroundResource(R.drawable.shape_popup_bg);
                dialogWin.setCanceledOnTouchOutside(true);
                dialogWin.backgroundLight(0);
                popupLoadingImg.setImageResource(R.drawable.loading_s);
                popup_loading_top.setVisibility(View.VISIBLE);
                break;
            default://自定义ID
                popupLoadingRoot.setBackgroundResource(R.drawable.shape_popup_bg);
                dialogWin.setCanceledOnTouchOutside(true);
                dialogWin.backgroundLight(0);
                // img is a drawable resource id here, e.g. from showMessage(message, res).
                popupLoadingImg.setImageResource(img);
                popup_loading_top.setVisibility(View.VISIBLE);

                break;
        }


        //loading
        if(notEmpty(message)&&notEmpty(popupLoadingMsg)) {
            //长度拉长一点
            if((message.length())<2){
                // Short texts are padded with ideographic spaces so the popup is not too narrow.
                // For "A" (length 1) this step gives 7 characters, so the next two steps do
                // nothing. For "OK" the step at 357 gives 6 characters and the step at 359 gives
                // 8.
                message="\u3000 \u3000"+message+"\u3000 \u3000";
            }

            if((message.length())<4){
                message="\u3000 "+message+" \u3000";
            }
            message=(message.length()<=6)?"\u3000"+message+"\u3000":message;

            popupLoadingMsg.setText(message);
        }else if(notEmpty(popupLoadingMsg)){
            // Clears the text left from the previous message when the new one is null or empty.
            popupLoadingMsg.setText("");
        }

        // If the dialog is already visible it has just been restyled in place and is not shown a
        // second time.
        if (dialogWin.isShowing()) {
            return dialogWin.getDialog();
        } else {
            dialogWin.showDialog();
        }

        return dialogWin.getDialog();
    }


    /**
     * 隐藏弹框
     */
    public void hideQuickDialog() {
        // Does nothing before the dialog exists, after destroy or when the dialog is already
        // hidden.
        if ( dialogWin==null || context==null || !dialogWin.isShowing()) {
            return;
        }
        dialogWin.dismiss();
    }

    @Override
    protected void onDestroy() {
        isLoaded=false;
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }

        loadingDismiss = null;
        loadingClick = null;
        // Later dialog calls now return early through the null context check.
        dialogWin = null;
        context = null;
        activity=null;
        // Unregistered before super.onDestroy, matching the addActivity call in onCreate.
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    public Context getContext(){
        return context;
    }




    /**
     * 隐藏键盘事件
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Only ACTION_DOWN is checked, so the keyboard hides once per touch rather than on every
        // move.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && v!=null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }

        }

        // The event is always passed on, so the touched view still gets it after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * bounds. For any other focused view, or none, the keyboard is left alone.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The inequalities are strict, so a touch exactly on an edge counts as outside. With
            // left 100 and width 200, right is 300, and x = 300 returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


    public void goIntent(Class<?> mClass) {
        Intent intent = new Intent(this, mClass);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public BaseActivity getBaseActivity(){
        return this;
    }
}
