/*
 * Binds each dynamic-post entity into one of three row layouts chosen by its item type: 1 for
 * image and text, 2 for video, 3 for audio. convert first fills the parts all three share: author
 * avatar, name, level, relative time and station, like state and counts, an optional title link, a
 * strip of liker avatars and up to two comment lines. It then switches on the view type to fill
 * the media area. Taps on the report icon, like count, level label and audio control are
 * registered as child clicks, so their handling lives in whatever listener the owning screen sets
 * on this adapter.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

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

public class MyDynamicListAdapter extends BaseMultiItemQuickAdapter<DynamicCommonItemEntity, BaseViewHolder> {

    /**
     * The numbers given to addItemType must match the type each DynamicCommonItemEntity reports,
     * because BaseMultiItemQuickAdapter picks the layout from that value; an entity with an
     * unregistered type has no layout here.
     */
    public MyDynamicListAdapter(List<DynamicCommonItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_dynamic_list_img_text);
        addItemType(2, R.layout.item_dynamic_list_video);
        addItemType(3, R.layout.item_dynamic_list_audio);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DynamicCommonItemEntity item) {
        // The avatar falls back to the bundled default head image whenever the stored value fails
        // Utils.isUrl, so an empty or malformed address still replaces whatever a recycled row
        // showed.
        Glide.with(mContext).load(Utils.isUrl(item.getArticleBO().getUserHeadimg()) ? item.getArticleBO().getUserHeadimg() :
                        R.drawable.icon_default_head_img)
                .into((CircleImageView) helper.getView(R.id.civ_item_dynamic_list_user_photo));
        helper.setText(R.id.tv_item_dynamic_list_nickname, item.getArticleBO().getNickname());
        // The level number is shown with a fixed text suffix appended, so a level of 3 reads as 3
        // followed by that suffix.
        helper.setText(R.id.tv_item_dynamic_list_user_level, item.getArticleBO().getLevel() + "级铁友");
        // The publish time is turned into text relative to the current moment by
        // TimeUtil.setTimeByNow.
        helper.setText(R.id.tv_item_dynamic_list_time, TimeUtil.setTimeByNow(item.getArticleBO().getPublishTime()));
        helper.setText(R.id.tv_item_dynamic_list_station_name, item.getArticleBO().getStationName());

        TextView tv_like = helper.getView(R.id.tv_item_dynamic_list_likes_count);
        // An isZan of 1 marks the post as liked and gets the filled icon and like color; any other
        // value, including 0, gets the plain icon and the unliked color. Both branches set both
        // icon and color, so a recycled row never keeps the previous post's state.
        if(item.getIsZan() == 1){
            tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_list_fabulous,0,0,0);
            tv_like.setTextColor(mContext.getResources().getColor(R.color.like_text_color));
        }else{
            tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dynamic_zan,0,0,0);
            tv_like.setTextColor(mContext.getResources().getColor(R.color.un_like_text_color));
        }

        helper.setText(R.id.tv_item_dynamic_list_likes_count, item.getArticleBO().getLikes());
        helper.setText(R.id.tv_item_dynamic_list_comments_count, item.getArticleBO().getComments());
        helper.setGone(R.id.triangle, false);
        helper.setText(R.id.tv_item_dynamic_list_views_count, item.getArticleBO().getViews());
        // linkUrl is final because the click callbacks below capture it.
        final String linkUrl = item.getArticleBO().getLinkUrl();
        String title = item.getArticleBO().getTitle();
        // The title view has three outcomes: a non-empty title is shown, and when linkUrl also
        // passes Utils.isUrl a tappable label is appended; an empty title with a valid link shows
        // only the label; with neither, the view is hidden.
        if (!Utils.isEmpty(title)) {
            helper.setGone(R.id.tv_item_dynamic_list_title, true);
            helper.setText(R.id.tv_item_dynamic_list_title, title);
            if(Utils.isUrl(linkUrl)){
                // The label is appended after a space, and the same label string is passed to
                // StringFormatUtil with the orange color. Tapping it through the registered
                // IClickableSpan opens WebViewActivity with the link under the "url" extra.
                StringFormatUtil stringFormatUtil2 = new StringFormatUtil(mContext, String.format("%s %s", title, "全文"), "全文", R.color.colorOrangeHone).fillColor();
                TextView tv_title = helper.getView(R.id.tv_item_dynamic_list_title);
                tv_title.setText(stringFormatUtil2.getResult());
                // LinkMovementMethod is what lets the span inside the text receive taps; without
                // it the label would render but not respond.
                tv_title.setMovementMethod(LinkMovementMethod.getInstance());
                stringFormatUtil2.setiClickableSpan(new IClickableSpan() {
                    @Override
                    public void onclick() {
                        Intent intent = new Intent();
                        intent.setClass(mContext, WebViewActivity.class);
                        intent.putExtra("url",  linkUrl);
                        mContext.startActivity(intent);
                    }
                });
            }

        }else{
            if(Utils.isUrl(linkUrl)) {
                helper.setGone(R.id.tv_item_dynamic_list_title, true);
                if(Utils.isUrl(linkUrl)){
                    // With no title the format yields a leading space followed by the label, so
                    // the view shows only the tappable label.
                    StringFormatUtil stringFormatUtil2 = new StringFormatUtil(mContext, String.format("%s %s", "", "全文"), "全文", R.color.colorOrangeHone).fillColor();
                    TextView tv_title = helper.getView(R.id.tv_item_dynamic_list_title);
                    tv_title.setText(stringFormatUtil2.getResult());
                    tv_title.setMovementMethod(LinkMovementMethod.getInstance());
                    stringFormatUtil2.setiClickableSpan(new IClickableSpan() {
                        @Override
                        public void onclick() {
                            Intent intent = new Intent();
                            intent.setClass(mContext, WebViewActivity.class);
                            intent.putExtra("url",  linkUrl);
                            mContext.startActivity(intent);
                        }
                    });
                }

            }else {
                helper.setGone(R.id.tv_item_dynamic_list_title, false);
            }
        }




        /**
         * 点赞
         */
        LinearLayout linearLayout = helper.getView(R.id.ll_item_dynamic_list_photo_container);
        // Liker avatar views are rebuilt on every bind. Clearing first is needed because the
        // holder may be recycled and would otherwise stack the previous post's avatars in the
        // strip.
        linearLayout.removeAllViews();
        List<LikeBean> likeList = item.getLikeList();
        // A null or empty like list makes the strip invisible rather than gone, so it keeps its
        // space in the layout.
        if(!Utils.isEmpty(likeList) && likeList.size() != 0){
            helper.setVisible(R.id.ll_item_dynamic_list_photo_container,true);
            for(LikeBean likeBean : likeList){
                // Each liker gets its own inflated view with a round image; an avatar value that
                // is not a URL loads the default head image instead.
                View view = mLayoutInflater.inflate(R.layout.fragment_home_list_comment_image,null);
                CircleImageView circle_img = (CircleImageView)view.findViewById(R.id.image);
        
                if(Utils.isUrl(likeBean.getUserHeadimg())){
                    Glide.with(mContext).load(likeBean.getUserHeadimg()).into(circle_img);
                }else{
                    Glide.with(mContext).load(R.drawable.icon_default_head_img).into(circle_img);
                }
                linearLayout.addView(view);
            }
        }else{
            helper.setVisible(R.id.ll_item_dynamic_list_photo_container,false);
        }

        final LinearLayout ll_comment_container = helper.getView(R.id.ll_item_dynamic_list_comment_container);
        final List<CommentBean> commonList = item.getCommonList();
        // Comment rows are cleared for the same recycling reason as the liker strip.
        ll_comment_container.removeAllViews();
        if (!Utils.isEmpty(commonList) && commonList.size() != 0) {
            // At most two comments are shown: a list of 5 yields rows for indexes 0 and 1, and a
            // list of 1 yields one row.
            for (int i = 0; i < (commonList.size() > 2 ? 2 : commonList.size()); i++) {
                final CommentBean commentBean = commonList.get(i);
                View view = mLayoutInflater.inflate(R.layout.fragment_home_list_commentcontent_item, null);
                TextView tv_commentcontent = (TextView) view.findViewById(R.id.nickname);
                // Each line reads nickname, space-colon, content. A missing nickname is replaced
                // by a fixed placeholder, and that same name string is handed to StringFormatUtil
                // with the orange color.
                String content = String.format("%s :%s", Utils.isEmpty(commentBean.getFromNickname()) ? "未获取到用户昵称" : commentBean.getFromNickname(), commentBean.getContent());
                StringFormatUtil formatUtil = new StringFormatUtil(mContext, content, Utils.isEmpty(commentBean.getFromNickname()) ? "未获取到用户昵称" : commentBean.getFromNickname(), R.color.colorOrangeHone).fillColor();
                tv_commentcontent.setText(Utils.isEmpty(formatUtil.getResult()) ? "" : formatUtil.getResult());
                tv_commentcontent.setMovementMethod(LinkMovementMethod.getInstance());
              
                ll_comment_container.addView(view);
            }
            // The triangle view is shown and hidden together with the comment block, overriding
            // the hide set near the top of convert.
            helper.setGone(R.id.ll_item_dynamic_list_comment_container, true);
            helper.setGone(R.id.triangle, true);
        } else {
            helper.setGone(R.id.ll_item_dynamic_list_comment_container, false);
            helper.setGone(R.id.triangle, false);
        }

        // The media area depends on the view type registered in the constructor; any other type
        // leaves it untouched.
        switch (helper.getItemViewType()) {
            case 1:
                if (Utils.isEmpty(item.getArticleBO().getPhotos())) {
                    helper.setGone(R.id.rv_dynamic_list_photo, false);
                } else {
                    helper.setGone(R.id.rv_dynamic_list_photo, true);
                    RecyclerView recyclerView = helper.getView(R.id.rv_dynamic_list_photo);
                    String photos = item.getArticleBO().getPhotos();
                    // Photos arrive as one comma-separated string: "a.jpg,b.jpg,c.jpg,d.jpg" gives
                    // four cells, laid out three per row in the grid.
                    String[] imgs = photos.split(",");
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

                    // A fresh grid adapter is created on each bind and given the split array
                    // through Arrays.asList, a fixed-size list backed by that array.
                    HomelistImageAdapter homelistImageAdapter = new HomelistImageAdapter(R.layout.fragment_home_list_image_item);
                    recyclerView.setAdapter(homelistImageAdapter);
                    homelistImageAdapter.setNewData(Arrays.asList(imgs));
                    // Touches on the nested grid are forwarded to the row's root view, and the
                    // listener returns that view's result, so gestures on the photos reach the row
                    // itself.
                    recyclerView.setOnTouchListener((view, motionEvent) -> helper.getConvertView().onTouchEvent(motionEvent));
                }
                break;
            case 2:
                JzvdStd jzvdStd = helper
                        .getView(R.id.my_dynamic_video_player);


                // A value that is not a URL sets the player up with an empty source, so a recycled
                // player does not keep the previous post's video.
                if (Utils.isUrl(item.getArticleBO().getVideoUrl())) {
                    jzvdStd.setUp(item.getArticleBO().getVideoUrl(), null);
                } else {
                    jzvdStd.setUp("", null);
                }

                // Without a valid cover image, Glide is asked to load the thumbnail from the video
                // address itself.
                if (Utils.isUrl(item.getArticleBO().getVideoImg())) {
                    Glide.with(mContext).load(item.getArticleBO().getVideoImg()).into(jzvdStd.thumbImageView);
                } else {
                    Glide.with(mContext).load(item.getArticleBO().getVideoUrl()).into(jzvdStd.thumbImageView);
                }
                break;
            case 3:
                // The duration is shown with a trailing mark; an empty duration writes an empty
                // string so that recycled rows are blanked.
                if(!Utils.isEmpty(item.getArticleBO().getAudioDuration())){
                    helper.setText(R.id.tv_play_voice_layout_time,item.getArticleBO().getAudioDuration() + " '");
                }else{
                    helper.setText(R.id.tv_play_voice_layout_time,"");
                }
                // Playback is not started here; the tap is reported as a child click to the
                // adapter's listener.
                helper.addOnClickListener(R.id.ll_play_voice_layout);// 播放语音
                break;
            default:
                break;
        }

        // These child clicks are registered for every item type.
        helper.addOnClickListener(R.id.iv_item_dynamic_list_report_icon);//举报
        helper.addOnClickListener(R.id.tv_item_dynamic_list_likes_count);//点赞
        helper.addOnClickListener(R.id.tv_item_dynamic_list_user_level);
    }
}
