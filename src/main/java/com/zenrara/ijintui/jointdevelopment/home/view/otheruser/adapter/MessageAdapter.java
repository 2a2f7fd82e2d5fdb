/*
 * Fills private message rows from MessageBean items in a single caller-supplied layout: sender
 * avatar, sender nickname, send time, unread marker and message text.
 */
package com.zenrara.ijintui.jointdevelopment.home.view.otheruser.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity.MessageBean;
import com.zenrara.ijintui.jointdevelopment.utils.TimeUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean,BaseViewHolder> {
    public MessageAdapter(int layoutResId, @Nullable List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // Uses the default head image whenever Utils.isUrl rejects the sender's avatar value.
        if (Utils.isUrl(item.getSendUserHeadimg())){
            Glide.with(mContext).load(item.getSendUserHeadimg()).into((CircleImageView)helper.getView(R.id.user_image));
        }else {
            Glide.with(mContext).load(R.drawable.icon_default_head_img).into((CircleImageView)helper.getView(R.id.user_image));
        }
        helper.setText(R.id.tv_item_personal_letter_nickname,item.getSendNickName());
        // createTime must be a numeric string of epoch milliseconds; Long.valueOf throws
        // NumberFormatException on anything else, and TimeUtil formats the resulting Date.
        helper.setText(R.id.time,TimeUtil.setDateToString(new Date(Long.valueOf(item.getCreateTime()))));
        // An isRead of 0 shows the red dot; any other value hides it with INVISIBLE, so the row
        // layout does not shift.
        if (item.getIsRead()==0){
            helper.setVisible(R.id.red_image,true);
        }else {
            helper.setVisible(R.id.red_image,false);
        }
        helper.setText(R.id.tv_item_personal_letter_message,item.getContent());
    }
}
