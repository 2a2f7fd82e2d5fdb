/*
 * Renders a conversation with another person or with support as chat bubbles in two layouts,
 * chosen by each entity's item type. For every row it reads the logged-in user's uid from
 * AppPreference and compares it with the message's receiver to decide whose avatar the bubble
 * shows, then sets the message text. The left bubble ends up showing the other party and the right
 * bubble the current user, whichever of them sent the message.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MessageItemEntity;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 类描述：个人、客服的留言
 **/
public class LeaveMessageAdapter extends BaseMultiItemQuickAdapter<MessageItemEntity, BaseViewHolder> {
    /**
     * The two item types are mapped to the left and right bubble layouts that the switch in
     * convert fills.
     */
    public LeaveMessageAdapter(List<MessageItemEntity> data) {
        super(data);
        addItemType(MessageItemEntity.TYPE_LEFT, R.layout.item_leave_message_left);
        addItemType(MessageItemEntity.TYPE_RIGHT, R.layout.item_leave_message_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageItemEntity item) {
          item.getCreateTime();
         // Read on every bind, so a different login is picked up at the next redraw; getUserInfo
         // must return a user here.
         String myid = AppPreference.getInstance().getUserInfo().getUid();
        switch (helper.getItemViewType()) {
            // Example: with current uid U, a message from V to U shows V's avatar from the sender
            // fields, and a message from U to V also shows V's avatar, taken from the receiver
            // fields.
            case MessageItemEntity.TYPE_LEFT:
                if (myid.equals(item.getReceiveUid())) {
                    //显示发信人头像
                    if (Utils.isUrl(item.getSendUserHeadimg())) {
                        Glide.with(mContext).load(item.getSendUserHeadimg())
                                .into((CircleImageView) helper.getView(R.id.civ_leave_message_left_user_photo));
                    } else {
                        Glide.with(mContext).load(R.drawable.icon_default_head_img)
                                .into((CircleImageView) helper.getView(R.id.civ_leave_message_left_user_photo));
                    }
                } else {
                    //显示收信人头像
                    if (Utils.isUrl(item.getReceiveUserHeadimg())) {
                        Glide.with(mContext).load(item.getReceiveUserHeadimg())
                                .into((CircleImageView) helper.getView(R.id.civ_leave_message_left_user_photo));
                    } else {
                        Glide.with(mContext).load(R.drawable.icon_default_head_img)
                                .into((CircleImageView) helper.getView(R.id.civ_leave_message_left_user_photo));
                    }
                }
                helper.setText(R.id.tv_leave_message_left_content, item.getContent());
                break;
            // Mirror of the left case: for a message to U the receiver avatar is U's own, and for
            // a message from U the sender avatar is U's own.
            case MessageItemEntity.TYPE_RIGHT:
                if (myid.equals(item.getReceiveUid())) {
                    //显示收信人头像
                    if (Utils.isUrl(item.getReceiveUserHeadimg())) {
                        Glide.with(mContext).load(item.getReceiveUserHeadimg())
                                .into((CircleImageView) helper.getView(R.id.civ_leave_message_right_user_photo));
                    } else {
                        Glide.with(mContext).load(R.drawable.icon_default_head_img)
                                .into((CircleImageView) helper.getView(R.id.civ_leave_message_right_user_photo));
                    }
                } else {
                    //显示发信人头像
                    if (Utils.isUrl(item.getSendUserHeadimg())) {
                        Glide.with(mContext).load(item.getSendUserHeadimg())
                                .into((CircleImageView) helper.getView(R.id.civ_leave_message_right_user_photo));
                    } else {
                        Glide.with(mContext).load(R.drawable.icon_default_head_img)
                                .into((CircleImageView) helper.getView(R.id.civ_leave_message_right_user_photo));
                    }
                }
                helper.setText(R.id.tv_leave_message_right_content, item.getContent());
                break;

        }
    }
}
