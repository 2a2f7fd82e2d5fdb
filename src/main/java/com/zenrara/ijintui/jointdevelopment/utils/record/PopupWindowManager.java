/*
 * Shows and restyles the floating panel that sits above a RecordButton while it records. One
 * shared instance, built with the first Context it is given, holds the panel and its three views.
 * showRecordPopupWindow must run first; after it, recording, wantToCancel, tooShort and
 * updateVoiceLevel restyle the panel, and each of them does nothing while no panel is showing.
 * dismissPopupWindow drops the panel, so the next recording builds a new one.
 */
package com.zenrara.ijintui.jointdevelopment.utils.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrara.ijintui.R;

/**
 * 录音时候的弹出框的管理类
 */

public class PopupWindowManager {

    private static PopupWindowManager instance;
    private Context context;
    private PopupWindow popupWindow;
    private ImageView recordIcon, voiceIcon;
    private TextView recordText;
    private RecordButton recordButton;

    public PopupWindowManager(Context context) {
        this.context = context;
    }

    /**
     * Later calls return the same instance and ignore their context; the second null check inside
     * the lock keeps two threads from both building one.
     */
    public static PopupWindowManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PopupWindowManager.class) {
                if (instance == null) {
                    instance = new PopupWindowManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 开始录音的时候显示PopupWindow
     */
    public void showRecordPopupWindow(RecordButton recordButton) {
        // 创建Popupwindow
        popupWindow = new PopupWindow(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.popup_record_show_layout, null);
        popupWindow.setContentView(view);

        recordIcon = view.findViewById(R.id.recordShow_recordIcon);
        voiceIcon = view.findViewById(R.id.recordShow_recordVoice);
        recordText = view.findViewById(R.id.recordShow_recordText);

        //宽高获取
        popupWindow.getContentView().measure(0, 0);
        int popupHeight = popupWindow.getContentView().getMeasuredHeight();
        // showAsDropDown puts the panel's top at the button's bottom, and shifting it up by both
        // heights puts the panel's bottom on the button's top. For a 200 px panel and a 100 px
        // button the offset is -300.
        int totallyHeight = popupHeight + recordButton.getHeight(); //这里是按钮的高度
        //显示在按钮上方
        popupWindow.showAsDropDown(recordButton, 0, -totallyHeight);
    }

    /**
     * 录音中
     */
    public void recording() {
        if (popupWindow != null && popupWindow.isShowing()) {
            recordIcon.setVisibility(View.VISIBLE);
            voiceIcon.setVisibility(View.VISIBLE);
            recordText.setVisibility(View.VISIBLE);
            recordIcon.setImageResource(R.drawable.recorder);
            recordText.setText("松开结束录音");
        }
    }

    /**
     * 想要取消录音
     */
    public void wantToCancel() {
        if (popupWindow != null && popupWindow.isShowing()) {
            recordIcon.setVisibility(View.VISIBLE);
            voiceIcon.setVisibility(View.GONE);
            recordText.setVisibility(View.VISIBLE);
            recordIcon.setImageResource(R.drawable.cancel);
            recordText.setText("松开手指,取消保存");
        }
    }

    /**
     * 说话时间太短
     */
    public void tooShort() {
        if (popupWindow != null && popupWindow.isShowing()) {
            recordIcon.setVisibility(View.VISIBLE);
            voiceIcon.setVisibility(View.GONE);
            recordText.setVisibility(View.VISIBLE);
            recordIcon.setImageResource(R.drawable.voice_to_short);
            recordText.setText("说话时间太短");
        }
    }

    /**
     * 移除PopupWindow
     */
    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Clearing the reference turns the guarded update methods into no-ops until the next
            // show.
            popupWindow = null;
        }
    }

    /**
     * 更新音量的图片
     */
    public void updateVoiceLevel(int level) {
        if (popupWindow != null && popupWindow.isShowing()) {
            // The level picks a drawable by name, so level 3 looks up v3; when no such drawable
            // exists, getIdentifier returns 0.
            int resId = context.getResources().getIdentifier("v" + level, "drawable", context.getPackageName());
            voiceIcon.setImageResource(resId);
        }
    }
}
