/*
 * Binds one comment per row of a BaseQuickAdapter list: the sender's avatar, nickname, tag,
 * relative time, content and reply label, then registers the avatar and reply label as child-click
 * targets, so the hosting screen gets those taps through the adapter's item-child click listener.
 * Rows are recycled, so fields that can be missing get a fallback value instead of keeping the old
 * row's. The reply label reads "回复" for zero replies and, for example, "5回复" for five.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.CommentBean;
import com.zenrara.ijintui.jointdevelopment.utils.TimeUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 评论回复列表
 */

public class DynamicCommentListAdapter extends BaseQuickAdapter<CommentBean,BaseViewHolder> {

    /**
     * layoutResId is the row layout whose view ids convert looks up; data may be null.
     */
    public DynamicCommentListAdapter(int layoutResId, @Nullable List<CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        //回复发起人头像
        if (Utils.isUrl(item.getFromThumbImg())) {
            Glide.with(mContext)
                    .load(item.getFromThumbImg())
                    .into((CircleImageView) helper.getView(R.id.civ_item_dynamic_comment_list_photo));
        }
        else{
            // When the value is not a URL, including when it is empty, the default head image is
            // loaded, which also replaces an avatar left in a recycled row.
            Glide.with(mContext)
                    .load(R.drawable.icon_default_head_img)
                    .into((CircleImageView) helper.getView(R.id.civ_item_dynamic_comment_list_photo));
        }
        //回复发起人昵称
        helper.setText(R.id.tv_item_dynamic_comment_list_name,Utils.isEmpty(item.getFromNickname())?"未获取用户昵称":item.getFromNickname());
        //回复发起人类别
        if(!Utils.isEmpty(item.getFromTag())){
            helper.setText(R.id.tv_item_dynamic_comment_list_label,item.getFromTag());
        } else {
            // Cleared explicitly so a recycled row does not keep the previous comment's tag.
            helper.setText(R.id.tv_item_dynamic_comment_list_label,"");
        }
        //评论时间
        String createTime = item.getCreateTime();
        if(!Utils.isEmpty(createTime)){
            String dateStr = TimeUtil.setTimeByNow(createTime);
            helper.setText(R.id.tv_item_dynamic_comment_list_time, dateStr);
        }
        //回复内容
        helper.setText(R.id.tv_item_dynamic_comment_list_content,item.getContent());
        //回复
        helper.setText(R.id.tv_item_dynamic_comment_list_reply,item.getReplyCount()==0?"回复":item.getReplyCount()+"回复");
        //监听点击事件
        helper.addOnClickListener(R.id.civ_item_dynamic_comment_list_photo);
        // These two ids are what the item-child click listener receives, so the screen can tell an
        // avatar tap from a reply tap.
        helper.addOnClickListener(R.id.tv_item_dynamic_comment_list_reply);
    }
}
