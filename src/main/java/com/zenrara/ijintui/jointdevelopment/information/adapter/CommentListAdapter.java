/*
 * Fills each comment row from a CommentBean. The row shows an avatar, nickname, tag, time relative
 * to now, content and a follow button. The follow button is hidden on the signed-in user's own
 * comments, and its text follows the bean's focus flag. Avatar and follow-button clicks are
 * registered as child clicks, so the adapter's item-child click listener handles them.
 */
package com.zenrara.ijintui.jointdevelopment.information.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.CommentBean;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;
import com.zenrara.ijintui.jointdevelopment.utils.TimeUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CommentListAdapter(int layoutResId, @Nullable List<CommentBean> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        //头像

        if (Utils.isUrl(item.getFromThumbImg())) {
            // Loads the remote avatar only when Utils.isUrl accepts the string; any other value
            // falls back to the default head drawable.
            Glide.with(mContext)
                    .load(item.getFromThumbImg())
                    .into((CircleImageView) helper.getView(R.id.civ_item_comment_list_photo));

        } else {
            Glide.with(mContext)
                    .load(R.drawable.icon_default_head_img)
                    .into((CircleImageView) helper.getView(R.id.civ_item_comment_list_photo));
        }

        //姓名
        helper.setText(R.id.tv_item_comment_list_name, item.getFromNickname());

        //标签
        if (!Utils.isEmpty(item.getFromTag())) {
            // Both branches set the label, because holders are recycled and an empty tag would
            // otherwise keep the previous row's text.
            helper.setText(R.id.tv_item_comment_list_label, item.getFromTag());
        } else {
            helper.setText(R.id.tv_item_comment_list_label, "");
        }

        //时间
        String createTime = item.getCreateTime();
        if (!Utils.isEmpty(createTime)) {
            // TimeUtil.setTimeByNow turns the stored create time into text relative to the
            // present.
            helper.setText(R.id.tv_item_comment_list_time, TimeUtil.setTimeByNow(createTime));
        }

        //评论内容
        helper.setText(R.id.tv_item_comment_list_content, item.getContent());

        //关注
        String commentUid = item.getFromUid();
        // myUid stays null when no user info is stored, and then the follow button shows on every
        // comment.
        String myUid = null;
        if (!Utils.isEmpty(AppPreference.getInstance().getUserInfo())) {
            myUid = AppPreference.getInstance().getUserInfo().getUid();
        }

        // The emptiness check runs first, so equals is never called on a null myUid.
        if (!Utils.isEmpty(myUid) && myUid.equals(commentUid)) {
            //自己的评论不可关注
            helper.setVisible(R.id.tv_item_comment_list_focus, false);
        } else {
            helper.setVisible(R.id.tv_item_comment_list_focus, true);
        }

        // The button reads "已关注" when the user is already followed and "关注" otherwise, whether or
        // not it is visible.
        if (item.isFocus()) {
            helper.setText(R.id.tv_item_comment_list_focus, "已关注");
        } else {
            helper.setText(R.id.tv_item_comment_list_focus, "关注");
        }


        // Makes the avatar and follow button report through the adapter's item-child click
        // callback instead of the row click.
        helper.addOnClickListener(R.id.civ_item_comment_list_photo);
        helper.addOnClickListener(R.id.tv_item_comment_list_focus);




    }
}
