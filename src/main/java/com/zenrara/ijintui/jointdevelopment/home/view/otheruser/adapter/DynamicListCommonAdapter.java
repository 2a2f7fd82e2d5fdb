/*
 * Binds a user's feed posts into recycled list rows, with one of three layouts chosen by each
 * item's type: 1 image and text, 2 video, 3 voice. For each row, convert first fills the parts all
 * layouts share from the item's article object: author, level, time, station, counts, title with
 * an optional link, liker avatars and up to two comments. It then switches on the row's view type
 * to fill the media area. A holder may still carry an earlier row, so each section resets its
 * visibility and clears its child views before refilling. Report, like, level, avatar and voice
 * bar taps are only registered as child clicks for the host to handle.
 */
package com.zenrara.ijintui.jointdevelopment.home.view.otheruser.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.adapter.HomelistImageAdapter;
import com.zenrara.ijintui.jointdevelopment.home.view.WebViewActivity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.DynamicCommonItemEntity;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.CommentBean;
import com.zenrara.ijintui.jointdevelopment.utils.IClickableSpan;
import com.zenrara.ijintui.jointdevelopment.utils.StringFormatUtil;
import com.zenrara.ijintui.jointdevelopment.utils.TimeUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.zenrara.ijintui.jointdevelopment.video.model.entity.LikeBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

/**
 * 用户动态列表 Adapter
 */
public class DynamicListCommonAdapter extends BaseMultiItemQuickAdapter<DynamicCommonItemEntity, BaseViewHolder> {

    /**
     * Maps each item type value to its row layout; the switch in convert relies on the same three
     * values.
     */
    public DynamicListCommonAdapter(List<DynamicCommonItemEntity> data) {
        super(data);
        // 1: 图文 2: 视频 3: 语音
        addItemType(1, R.layout.item_dynamic_list_img_text);
        addItemType(2, R.layout.item_dynamic_list_video);
        addItemType(3, R.layout.item_dynamic_list_audio);
    }

    /**
     * Called by the base adapter each time a row is bound or rebound, so every view touched here
     * is set in both branches of each check.
     */
    @Override
    protected void convert(BaseViewHolder helper, DynamicCommonItemEntity item) {

        // Falls back to the bundled default head image when Utils.isUrl rejects the stored value,
        // so a reused avatar view never keeps the previous author's picture.
        if (Utils.isUrl(item.getArticleBO().getUserHeadimg())) {
            Glide.with(mContext).load(item.getArticleBO().getUserHeadimg()).into((CircleImageView) helper.getView(R.id.civ_item_dynamic_list_user_photo));
        } else {
            Glide.with(mContext).load(R.drawable.icon_default_head_img).into((CircleImageView) helper.getView(R.id.civ_item_dynamic_list_user_photo));
        }
        helper.setText(R.id.tv_item_dynamic_list_nickname, item.getArticleBO().getNickname());
        // An empty level shows as level 1; for example, a level of 3 becomes "3级铁友".
        helper.setText(R.id.tv_item_dynamic_list_user_level, Utils.isEmpty(item.getArticleBO().getLevel()) ? "1级铁友" : item.getArticleBO().getLevel() + "级铁友");
        helper.setText(R.id.tv_item_dynamic_list_time, TimeUtil.setTimeByNow(item.getArticleBO().getPublishTime()));
        helper.setText(R.id.tv_item_dynamic_list_station_name, item.getArticleBO().getStationName());
        TextView view = helper.getView(R.id.tv_item_dynamic_list_likes_count);

        // Only an isZan value of 1 gets the liked icon and colour; any other value, including 0,
        // gets the unliked style.
        if (item.getIsZan() == 1) {
            //点赞
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_list_fabulous, 0, 0, 0);
            view.setTextColor(mContext.getResources().getColor(R.color.like_text_color));
        } else {
            //取消点赞
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dynamic_zan, 0, 0, 0);
            view.setTextColor(mContext.getResources().getColor(R.color.un_like_text_color));
        }
        helper.setText(R.id.tv_item_dynamic_list_likes_count, item.getArticleBO().getLikes());
        helper.setText(R.id.tv_item_dynamic_list_comments_count, item.getArticleBO().getComments());
        helper.setText(R.id.tv_item_dynamic_list_views_count, item.getArticleBO().getViews());

        /*动态内容加载*/
        final String linkUrl = item.getArticleBO().getLinkUrl();
        final String title = item.getArticleBO().getTitle();

        // The title view has four cases. Text with a URL shows the text plus a tinted, clickable
        // 全文. Text without a URL shows plain text. No text with a URL shows only 全文. With neither,
        // the view is removed.
        if (!Utils.isEmpty(title)) {
            //有文本, 有链接时末尾加上全文
            helper.setGone(R.id.tv_item_dynamic_list_title, true);
            helper.setText(R.id.tv_item_dynamic_list_title, title);
            if (Utils.isUrl(linkUrl)) {
                // The format appends " 全文" so StringFormatUtil can colour that word; its result
                // replaces the plain text set just above.
                StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext, String.format("%s 全文", title), "全文", R.color.colorOrangeHone).fillColor();
                TextView textView = helper.getView(R.id.tv_item_dynamic_list_title);
                textView.setText(stringFormatUtil.getResult());
                // LinkMovementMethod is what lets the span inside the text receive taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                stringFormatUtil.setiClickableSpan(new IClickableSpan() {
                    @Override
                    public void onclick() {
                        // Opens WebViewActivity with the post's link under the "url" extra;
                        // linkUrl is final so this anonymous listener can capture it.
                        Intent intent = new Intent();
                        intent.setClass(mContext, WebViewActivity.class);
                        intent.putExtra("url", linkUrl);
                        mContext.startActivity(intent);
                    }
                });
            }
        } else {
            //无文本, 有链接时只显示全文
            if (Utils.isUrl(linkUrl)) {
                helper.setGone(R.id.tv_item_dynamic_list_title, true);
                if (Utils.isUrl(linkUrl)) {
                    // Formatting an empty title yields " 全文", a leading space followed by the link
                    // word.
                    StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext, String.format("%s 全文", ""), "全文", R.color.colorOrangeHone).fillColor();
                    TextView textView = helper.getView(R.id.tv_item_dynamic_list_title);
                    textView.setText(stringFormatUtil.getResult());
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    stringFormatUtil.setiClickableSpan(new IClickableSpan() {
                        @Override
                        public void onclick() {
                            Intent intent = new Intent();
                            intent.setClass(mContext, WebViewActivity.class);
                            intent.putExtra("url", linkUrl);
                            mContext.startActivity(intent);
                        }
                    });
                }
            } else {
                //无全文
                helper.setGone(R.id.tv_item_dynamic_list_title, false);
            }
        }

        /*添加点赞人头像*/
        LinearLayout photoContainer = helper.getView(R.id.ll_item_dynamic_list_photo_container);
        // Removes liker avatars inflated for an earlier row bound to this reused holder; without
        // it they would pile up on every rebind.
        photoContainer.removeAllViews();
        List<LikeBean> likeBeanList = item.getLikeList();
        // A rejected or empty like list hides the container with INVISIBLE, which keeps its space,
        // unlike the GONE used for the comment box.
        if (!Utils.isEmpty(likeBeanList) && likeBeanList.size() != 0) {
            helper.setVisible(R.id.ll_item_dynamic_list_photo_container, true);
            View view_Image;
            for (LikeBean likeBean : likeBeanList) {
                // Each liker gets one small avatar view, inflated without a parent and added in
                // list order. There is no cap, so a list of 20 likes adds 20 avatars.
                view_Image = mLayoutInflater.inflate(R.layout.fragment_home_list_comment_image, null);
                CircleImageView image = view_Image.findViewById(R.id.image);
                if (Utils.isUrl(likeBean.getUserHeadimg())) {
                    Glide.with(mContext).load(likeBean.getUserHeadimg()).into(image);
                } else {
                    Glide.with(mContext).load(R.drawable.icon_default_head_img).into(image);
                }
                photoContainer.addView(view_Image);
            }
        } else {
            helper.setVisible(R.id.ll_item_dynamic_list_photo_container, false);
        }

        /***********添加评论***************/
        LinearLayout commentContainer = helper.getView(R.id.ll_item_dynamic_list_comment_container);
        List<CommentBean> commentBeanList = item.getCommonList();
        // Cleared for the same reuse reason as the liker avatars.
        commentContainer.removeAllViews();
        int size = 0;
        if (!Utils.isEmpty(commentBeanList) && commentBeanList.size() != 0) {
            // At most two comments are shown: a list of 5 gives size 2, a list of 1 gives size 1.
            if (commentBeanList.size() > 2) {
                //拿前两条评论并显示前两条评论
                size = 2;
            } else {
                //显示所有评论
                size = commentBeanList.size();
            }
            View view_comment;
            for (int i = 0; i < size; i++) {
                CommentBean commentBean = commentBeanList.get(i);
                view_comment = mLayoutInflater.inflate(R.layout.fragment_home_list_commentcontent_item, null);
                TextView nickname = view_comment.findViewById(R.id.nickname);
                // Each line reads "nickname :content". A missing nickname is replaced by a
                // placeholder, and that same text is passed as the part to tint, so the name is
                // coloured either way.
                String con = String.format("%s :%s", Utils.isEmpty(commentBean.getFromNickname()) ? "未获取到用户昵称" : commentBean.getFromNickname(), commentBean.getContent());
                StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext, con, Utils.isEmpty(commentBean.getFromNickname()) ? "未获取到用户昵称" : commentBean.getFromNickname(), R.color.colorOrangeHone).fillColor();
                nickname.setText(Utils.isEmpty(stringFormatUtil.getResult()) ? "" : stringFormatUtil.getResult());
                nickname.setMovementMethod(LinkMovementMethod.getInstance());
                commentContainer.addView(view_comment);
            }
            // The triangle pointer is shown and removed together with the comment box.
            helper.setGone(R.id.ll_item_dynamic_list_comment_container, true);
            helper.setGone(R.id.triangle, true);
        } else {
            helper.setGone(R.id.ll_item_dynamic_list_comment_container, false);
            helper.setGone(R.id.triangle, false);
        }

        /*图片 音视频加载*/
        switch (helper.getItemViewType()) {
            // For image posts, photos is a comma-separated string; for example,
            // "a.jpg,b.jpg,c.jpg,d.jpg" gives four cells laid out three per row. An empty value
            // removes the grid and skips the rest of the case.
            case 1:
                if (Utils.isEmpty(item.getArticleBO().getPhotos())) {
                    helper.setGone(R.id.rv_dynamic_list_photo, false);
                    break;
                }
                helper.setGone(R.id.rv_dynamic_list_photo, true);
                RecyclerView rv_photo = helper.getView(R.id.rv_dynamic_list_photo);
                String[] strArr = item.getArticleBO().getPhotos().split(",");
                // A new layout manager and nested adapter are created on every bind, so the grid
                // never shows an earlier row's images.
                rv_photo.setLayoutManager(new GridLayoutManager(mContext, 3));
                HomelistImageAdapter adapter = new HomelistImageAdapter(R.layout.fragment_home_list_image_item);
                rv_photo.setAdapter(adapter);
                adapter.setNewData(Arrays.asList(strArr));
                break;
            // For video posts, an address Utils.isUrl rejects still leads to setUp with an empty
            // string, so the reused player drops its previous source.
            case 2:

                JzvdStd jzvdStd = helper.getView(R.id.my_dynamic_video_player);
                //设置播放内容
                if (Utils.isUrl(item.getArticleBO().getVideoUrl())) {
                    jzvdStd.setUp(item.getArticleBO().getVideoUrl(), null);
                } else {
                    jzvdStd.setUp("", null);
                }
                //设置视频封面
                if (Utils.isUrl(item.getArticleBO().getVideoImg())) {
                    Glide.with(mContext).load(item.getArticleBO().getVideoImg()).into(jzvdStd.thumbImageView);
                } else {
                    // Without a usable cover address, the video address itself is handed to Glide
                    // as the thumbnail source.
                    Glide.with(mContext).load(item.getArticleBO().getVideoUrl()).into(jzvdStd.thumbImageView);
                }
                break;
            // For voice posts, a duration of 12 displays as "12 '" and an empty one clears the
            // text. Only the click is registered here; playback is left to the host's child click
            // handler.
            case 3:
                //语音播放时长
                if (!Utils.isEmpty(item.getArticleBO().getAudioDuration())) {
                    helper.setText(R.id.tv_play_voice_layout_time, item.getArticleBO().getAudioDuration() + " '");
                } else {
                    helper.setText(R.id.tv_play_voice_layout_time, "");
                }
                helper.addOnClickListener(R.id.ll_play_voice_layout);
                break;
        }

        //举报
        helper.addOnClickListener(R.id.iv_item_dynamic_list_report_icon);
        /*点赞*/
        helper.addOnClickListener(R.id.tv_item_dynamic_list_likes_count);
        // The level label is also a child click target; the host tells the registered views apart
        // by their id.
        helper.addOnClickListener(R.id.tv_item_dynamic_list_user_level);
        /*进入别人的主页*/
        helper.addOnClickListener(R.id.civ_item_dynamic_list_user_photo);


    }

}
