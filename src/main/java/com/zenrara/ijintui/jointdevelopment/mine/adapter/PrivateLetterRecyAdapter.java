/*
 * Fills one conversation row from a UserMsgListItemList with the sender avatar, nickname,
 * formatted time, unread dot and message content.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserMsgListItemList;
import com.zenrara.ijintui.jointdevelopment.utils.TimeUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class PrivateLetterRecyAdapter extends BaseQuickAdapter<UserMsgListItemList , BaseViewHolder> {
    public PrivateLetterRecyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMsgListItemList item) {
        // The avatar is loaded only for a value that passes Utils.isUrl; otherwise the image view
        // is left as it was.
        if (Utils.isUrl(item.getSendUserHeadimg())) {
            Glide.with(mContext)
                    .load(item.getSendUserHeadimg())
                    .into((CircleImageView) helper.getView(R.id.user_image));
        }
        helper.setText(R.id.tv_item_personal_letter_nickname, item.getSendNickName());

        if (Utils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.time, "");
        } else {
            // createTime is a string of milliseconds parsed by Long.valueOf, and a non-numeric
            // value makes it throw NumberFormatException.
            helper.setText(R.id.time, TimeUtil.setDateToString(new Date(Long.valueOf(item.getCreateTime()))));
        }

        // isRead is a string: exactly "0" shows the unread dot, while any other non-empty value,
        // or an empty one, hides it.
        if(!Utils.isEmpty(item.getIsRead())){
            if (item.getIsRead().equals("0")) {//0 未读，1：已读
                helper.setVisible(R.id.red_image, true);
            } else {
                helper.setVisible(R.id.red_image, false);
            }
        }else{
            helper.setVisible(R.id.red_image, false);
        }

        helper.setText(R.id.tv_item_personal_letter_message,item.getContent());
    }
}
