/*
 * Binds a two-type recycler list for a topic detail screen. A FIRST row is the header: it shows
 * the topic's title, content and participation counts, plus an optional banner of ad entries with
 * a caption. Each SECOND row is an article: it shows the author, counters, like state, video or
 * voice block, photo grid, liker avatars and up to two comments. The pos value fixed at
 * construction picks today's or past wording and whether the join button shows. Taps the host must
 * handle are registered as child clicks, while banner and "全文" taps open WebViewActivity
 * themselves with a "url" extra.
 */
package com.zenrara.ijintui.jointdevelopment.topic.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.adapter.HomelistImageAdapter;
import com.zenrara.ijintui.jointdevelopment.home.model.GlideImageLoader;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItemCommonList;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItemLikeList;
import com.zenrara.ijintui.jointdevelopment.home.view.WebViewActivity;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.TopicDetailItem;
import com.zenrara.ijintui.jointdevelopment.utils.IClickableSpan;
import com.zenrara.ijintui.jointdevelopment.utils.StringFormatUtil;
import com.zenrara.ijintui.jointdevelopment.utils.TimeUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TopicDetailAdapter extends BaseMultiItemQuickAdapter<TopicDetailItem, BaseViewHolder> {

    /**
     * Only pos == 1 is tested for the participation line, so any value other than 1 gets the past
     * wording there. A value other than 1 or 2 also leaves the header label and the join button as
     * the recycled holder had them.
     */
    private int pos;//1今日话题2往期话题

    /**
     * The raw list must hold TopicDetailItem elements whose item type is FIRST or SECOND, and each
     * type is mapped to its layout here. Article rows reuse the home list layout, so the view ids
     * read in the SECOND branch come from fragment_home_list.
     */
    public TopicDetailAdapter(List data, int pos) {
        super(data);
        this.pos=pos;
        addItemType(TopicDetailItem.FIRST, R.layout.activity_topic_detail_first);
        addItemType(TopicDetailItem.SECOND, R.layout.fragment_home_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDetailItem item) {
        // The view type chosen here is the one registered for the item in the constructor, so the
        // ids each branch reads exist only in that branch's layout.
        switch (helper.getItemViewType()) {
            case TopicDetailItem.FIRST:
                switch (pos){
                    case 1:
                        // In BaseViewHolder, setGone(id, true) makes the view VISIBLE and false
                        // makes it GONE. So today's topic shows the join button and past topics
                        // hide it.
                        helper.setGone(R.id.joinin, true);
                        helper.setText(R.id.tv_topic_text,"今日话题");
                        break;
                    case 2:
                        helper.setGone(R.id.joinin, false);
                        helper.setText(R.id.tv_topic_text,"往期话题");
                        break;
                }
                // These three views are hidden on every bind. Only first_link and first are turned
                // back on, and only when a banner list exists, so a recycled header never keeps a
                // stale banner block.
                helper.setGone(R.id.itemGo, false);
                helper.setGone(R.id.first_link, false);
                helper.setGone(R.id.first, false);
                // When the topic entity is null these text views are not touched and keep whatever
                // the recycled holder showed.
                if (item.getTopicResponseListTopicEntity() != null) {
                    if (pos==1){
                        // The join count is passed both inside the formatted sentence and as the
                        // segment to colour with colorOrangeHone. For joins "12" the text reads
                        // "今日参与：12 人" with "12" coloured.
                        helper.setText(R.id.nowCount, new StringFormatUtil(mContext,
                                String.format("今日参与：%s 人", item.getTopicResponseListTopicEntity().getJoins()),
                                item.getTopicResponseListTopicEntity().getJoins(), R.color.colorOrangeHone).fillColor().getResult());
                    }else {
                        helper.setText(R.id.nowCount, new StringFormatUtil(mContext,
                                String.format("往期参与：%s 人", item.getTopicResponseListTopicEntity().getJoins()),
                                item.getTopicResponseListTopicEntity().getJoins(), R.color.colorOrangeHone).fillColor().getResult());
                    }
                    helper.setText(R.id.title, item.getTopicResponseListTopicEntity().getTitle());
                    // The same pattern is used for the running total. A totalJoin of "340" gives
                    // "累计参与：340 人" with "340" coloured.
                    helper.setText(R.id.totalCount,new StringFormatUtil(mContext,
                            String.format("累计参与：%s 人", item.getTopicResponseListTopicEntity().getTotalJoin()),
                            item.getTopicResponseListTopicEntity().getTotalJoin(), R.color.colorOrangeHone).fillColor().getResult());
                    helper.setText(R.id.content, item.getTopicResponseListTopicEntity().getContent());
                }
                // The banner is bound only for a list with at least one entry, since the caption
                // below reads entry 0.
                if (item.getListItems() != null && !item.getListItems().isEmpty()) {
                    helper.setGone(R.id.first_link, true);
                    helper.setGone(R.id.first, true);
                    // The banner view is forced visible each time a list exists. Without that, a
                    // holder that had it hidden would stay hidden.
                    Banner banner = helper.getView(R.id.banar);
                    banner.setVisibility(View.VISIBLE);
                    banner.setBannerStyle(0);
                    banner.setImageLoader(new GlideImageLoader());
                    List<String> images = new ArrayList<>();
                    List<String> title = new ArrayList<>();
                    // Images are collected in list order, so a banner page position is also an
                    // index into getListItems(). The click listener below relies on that.
                    for (AdListItem bannerItem : item.getListItems()) {
                        images.add(bannerItem.getImageUrl());
                        title.add(bannerItem.getTitle());
                    }
                    banner.setImages(images);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            // The position comes from the banner and indexes the same list the
                            // images were built from, so it points to the tapped entry.
                            intent.putExtra("url", item.getListItems().get(position).getLinkUrl());
                            mContext.startActivity(intent);
                        }
                    });
                    banner.setBannerAnimation(Transformer.DepthPage);
                    banner.isAutoPlay(false);
                    banner.setDelayTime(3000);
                    // start() is called only after the image loader, images, listener and
                    // animation are configured, so the banner renders with them.
                    banner.start();
                    // The caption always uses entry 0, whatever banner page is showing.
                    final String linkUrl = item.getListItems().get(0).getLinkUrl();
                    if (!Utils.isEmpty(linkUrl)) {
                        // With a link, the caption is the title followed by " 全文", and "全文" is
                        // coloured. For title "A" the text is "A 全文".
                        StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext, String.format("%s 全文", item.getListItems().get(0).getTitle()), "全文", R.color.colorOrangeHone).fillColor();
                        TextView textView = helper.getView(R.id.text);
                        textView.setText(stringFormatUtil.getResult());
                        // LinkMovementMethod lets the TextView deliver taps to spans in its text.
                        // Without it, the span's onclick would never run.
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
                    } else {
                        // Without a link, the bare title is shown with no "全文" suffix and no click
                        // handling.
                        helper.setText(R.id.text, item.getListItems().get(0).getTitle());
                    }
                }
                // The join click is registered even for past topics, where the button is hidden,
                // so the host's child-click handler only sees it when the button is visible.
                helper.addOnClickListener(R.id.joinin);
                break;
            case TopicDetailItem.SECOND://话题详情列表
                // When the article response is null, nothing in the row is rebound; only the click
                // ids at the end are registered.
                if (item.getArticleTopListItemResponse() != null) {
                    TextView likeView = helper.getView(R.id.likes);
                    helper.setText(R.id.likes, item.getArticleTopListItemResponse().getArticleBO().getLikes());
                    // An isZan value of 1 selects the liked icon and colour, and any other value
                    // the unliked pair. Both branches set icon and colour so a recycled row never
                    // keeps the previous state.
                    if (item.getArticleTopListItemResponse().getIsZan() == 1) {//1表示已经点赞
                        likeView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_list_fabulous, 0, 0, 0);
                        likeView.setTextColor(mContext.getResources().getColor(R.color.like_text_color));
                    } else {
                        //这里设置为未点赞的drawable图片
                        likeView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dynamic_zan, 0, 0, 0);
                        likeView.setTextColor(mContext.getResources().getColor(R.color.un_like_text_color));
                    }
                    helper.setText(R.id.comments, item.getArticleTopListItemResponse().getArticleBO().getComments());
                    helper.setText(R.id.views, item.getArticleTopListItemResponse().getArticleBO().getViews());
                    helper.setText(R.id.nickname,item.getArticleTopListItemResponse()
                            .getArticleBO().getNickname());
                    helper.setText(R.id.level, String.format("%s级铁友",item.getArticleTopListItemResponse()
                            .getArticleBO().getLevel()));
                    helper.setText(R.id.stationName,item.getArticleTopListItemResponse()
                            .getArticleBO().getStationName());
                    // The avatar URL is loaded only if Utils.isUrl accepts it; otherwise the
                    // default head drawable is loaded into the same view.
                    Glide.with(mContext).load(Utils.isUrl(item.getArticleTopListItemResponse()
                            .getArticleBO().getUserHeadimg()) ? item.getArticleTopListItemResponse()
                            .getArticleBO().getUserHeadimg() : R.drawable.icon_default_head_img).into((ImageView) helper.getView(R.id.photo_image));
                    // The publish time is turned into display text by TimeUtil.setTimeByNow before
                    // being set.
                    helper.setText(R.id.time, TimeUtil.setTimeByNow(item.getArticleTopListItemResponse().getArticleBO().getPublishTime()));
                    // With an empty link the plain title is shown. Otherwise the title gets the "
                    // 全文" suffix with a span that opens the article's link in WebViewActivity.
                    if (TextUtils.isEmpty(item.getArticleTopListItemResponse().getArticleBO().getLinkUrl())) {
                        helper.setText(R.id.title, item.getArticleTopListItemResponse().getArticleBO().getTitle());
                    } else {
                        StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext,
                                String.format("%s 全文", item.getArticleTopListItemResponse().getArticleBO().getTitle()), "全文", R.color.colorOrangeHone).fillColor();
                        TextView textView = helper.getView(R.id.title);
                        textView.setText(stringFormatUtil.getResult());
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        final String url = item.getArticleTopListItemResponse().getArticleBO().getLinkUrl();
                        stringFormatUtil.setiClickableSpan(new IClickableSpan() {
                            @Override
                            public void onclick() {
                                Intent intent = new Intent();
                                intent.setClass(mContext, WebViewActivity.class);
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                            }
                        });
                    }

                    // The title view is hidden only when both title and link are empty. A link
                    // alone keeps it shown, because the "全文" text is still clickable.
                    if (TextUtils.isEmpty(item.getArticleTopListItemResponse().getArticleBO().getTitle()) && TextUtils.isEmpty(item.getArticleTopListItemResponse().getArticleBO().getLinkUrl())) {
                        helper.setGone(R.id.title, false);
                    } else {
                        helper.setGone(R.id.title, true);
                    }

                    // "1" hides both video and voice, "2" shows video and "3" shows voice; any
                    // other type hides both, whatever the recycled holder had.
                    helper.setGone(R.id.video_player_linear, false);
                    helper.setGone(R.id.ll_my_dynamic_voice_item, false);
                    if (item.getArticleTopListItemResponse().getArticleBO() != null && !TextUtils.isEmpty(item.getArticleTopListItemResponse().getArticleBO().getArticleType())) {
                        if (item.getArticleTopListItemResponse().getArticleBO().getArticleType().equals("1")) {
                            helper.setGone(R.id.video_player_linear, false);
                            helper.setGone(R.id.ll_my_dynamic_voice_item, false);
                        } else if (item.getArticleTopListItemResponse().getArticleBO().getArticleType().equals("2")) {
                            helper.setGone(R.id.video_player_linear, true);
                            helper.setGone(R.id.ll_my_dynamic_voice_item, false);
                            // For type "2" the video block's visibility finally depends on the
                            // URL. A URL that Utils.isUrl accepts is set on the player with a null
                            // title, and a URL it rejects hides the block again.
                            JzvdStd jzvdStd = helper.getView(R.id.my_dynamic_video_player);
                            if (Utils.isUrl(item.getArticleTopListItemResponse().getArticleBO().getVideoUrl())) {
                                helper.setGone(R.id.video_player_linear, true);
                                jzvdStd.setUp(item.getArticleTopListItemResponse().getArticleBO().getVideoUrl(), null, 0);
                            } else {
                                helper.setGone(R.id.video_player_linear, false);
                            }
                            // The same video URL is also loaded by Glide as the player's
                            // thumbnail, and only when it passes the same isUrl check.
                            if (Utils.isUrl(item.getArticleTopListItemResponse().getArticleBO().getVideoUrl())) {
                                Glide.with(mContext).load(item.getArticleTopListItemResponse().getArticleBO().getVideoUrl()).into(jzvdStd.thumbImageView);
                            }
                        } else if (item.getArticleTopListItemResponse().getArticleBO().getArticleType().equals("3")) {
                            helper.setGone(R.id.video_player_linear, false);
                            helper.setGone(R.id.ll_my_dynamic_voice_item, true);
                        }
                    }
                    // The voice play button is registered on every bind, whatever the article
                    // type, so the host decides what a tap on a hidden voice block means.
                    helper.addOnClickListener(R.id.ll_my_dynamic_play_voice_item);
                    RecyclerView imageRecyview = helper.getView(R.id.image_recyview);
                    // Photos arrive as one comma-separated string. It is split into a three-column
                    // grid, with a new HomelistImageAdapter on each bind. For "a.jpg,b.jpg," split
                    // drops the trailing empty piece and yields two cells.
                    if (!TextUtils.isEmpty(item.getArticleTopListItemResponse().getArticleBO().getPhotos())) {
                        imageRecyview.setVisibility(View.VISIBLE);
                        imageRecyview.setLayoutManager(new GridLayoutManager(mContext, 3));
                        HomelistImageAdapter homelistImageAdapter = new HomelistImageAdapter(R.layout.fragment_home_list_image_item);
                        imageRecyview.setAdapter(homelistImageAdapter);
                        String[] imageStr = item.getArticleTopListItemResponse().getArticleBO().getPhotos().split("\\,");
                        List<String> imageList = Arrays.asList(imageStr);
                        homelistImageAdapter.setNewData(imageList);
                    } else {
                        // An empty photo string hides the grid, so a recycled row's old images do
                        // not show.
                        imageRecyview.setVisibility(View.GONE);
                    }

                    LinearLayout likeLinear = helper.getView(R.id.home_list_comment_linear);
                    // The container is cleared before adding, so a recycled row does not pile
                    // avatars on top of the previous article's.
                    likeLinear.removeAllViews();
                    View view;
                    if (item.getArticleTopListItemResponse().getLikeList() != null && item.getArticleTopListItemResponse().getLikeList().size() > 0) {
                        for (ArticleTopListItemLikeList likeListItem :
                                item.getArticleTopListItemResponse().getLikeList()) {
                            // The avatar view is inflated with a null parent, so the root's XML
                            // layout params are not applied before it is added.
                            view = mLayoutInflater.inflate(R.layout.fragment_home_list_comment_image, null);
                            CircleImageView image = view.findViewById(R.id.image);
                            Glide.with(mContext).load(likeListItem.getUserHeadimg()).into(image);
                            likeLinear.addView(view);
                        }
                    }

                    LinearLayout commentLinear = helper.getView(R.id.comment_content);
                    commentLinear.removeAllViews();
                    // The list returned by getCommonList() is expected to be non-null here,
                    // because size() is called on it directly.
                    if ((item.getArticleTopListItemResponse() != null) && (item.getArticleTopListItemResponse().getCommonList().size() > 0)) {
                        int Length = item.getArticleTopListItemResponse().getCommonList().size();
                        // At most two comments are shown. Five comments render two rows, and one
                        // comment renders one.
                        Length = Length > 2 ? 2 : Length;
                        for (int i = 0; i < Length; i++) {
                            ArticleTopListItemCommonList articleTopListCommonListItem = item.getArticleTopListItemResponse().getCommonList().get(i);
                            commentLinear.setVisibility(View.VISIBLE);
                            helper.setGone(R.id.triangle, true);
                            View commentContent = mLayoutInflater.inflate(R.layout.fragment_home_list_commentcontent_item, null);
                            TextView nickname = commentContent.findViewById(R.id.nickname);
                            // Each row reads "nickname :content", and the nickname segment is
                            // coloured through StringFormatUtil.
                            String comment = String.format("%s :%s", articleTopListCommonListItem.getFromNickname(), articleTopListCommonListItem.getContent());
                            StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext, comment, articleTopListCommonListItem.getFromNickname(), R.color.colorOrangeHone).fillColor();
                            nickname.setText(stringFormatUtil.getResult());
                            nickname.setMovementMethod(LinkMovementMethod.getInstance());
                            commentLinear.addView(commentContent);
                        }
                    } else {
                        // With no comments, both the container and its triangle pointer are
                        // hidden.
                        commentLinear.setVisibility(View.GONE);
                        helper.setGone(R.id.triangle, false);
                    }
                }
                // These ids are forwarded to the host's item-child-click listener, which decides
                // what each tap does.
                helper.addOnClickListener(R.id.report);
                helper.addOnClickListener(R.id.level);
                helper.addOnClickListener(R.id.stationName);
                helper.addOnClickListener(R.id.photo_image);
                helper.addOnClickListener(R.id.likes);
                break;
        }
    }
}
