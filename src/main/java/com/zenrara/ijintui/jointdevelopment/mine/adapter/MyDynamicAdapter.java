/*
 * Binds a user's posts into rows holding an image, a video player and a voice item, showing only
 * the one that matches the article type: 1 image, 2 video, 3 audio. After that switch, every row
 * sets the title and the comment and like counts and registers the voice-play view for child
 * clicks.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.Dynamic;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import java.util.List;

/**
 *@Package com.zenrara.ijintui.jointdevelopment.mine.adapter
 *@description 个人动态列表
 */
public class MyDynamicAdapter extends BaseQuickAdapter<Dynamic,BaseViewHolder> {
    public MyDynamicAdapter(int layoutResId, @Nullable List<Dynamic> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Dynamic item) {
        // Each case sets the visibility of all three views because rows are recycled; any other
        // article type skips the switch and keeps the visibility the previous item set.
        switch (item.getArticleType()) {
            case 1:
                 /////////////////////图文类型数据/////////////////////
                helper.setGone(R.id.iv_my_dynamic_pic, true );
                helper.setGone(R.id.ll_my_dynamic_voice_item,false);
                helper.setGone(R.id.my_dynamic_video_player,false);
                if(Utils.isUrl(item.getImgUrl())){
                    Glide.with(mContext)
                            .load(item.getImgUrl()) //设置图片路径
                            .into((ImageView) helper.getView(R.id.iv_my_dynamic_pic));
                }
                break;
            case 2:
                /////////////////////视频类型数据/////////////////////
                helper.setGone(R.id.ll_my_dynamic_voice_item,false);
                helper.setGone(R.id.iv_my_dynamic_pic, false);
                JzvdStd videoItem = helper.getView(R.id.my_dynamic_video_player);

                // The player is shown and set up only when the video URL passes Utils.isUrl; setUp
                // gets a null title.
                if(Utils.isUrl(item.getVideoUrl())){
                    helper.setGone(R.id.my_dynamic_video_player,true);
                    videoItem.setUp(item.getVideoUrl(), null, 0);
                }else {
                    helper.setGone(R.id.my_dynamic_video_player,false);
                }

                // The cover goes into the player's thumbImageView and is loaded even when the
                // player itself is hidden.
                if(Utils.isUrl(item.getVideoImg())){
                    Glide.with(mContext)
                            .load(item.getVideoImg())
                            .into(videoItem.thumbImageView);
                }
                break;
            case 3:
                /////////////////////音频类型数据/////////////////////
                helper.setGone(R.id.ll_my_dynamic_voice_item,true);
                helper.setGone(R.id.iv_my_dynamic_pic, false);
                helper.setGone(R.id.my_dynamic_video_player,false);
                break;
        }


        // 个人动态标题
        if(!Utils.isEmpty(item.getTitle())){
            helper.setText(R.id.tv_my_dynamic_title,item.getTitle());
        }else {
            // An empty title sets an empty string so a recycled row does not keep the previous
            // title.
            helper.setText(R.id.tv_my_dynamic_title,"");
        }
        //评论数量
        helper.setText(R.id.tv_my_dynamic_comment_count,item.getComments());
        //点赞
        helper.setText(R.id.tv_my_dynamic_zan_count,item.getLikes());

        // Registered on every row, although the voice item is visible only for type 3.
        helper.addOnClickListener(R.id.ll_my_dynamic_play_voice_item);
    }
}
