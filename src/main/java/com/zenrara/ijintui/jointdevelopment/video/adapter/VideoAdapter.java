/*
 * Fills one video feed row from a VideoBean. It sets the author avatar, name and level, the
 * relative publish time, the station and the title, and adds a tappable "全文" that opens the link
 * in WebViewActivity. It also sets the video player and its cover, the view, comment and like
 * counts, the avatars of users who liked the item, and up to two comment previews. Rows are
 * recycled, so each section either fills its views or hides them. Taps on the report icon, like
 * count, station, level and avatar are only registered here as child-view clicks, and the
 * adapter's owner handles them by view id.
 */
package com.zenrara.ijintui.jointdevelopment.video.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.view.WebViewActivity;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.CommentBean;
import com.zenrara.ijintui.jointdevelopment.utils.IClickableSpan;
import com.zenrara.ijintui.jointdevelopment.utils.StringFormatUtil;
import com.zenrara.ijintui.jointdevelopment.utils.TimeUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.zenrara.ijintui.jointdevelopment.video.model.entity.LikeBean;
import com.zenrara.ijintui.jointdevelopment.video.model.entity.VideoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * convert assumes the layout passed as layoutResId contains every view id it looks up.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    public VideoAdapter(int layoutResId, @Nullable List<VideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoBean item) {
        // A headimg value that fails Utils.isUrl loads the bundled default head image instead.
        // Because of this, a recycled row never keeps the previous user's photo.
        if (Utils.isUrl(item.getArticleBO().getUserHeadimg())) {
            Glide.with(mContext)
                    .load(item.getArticleBO().getUserHeadimg())
                    .into((CircleImageView) helper.getView(R.id.civ_video_user_photo));
        } else {
            Glide.with(mContext)
                    .load(R.drawable.icon_default_head_img)
                    .into((CircleImageView) helper.getView(R.id.civ_video_user_photo));
        }

        // The nickname is preferred, and the user name is shown only when the nickname is empty.
        if (!Utils.isEmpty(item.getArticleBO().getNickname())) {
            helper.setText(R.id.tv_video_nickname, item.getArticleBO().getNickname());
        } else {
            helper.setText(R.id.tv_video_nickname, item.getArticleBO().getUserName());
        }

        // The level gets "级铁友" appended, so level "3" shows "3级铁友". An empty level falls back to
        // "1级铁友".
        if (!Utils.isEmpty(item.getArticleBO().getLevel())) {
            helper.setText(R.id.tv_video_user_level, item.getArticleBO().getLevel()+"级铁友");
        } else {
            helper.setText(R.id.tv_video_user_level, "1级铁友");
        }

        // TimeUtil formats the publish time relative to the current time.
        helper.setText(R.id.tv_video_time,
                TimeUtil.setTimeByNow(item.getArticleBO().getPublishTime()));

        helper.setText(R.id.tv_video_station_name,
                item.getArticleBO().getStationName());

        // linkUrl is final because the anonymous click callbacks below capture it.
        final String linkUrl = item.getArticleBO().getLinkUrl();

        // A non-empty title is always shown. The "全文" suffix is added only when linkUrl passes
        // Utils.isUrl; otherwise the plain title set on the next lines stays.
        if (!Utils.isEmpty(item.getArticleBO().getTitle())) {
            // In BaseQuickAdapter, setGone(id, true) makes the view VISIBLE and false makes it
            // GONE.
            helper.setGone(R.id.tv_video_title, true);
            helper.setText(R.id.tv_video_title, item.getArticleBO().getTitle());

            if (Utils.isUrl(linkUrl)) {
                // Builds the text "title 全文" and colours the "全文" part with colorOrangeHone, so
                // title "Hello" becomes "Hello 全文".
                StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext,
                        String.format("%s %s", item.getArticleBO().getTitle(), "全文"),
                        "全文",
                        R.color.colorOrangeHone).fillColor();

                TextView tvLink = (TextView) helper.getView(R.id.tv_video_title);
                tvLink.setText(stringFormatUtil.getResult());
                // Without LinkMovementMethod, the clickable span in the text would not receive
                // taps.
                tvLink.setMovementMethod(LinkMovementMethod.getInstance());

                // Tapping "全文" starts WebViewActivity with the link under the extra key "url".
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
            if (Utils.isUrl(linkUrl)) { // 有链接而没有标题文案的情况，就用空的文本和全文这两个字
                helper.setGone(R.id.tv_video_title, true);

                if (Utils.isUrl(linkUrl)) {
                    // With no title, the format yields " 全文" (a leading space followed by the link
                    // word).
                    StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext,
                            String.format("%s %s", "", "全文"),
                            "全文",
                            R.color.colorOrangeHone).fillColor();

                    TextView tvLink = (TextView) helper.getView(R.id.tv_video_title);
                    tvLink.setText(stringFormatUtil.getResult());
                    tvLink.setMovementMethod(LinkMovementMethod.getInstance());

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
                // With neither a title nor a link, the whole title view is removed from the
                // layout.
                helper.setGone(R.id.tv_video_title, false);
            }
        }

        JzvdStd video = helper.getView(R.id.video_player_video);
        if (Utils.isUrl(item.getArticleBO().getVideoUrl())) {
            helper.setGone(R.id.video_player_video, true);
            // The player is given the video URL with a null title.
            video.setUp(item.getArticleBO().getVideoUrl(), null, 0);

            // Without a cover image URL, the video URL itself is handed to Glide for the
            // thumbnail.
            if (Utils.isUrl(item.getArticleBO().getVideoImg())) {
                Glide.with(mContext)
                        .load(item.getArticleBO().getVideoImg())
                        .into(video.thumbImageView);
            } else {
                Glide.with(mContext)
                        .load(item.getArticleBO().getVideoUrl())
                        .into(video.thumbImageView);
            }
        } else {
            // Hides the player so a recycled row does not keep the previous item's video and cover.
            helper.setGone(R.id.video_player_video, false);
        }

        // View and comment counts are strings, and each is written only when it is non-empty.
        if (!Utils.isEmpty(item.getArticleBO().getViews())) {
            helper.setText(R.id.tv_video_views_count, item.getArticleBO().getViews());
        }

        if (!Utils.isEmpty(item.getArticleBO().getComments())) {
            helper.setText(R.id.tv_video_comments_count, item.getArticleBO().getComments());
        }

        TextView tvLikeCount = (TextView) helper.getView(R.id.tv_video_likes_count);
        // Only isZan == 1 gets the liked icon and like_text_color; every other value gets the
        // not-liked icon and colour.
        if (item.getIsZan() == 1) {
            tvLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_list_fabulous,
                    0, 0, 0);

            tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.like_text_color));
        } else {
            tvLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dynamic_zan,
                    0, 0, 0);
            tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.un_like_text_color));
        }


        if (!Utils.isEmpty(item.getArticleBO().getLikes())) {
            tvLikeCount.setText(item.getArticleBO().getLikes());
        }

        LinearLayout likeContainer = (LinearLayout) helper.getView(R.id.ll_video_photo_container);
        // The row may be recycled, so the old avatars are cleared first; otherwise the new ones
        // would be appended after the previous item's.
        likeContainer.removeAllViews();
        final List<LikeBean> admin = item.getLikeList();
        // The container shows only with at least one like. setVisible(false) makes it INVISIBLE,
        // so its space stays, unlike the comment block, which uses setGone.
        if (!Utils.isEmpty(admin) && admin.size() != 0) {
            helper.setVisible(R.id.ll_video_photo_container, true);
            for (LikeBean like : admin) {
                // The view is inflated with a null parent, so the layout params of the item XML
                // root are dropped, and addView gives it default LinearLayout params.
                View imageChild = mLayoutInflater.inflate(R.layout.fragment_home_list_comment_image, null);
                CircleImageView imageView = (CircleImageView) imageChild.findViewById(R.id.image);


                if (Utils.isUrl(like.getUserHeadimg())) {
                    Glide.with(mContext)
                            .load(like.getUserHeadimg())
                            .into(imageView);
                } else {
                    Glide.with(mContext)
                            .load(R.drawable.icon_default_head_img)
                            .into(imageView);
                }

                likeContainer.addView(imageChild);
            }
        } else {
            helper.setVisible(R.id.ll_video_photo_container, false);
        }

        // Like the like avatars, the comment rows are rebuilt from scratch on every bind.
        LinearLayout commonContainer = (LinearLayout) helper.getView(R.id.ll_video_comment_container);
        List<CommentBean> common = item.getCommonList();
        commonContainer.removeAllViews();
        if (!Utils.isEmpty(common) && common.size() != 0) {
            // At most two comments are previewed: five comments give two rows, and one comment
            // gives one row.
            int commentSize = common.size() > 2 ? 2 : common.size();
            for (int i = 0; i < commentSize; i++) {
                final CommentBean comment = common.get(i);
                View commentChild = mLayoutInflater.inflate(R.layout.fragment_home_list_commentcontent_item, null);
                TextView commentText = (TextView) commentChild.findViewById(R.id.nickname);

                // Each line reads "nickname :content", for example "nick :hello". A missing
                // nickname is replaced with the placeholder "未获取到用户昵称".
                String format = String.format("%s :%s",
                        Utils.isEmpty(comment.getFromNickname()) ? "未获取到用户昵称" : comment.getFromNickname(),
                        comment.getContent());
                // The same nickname or placeholder string is passed as the part to colour, so the
                // name prefix is highlighted.
                StringFormatUtil util = new StringFormatUtil(
                        mContext,
                        format,
                        Utils.isEmpty(comment.getFromNickname()) ? "未获取到用户昵称" : comment.getFromNickname(),
                        R.color.colorOrangeHone).fillColor();
                commentText.setText(util.getResult());
                commentText.setMovementMethod(LinkMovementMethod.getInstance());
                commonContainer.addView(commentChild);
            }

            // The triangle is shown or hidden together with the comment block.
            helper.setGone(R.id.ll_video_comment_container, true);
            helper.setGone(R.id.triangle, true);
        } else {
            helper.setGone(R.id.ll_video_comment_container, false);
            helper.setGone(R.id.triangle, false);
        }

        // These ids are delivered to BaseQuickAdapter's item-child click listener, which tells
        // them apart by view id.
        helper.addOnClickListener(R.id.iv_video_report_icon);
        helper.addOnClickListener(R.id.tv_video_likes_count);
        helper.addOnClickListener(R.id.tv_video_station_name);
        helper.addOnClickListener(R.id.tv_video_user_level);
        helper.addOnClickListener(R.id.civ_video_user_photo);
    }
}
