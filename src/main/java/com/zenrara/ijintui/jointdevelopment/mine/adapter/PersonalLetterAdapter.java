/*
 * Fills one message row per MessageBean with the sender avatar, display name, message text, sent
 * time and an unread dot.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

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

public class PersonalLetterAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public PersonalLetterAdapter(int layoutResId, @Nullable List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // An item that Utils.isEmpty treats as empty is skipped entirely, leaving the row's views
        // as they were.
        if (!Utils.isEmpty(item)) {
            if (Utils.isUrl(item.getUserHeadimg())) {
                Glide.with(mContext)
                        .load(item.getUserHeadimg())
                        .into((CircleImageView) helper.getView(R.id.user_image));
            } else {
                Glide.with(mContext)
                        .load(R.drawable.icon_default_head_img)
                        .into((CircleImageView) helper.getView(R.id.user_image));
            }

            // The nickname is preferred; an empty one falls back to the user name.
            if (!Utils.isEmpty(item.getNickName())) {
                helper.setText(R.id.tv_item_personal_letter_nickname, item.getNickName());
            } else {
                helper.setText(R.id.tv_item_personal_letter_nickname, item.getUserName());
            }
            // A missing content value becomes an empty string. getMsg() itself must not be null
            // here, since the message object is dereferenced without a check.
            helper.setText(R.id.tv_item_personal_letter_message, Utils.isEmpty(item.getMsg().getContent()) ? "" :
                    item.getMsg().getContent());

            // With no create time the current time is shown. Otherwise the value is passed to new
            // Date, so it is read as milliseconds since the epoch, and TimeUtil.setDateToString
            // turns it into text.
            if(Utils.isEmpty(item.getMsg().getCreateTime())){
                helper.setText(R.id.time, TimeUtil.setDateToString(new Date(System.currentTimeMillis())));
            }else{
                helper.setText(R.id.time, TimeUtil.setDateToString(new Date(item.getMsg().getCreateTime())));
            }

            // isRead 0 shows the red unread dot; any other value hides it.
            if (item.getIsRead() == 0) {//0 未读，1：已读
                helper.setVisible(R.id.red_image, true);
            } else {
                helper.setVisible(R.id.red_image, false);
            }
        }
    }
}
