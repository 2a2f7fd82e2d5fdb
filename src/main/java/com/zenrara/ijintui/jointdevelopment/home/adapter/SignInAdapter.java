/*
 * Binds a sign-in page list with two row types: a header row and article post rows. The header
 * shows an auto-playing ad banner and a caption from the first ad, with an optional tappable "全文"
 * link. It also shows today's and total participant counts, and five progress bars filled from
 * sign-item rates matched by name. Post rows show the author, counts, like state, publish time, a
 * title that may carry a link, a video or voice area chosen by article type, a three-column photo
 * grid, liker avatars and up to two comments. Links open WebViewActivity with a "url" extra; other
 * taps are registered as child clicks for the adapter's listener.
 */
package com.zenrara.ijintui.jointdevelopment.home.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.model.GlideImageLoader;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItemCommonList;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItemLikeList;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.SignCashSignItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.SignInItem;
import com.zenrara.ijintui.jointdevelopment.home.view.WebViewActivity;
import com.zenrara.ijintui.jointdevelopment.utils.IClickableSpan;
import com.zenrara.ijintui.jointdevelopment.utils.StringFormatUtil;
import com.zenrara.ijintui.jointdevelopment.utils.TimeUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SignInAdapter extends BaseMultiItemQuickAdapter<SignInItem, BaseViewHolder> {

    /**
     * Maps BANNEAR to the sign-in banner layout and SECOND to the home list post layout. Each
     * branch of convert looks up view ids from its own layout.
     */
    public SignInAdapter(List<SignInItem> data) {
        super(data);
        addItemType(SignInItem.BANNEAR, R.layout.activity_sign_in_bannar);//banner
        addItemType(SignInItem.SECOND, R.layout.fragment_home_list);// 帖子
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInItem item) {
        switch (helper.getItemViewType()) {
            case SignInItem.BANNEAR:
                Banner banner = helper.getView(R.id.banar);
                // An empty list hides the banner here as well as a null one. Because of this, the
                // get(0) calls further down always find an element.
                if (item.getListItems() == null || item.getListItems().size() == 0) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    // The banner is configured to draw no indicator.
                    banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
                    banner.setImageLoader(new GlideImageLoader());
                    List<String> imgList = new ArrayList<String>();
                    List<String> titleList = new ArrayList<String>();
                    for (AdListItem listItem : item.getListItems()) {
                        imgList.add(listItem.getImageUrl());
                        titleList.add(listItem.getTitle());
                    }
                    banner.setImages(imgList);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("url", item.getListItems().get(position).getLinkUrl());
                            mContext.startActivity(intent);
                        }
                    });
                    banner.setBannerAnimation(Transformer.DepthPage);
                    // Pages advance on their own every 3000 ms.
                    banner.isAutoPlay(true);
                    banner.setDelayTime(3000);
                    banner.start();
                    // The caption under the banner always describes the first ad, whichever page
                    // is currently shown.
                    final String linkUrl = item.getListItems().get(0).getLinkUrl();
                    if (!Utils.isEmpty(linkUrl)) {
                        // When a link exists, a title such as "A" becomes "A 全文", with "全文" tinted
                        // orange and clickable. LinkMovementMethod is set so that the TextView
                        // passes touches on to the span.
                        StringFormatUtil text = new StringFormatUtil(mContext, String.format("%s 全文", item.getListItems().get(0).getTitle()), "全文", R.color.colorOrangeHone);
                        text.fillColor();
                        TextView textView = helper.getView(R.id.text);
                        textView.setText(text.getResult());
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        // The listener uses the final linkUrl copy, so a tap opens the link read
                        // when the row was bound.
                        text.setiClickableSpan(new IClickableSpan() {
                            @Override
                            public void onclick() {
                                Intent intent = new Intent();
                                intent.setClass(mContext, WebViewActivity.class);
                                intent.putExtra("url", linkUrl);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        // Without a link, the first ad's title is shown plainly with no tinted
                        // suffix.
                        helper.setText(R.id.text, item.getListItems().get(0).getTitle());
                    }
                }
                if (item.getSignCashResponse() != null) {
                    // Each count appears in its sentence and is passed again to be highlighted.
                    // For example, 8 gives "今日参与：8 人" with the 8 tinted.
                    StringFormatUtil stringFormatUtilNow = new StringFormatUtil(mContext, String.format("今日参与：%s 人", item.getSignCashResponse().getNowCount()), item.getSignCashResponse().getNowCount(), R.color.colorOrangeHone);
                    stringFormatUtilNow.fillColor();
                    ((TextView) helper.getView(R.id.nowCount)).setText(stringFormatUtilNow.getResult());
                    StringFormatUtil stringFormatUtilTotal = new StringFormatUtil(mContext, String.format("累计参与：%s 人", item.getSignCashResponse().getTotalCount()), item.getSignCashResponse().getTotalCount(), R.color.colorOrangeHone);
                    stringFormatUtilTotal.fillColor();
                    ((TextView) helper.getView(R.id.totalCount)).setText(stringFormatUtilTotal.getResult());

                    ProgressBar itemCheckProgress1 = helper.getView(R.id.itemCheckProgress1);
                    ProgressBar itemCheckProgress2 = helper.getView(R.id.itemCheckProgress2);
                    ProgressBar itemCheckProgress3 = helper.getView(R.id.itemCheckProgress3);
                    ProgressBar itemCheckProgress4 = helper.getView(R.id.itemCheckProgress4);
                    ProgressBar itemCheckProgress5 = helper.getView(R.id.itemCheckProgress5);
                    // Each sign item is matched to one of five fixed bars by its exact Chinese
                    // name, and names outside those five fall through to default and are ignored.
                    if (item.getSignCashResponse().getSignItems() != null && item.getSignCashResponse().getSignItems().size() > 0) {
                        for (SignCashSignItem signItem : item.getSignCashResponse().getSignItems()) {
                            switch (signItem.getName()) {
                                case "我有座位":
                                    // The bar gets the rate truncated to an int, so 37.8 sets
                                    // progress 37. The label shows the rate unchanged with a
                                    // percent sign: "37.8%".
                                    itemCheckProgress1.setProgress(new Double(signItem.getRate()).intValue());
                                    helper.setText(R.id.itemCheckProgressText1, signItem.getRate() + "%");
                                    break;
                                case "站着前进":
                                    itemCheckProgress2.setProgress(new Double(signItem.getRate()).intValue());
                                    helper.setText(R.id.itemCheckProgressText2, signItem.getRate() + "%");
                                    break;
                                case "没挤上车":
                                    itemCheckProgress3.setProgress(new Double(signItem.getRate()).intValue());
                                    helper.setText(R.id.itemCheckProgressText3, signItem.getRate() + "%");
                                    break;
                                case "挤成照片":
                                    itemCheckProgress4.setProgress(new Double(signItem.getRate()).intValue());
                                    helper.setText(R.id.itemCheckProgressText4, signItem.getRate() + "%");
                                    break;
                                case "挤出地球":
                                    itemCheckProgress5.setProgress(new Double(signItem.getRate()).intValue());
                                    helper.setText(R.id.itemCheckProgressText5, signItem.getRate() + "%");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                // These child clicks are registered even when the sign-cash response is null, so
                // the check-in options and the go button always report taps.
                helper.addOnClickListener(R.id.itemCheckIn1);
                helper.addOnClickListener(R.id.itemCheckIn2);
                helper.addOnClickListener(R.id.itemCheckIn3);
                helper.addOnClickListener(R.id.itemCheckIn4);
                helper.addOnClickListener(R.id.itemCheckIn5);
                helper.addOnClickListener(R.id.itemGo);
                break;
            case SignInItem.SECOND:
                if (item.getArticleTopListItemResponse() != null) {
                    TextView likes = helper.getView(R.id.likes);
                    helper.setText(R.id.likes, item.getArticleTopListItemResponse().getArticleBO().getLikes());
                    // Icon and text color are both set in each branch, so a recycled row never
                    // mixes liked and unliked styling.
                    if (item.getArticleTopListItemResponse().getIsZan() == 1) {//已赞
                        likes.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_list_fabulous, 0, 0, 0);
                        likes.setTextColor(mContext.getResources().getColor(R.color.like_text_color));
                    } else {
                        likes.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dynamic_zan, 0, 0, 0);
                        likes.setTextColor(mContext.getResources().getColor(R.color.un_like_text_color));
                    }
                    helper.setText(R.id.comments, item.getArticleTopListItemResponse().getArticleBO().getComments());
                    helper.setText(R.id.views, item.getArticleTopListItemResponse().getArticleBO().getViews());
                    helper.setText(R.id.nickname, item.getArticleTopListItemResponse().getArticleBO().getNickname());
                    // The level is placed before "级铁友"; for example, level 3 gives "3级铁友".
                    helper.setText(R.id.level, String.format("%s级铁友", item.getArticleTopListItemResponse().getArticleBO().getLevel()));
                    helper.setText(R.id.stationName, item.getArticleTopListItemResponse().getArticleBO().getStationName());
                    Glide.with(mContext).load(item.getArticleTopListItemResponse().getArticleBO().getUserHeadimg()).into((ImageView) helper.getView(R.id.photo_image));
                    helper.setText(R.id.time, TimeUtil.setTimeByNow(item.getArticleTopListItemResponse().getArticleBO().getPublishTime()));
                    // A post with a link gets the same tinted, clickable "全文" suffix as the banner
                    // caption. Without a link, the title is shown plainly.
                    if (TextUtils.isEmpty(item.getArticleTopListItemResponse().getArticleBO().getLinkUrl())) {
                        helper.setText(R.id.title, item.getArticleTopListItemResponse().getArticleBO().getTitle());
                    } else {
                        StringFormatUtil text = new StringFormatUtil(mContext, String.format("%s 全文", item.getArticleTopListItemResponse().getArticleBO().getTitle()), "全文", R.color.colorOrangeHone);
                        text.fillColor();
                        TextView textView = helper.getView(R.id.title);
                        textView.setText(text.getResult());
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        // The link is copied into a final local, so the click listener opens the
                        // URL read at bind time.
                        final String url = item.getArticleTopListItemResponse().getArticleBO().getLinkUrl();
                        text.setiClickableSpan(new IClickableSpan() {
                            @Override
                            public void onclick() {
                                Intent intent = new Intent();
                                intent.setClass(mContext, WebViewActivity.class);
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                            }
                        });
                    }

                    // The title view is hidden only when both the title and the link are empty. A
                    // link with an empty title still shows " 全文".
                    if (TextUtils.isEmpty(item.getArticleTopListItemResponse().getArticleBO().getTitle()) && TextUtils.isEmpty(item.getArticleTopListItemResponse().getArticleBO().getLinkUrl())) {
                        helper.setGone(R.id.title, false);
                    } else {
                        helper.setGone(R.id.title, true);
                    }
                    // Video and voice areas start hidden, so a holder recycled from a video or
                    // voice post does not keep showing them. The type check below reveals at most
                    // one of the two.
                    helper.setGone(R.id.video_player_linear, false);
                    helper.setGone(R.id.ll_my_dynamic_voice_item, false);
                    if (item.getArticleTopListItemResponse().getArticleBO() != null && !TextUtils.isEmpty(item.getArticleTopListItemResponse().getArticleBO().getArticleType())) {
                        // Type "1" hides video and voice, "2" shows video and "3" shows voice. Any
                        // other type hides both, whatever the recycled holder had.
                        if (item.getArticleTopListItemResponse().getArticleBO().getArticleType().equals("1")) {//文章
                            helper.setGone(R.id.video_player_linear, false);
                            helper.setGone(R.id.ll_my_dynamic_voice_item, false);
                        } else if (item.getArticleTopListItemResponse().getArticleBO().getArticleType().equals("2")) {//视频
                            helper.setGone(R.id.video_player_linear, true);
                            helper.setGone(R.id.ll_my_dynamic_voice_item, false);
                            JzvdStd videoplayer = helper.getView(R.id.my_dynamic_video_player);
                            // The video area stays visible only when Utils.isUrl accepts the video
                            // URL, and only then is the player given that URL.
                            if (Utils.isUrl(item.getArticleTopListItemResponse().getArticleBO().getVideoUrl())) {
                                helper.setGone(R.id.video_player_linear, true);
                                videoplayer.setUp(item.getArticleTopListItemResponse().getArticleBO().getVideoUrl(), null, 0);
                            } else {
                                helper.setGone(R.id.video_player_linear, false);
                            }
                            if (Utils.isUrl(item.getArticleTopListItemResponse().getArticleBO().getVideoUrl())) {
                                // Glide loads the player's thumbnail from the same video URL.
                                Glide.with(mContext).load(item.getArticleTopListItemResponse().getArticleBO().getVideoUrl()).into(videoplayer.thumbImageView);
                            }
                        } else if (item.getArticleTopListItemResponse().getArticleBO().getArticleType().equals("3")) {//语音
                            helper.setGone(R.id.video_player_linear, false);
                            helper.setGone(R.id.ll_my_dynamic_voice_item, true);
                        }
                    }
                    // The voice play control is registered for child clicks whatever the article
                    // type, even while its area is hidden.
                    helper.addOnClickListener(R.id.ll_my_dynamic_play_voice_item);

                    RecyclerView mRecyclerView = helper.getView(R.id.image_recyview);
                    // Photos arrive as one comma-separated string. For example,
                    // "a.jpg,b.jpg,c.jpg,d.jpg" splits into four entries, laid out three per row,
                    // which gives two rows. A new layout manager and image adapter are created on
                    // every bind.
                    if (!TextUtils.isEmpty(item.getArticleTopListItemResponse().getArticleBO().getPhotos())) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

                        HomelistImageAdapter mAdapter = new HomelistImageAdapter(R.layout.fragment_home_list_image_item);
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.setNewData(Arrays.asList(item.getArticleTopListItemResponse().getArticleBO().getPhotos().split("\\,")));
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                    }

                    //点赞
                    LinearLayout linear = (LinearLayout) helper.getView(R.id.home_list_comment_linear);
                    // Liker avatars are added in code, so the container is emptied first.
                    // Otherwise a recycled row would pile up avatars from earlier binds.
                    linear.removeAllViews();
                    if (item.getArticleTopListItemResponse().getLikeList() != null && item.getArticleTopListItemResponse().getLikeList().size() > 0) {
                        for (ArticleTopListItemLikeList likeList : item.getArticleTopListItemResponse().getLikeList()) {
                            // One avatar view is inflated per liker, with no parent, and then
                            // added to the row.
                            View view = mLayoutInflater.inflate(R.layout.fragment_home_list_comment_image, null);
                            CircleImageView imageView = view.findViewById(R.id.image);
                            Glide.with(mContext).load(likeList.getUserHeadimg()).into(imageView);
                            linear.addView(view);
                        }
                    }
                    //评论
                    LinearLayout comment_content = helper.getView(R.id.comment_content);
                    // Emptied for the same reason as the liker row, before comment lines are
                    // added.
                    comment_content.removeAllViews();
                    if (item.getArticleTopListItemResponse() != null && item.getArticleTopListItemResponse().getCommonList().size() > 0) {
                        int count = item.getArticleTopListItemResponse().getCommonList().size();
                        // At most two comments are shown: five comments set count to 2, and one
                        // comment leaves it at 1.
                        if (count > 2)
                            count = 2;
                        for (int i = 0; i < count; i++) {
                            ArticleTopListItemCommonList itemCommonList = item.getArticleTopListItemResponse().getCommonList().get(i);
                            // The container and the triangle marker are made visible again here,
                            // because the else branch may have hidden them in an earlier bind of
                            // this holder.
                            comment_content.setVisibility(View.VISIBLE);
                            helper.setGone(R.id.triangle, true);

                            View viewComment = mLayoutInflater.inflate(R.layout.fragment_home_list_commentcontent_item, null);
                            TextView textView = viewComment.findViewById(R.id.nickname);
                            // Each line reads "nickname :content" with the nickname tinted; for
                            // example, "userA :nice" highlights "userA".
                            String strComment = String.format("%s :%s", itemCommonList.getFromNickname(), itemCommonList.getContent());
                            StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext, strComment, itemCommonList.getFromNickname(), R.color.colorOrangeHone);
                            stringFormatUtil.fillColor();
                            textView.setText(stringFormatUtil.getResult());
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            comment_content.addView(viewComment);
                        }
                    } else {
                        comment_content.setVisibility(View.GONE);
                        helper.setGone(R.id.triangle, false);
                    }
                }

                // These child clicks are registered even when the article response is null, so the
                // report, level, station, photo and like views always report taps.
                helper.addOnClickListener(R.id.report);
                helper.addOnClickListener(R.id.level);
                helper.addOnClickListener(R.id.stationName);
                helper.addOnClickListener(R.id.photo_image);
                helper.addOnClickListener(R.id.likes);
                break;
        }
    }
}
