/*
 * Shows a full-width dialog at the bottom of the screen where the user can pick a category, or
 * edit which categories sit in the recommended plate and which sit in the addable plate.
 * showInfoCateDialog splits the given categories into those two lists. iniView turns them into
 * Channel lists and wires the ChannelView callbacks, which report picks, edit results and
 * dismissal to one IChooseInfoCateListener. All state lives in static fields, so each call
 * replaces the previous dialog, view and context. Edits write isAdd back onto the caller's own
 * InfoCateBean objects, and the next call reads it to rebuild the plates.
 */
package com.zenrara.ijintui.jointdevelopment.information.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.cheng.channel.Channel;
import com.cheng.channel.ChannelView;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.InfoCateBean;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道编辑工具类
 * 负责信息等频道编辑，排序
 */
public class ChannelViewUtil {

    /**
     * The dialog currently shown. It is replaced on every showInfoCateDialog call and handed to
     * the listener callbacks so the caller can dismiss it.
     */
    private static Dialog dialog;
    private static ChannelView cv;
    private static List<InfoCateBean> tuiCateBeans = new ArrayList<>(); //推荐
    private static List<InfoCateBean> addCateBeans = new ArrayList<>(); //可添加
    /**
     * Holds references to the caller's objects, so isAdd changes made when editing finishes
     * persist in the caller's list.
     */
    private static List<InfoCateBean> beans = new ArrayList<>(); //所有
    private static List<Channel> tuiChannels = new ArrayList<>();
    private static List<Channel> addChannels = new ArrayList<>();
    /**
     * Channels for categories whose isTui is "1". Only its size is read, to set how many leading
     * channels ChannelView keeps fixed.
     */
    private static List<Channel> fixChannels = new ArrayList<>();
    /**
     * Stored for channelEditStart, which casts it to Activity, so callers must pass an Activity.
     */
    private static Context context;

    /**
     * 信息分类选择 dialog
     *
     * @param infoCateBeans  所有分类
     */
    public static void showInfoCateDialog(Context context, List<InfoCateBean> infoCateBeans, final IChooseInfoCateListener chooseListener) {
        ChannelViewUtil.context = context;
        beans.clear();
        beans.addAll(infoCateBeans);
        // Clearing the static lists first keeps entries from a previous dialog out of this one.
        fixChannels.clear();
        tuiCateBeans.clear();
        addCateBeans.clear();
        // Recommended categories enter tuiCateBeans first, in input order, so they lead the
        // recommended plate and line up with the fixed count set in iniView.
        for (InfoCateBean infoCateBean : beans) {
            if (infoCateBean.getIsTui().equals("1")) {  // 推荐分类
                Channel channel = new Channel(infoCateBean.getCateName(), infoCateBean);
                fixChannels.add(channel);
                tuiCateBeans.add(infoCateBean);
            }
        }
        // Appends the categories the user had added (isAdd 1) after them and puts everything else
        // in the addable list; the contains check stops recommended ones being listed twice.
        iniData(beans);
        dialog = new Dialog(context, R.style.Fullscreen_Dialog_Style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_information_category, null);
        cv = (ChannelView) view.findViewById(R.id.cv_dialog_info_cate);
        iniView(chooseListener);
        ImageView clouseImg = view.findViewById(R.id.iv_dialog_info_cate_close);
        clouseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display display = dialogWindow.getWindowManager().getDefaultDisplay();
        DisplayMetrics d = new DisplayMetrics();
        display.getMetrics(d); // 获取屏幕宽、高用
        double screenWidth = d.widthPixels; // 屏宽（px）
        double screenHeight = d.heightPixels;
        // The window is sized after show(): it sits at the bottom, full screen width and 75% of
        // screen height, so 1080x1920 px gives 1080x1440.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout((int) (screenWidth), (int) (0.75 * screenHeight));
        // Fires on every dismissal, including the close icon and the login redirect in
        // channelEditStart.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                chooseListener.dialogDismiss();
            }
        });

    }

    private static void iniView(final IChooseInfoCateListener listener) {
        Log.i("yl--", "固定频道个数--: " + fixChannels.size());
        // With no isTui categories the fixed count falls back to 2 rather than 0; with three of
        // them, the first three channels are fixed.
        cv.setChannelFixedCount(fixChannels.size() == 0 ? 2 : fixChannels.size());
        tuiChannels.clear();
        for (InfoCateBean infoCateBean : tuiCateBeans) {
            String channelName = infoCateBean.getCateName();
            tuiChannels.add(new Channel(channelName, infoCateBean));
        }
        cv.addPlate("推荐分类", tuiChannels);
        addChannels.clear();
        for (InfoCateBean infoCateBean : addCateBeans) {
            String channelName = infoCateBean.getCateName();
            addChannels.add(new Channel(channelName, infoCateBean));
        }
        cv.addPlate("添加分类", addChannels);
        cv.inflateData();
        cv.setChannelNormalBackground(R.drawable.shape_bg_round_white_border_gray);
        cv.setChannelEditBackground(R.drawable.bg_channel_edit);
        cv.setChannelFocusedBackground(R.drawable.bg_channel_focused);
        cv.setChannelFixedBackground(R.drawable.shape_bg_round_white_border_gray);
        cv.setPlatesTitleBold(true);
        cv.setOnChannelItemClickListener(new ChannelView.OnChannelListener() {
            @Override
            public void channelItemClick(int pos, Channel channel) {
                // The InfoCateBean attached as the channel's object supplies the id reported to
                // the listener.
                String cateId = ((InfoCateBean) channel.getObj()).getCateId();
                String name = channel.getChannelName();
                Log.i("yl--", "cateId--"+cateId+"--name--"+name);
                listener.getInfoCate(cateId, name, dialog);
            }

            @Override
            public void channelEditFinish(List<Channel> channelList) {
                // Rebuilds both lists from the edited result: each channel left in the recommended
                // plate is marked isAdd 1, and every other category in beans is marked 0 and moved
                // to the addable list.
                tuiCateBeans.clear();
                addCateBeans.clear();
                for (Channel tuiChannel : channelList) {
                    Log.i("yl--", "--频道编辑完成--: "+channelList.size()+"\nname--"+tuiChannel.getChannelName());
                    ((InfoCateBean) tuiChannel.getObj()).setIsAdd(1);
                    tuiCateBeans.add((InfoCateBean) tuiChannel.getObj());
                }
                for (InfoCateBean infoCateBean : beans) {
                    if (!tuiCateBeans.contains(infoCateBean)) {
                        infoCateBean.setIsAdd(0);
                        addCateBeans.add(infoCateBean);
                    }
                }
                // tuiChannels is the list iniView built when the dialog opened, passed as the old
                // list beside the edited one.
                listener.finishEdit(tuiChannels, channelList, dialog);
            }

            @Override
            public void channelEditStart() {
                // Editing requires login: a logged-out user is sent to log in and the dialog
                // closes, which also triggers dialogDismiss.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goToLogin((Activity) context);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Works on the static lists, so showInfoCateDialog must clear them and add the isTui entries
     * before calling this.
     */
    private static void iniData(List<InfoCateBean> beans) {
        for (InfoCateBean cateBean : beans) {
            if (cateBean.getIsTui().equals("1") || cateBean.getIsAdd() == 1) {
                if (!tuiCateBeans.contains(cateBean)) {
                    tuiCateBeans.add(cateBean);
                }
            } else {
                if (!addCateBeans.contains(cateBean)) {
                    addCateBeans.add(cateBean);
                }
            }
        }
    }

    /**
     * 选择频道事件回调
     */
    public interface IChooseInfoCateListener {
        /**
         * Called on a channel tap with the category id and name; the dialog is passed so the
         * handler decides whether to close it.
         */
        void getInfoCate(String cateId, String channelName, Dialog dialog);

        /**
         * Called after an edit with the channel list from before the edit and the list after it.
         */
        void finishEdit(List<Channel> oldList, List<Channel> NewList, Dialog dialog);

        void dialogDismiss();
    }


}
