/*
 * Renders the home feed's mixed rows. Each HomeItem's view type selects one of the layouts
 * registered in the constructor, and convert fills that row as a banner, a user card,
 * recommend/follow tabs, an article card or a stations grid. Article rows share the counter
 * itemIndex, which goes up on each bind with data, and every sixth such bind gets a banner ad
 * built by bindBannerView. Most taps are registered through addOnClickListener for the owner to
 * handle by view id. Title links and station cells start activities directly from here.
 */
package com.zenrara.ijintui.jointdevelopment.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItemCommonList;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItemLikeList;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.HomeItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationListItem;
import com.zenrara.ijintui.jointdevelopment.home.view.MoreStationActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.StationDetailsActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.WebViewActivity;
import com.zenrara.ijintui.jointdevelopment.utils.BannerUtil;
import com.zenrara.ijintui.jointdevelopment.utils.IClickableSpan;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;
import com.zenrara.ijintui.jointdevelopment.utils.StringFormatUtil;
import com.zenrara.ijintui.jointdevelopment.utils.TimeUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeItem, BaseViewHolder> {
    /**
     * Fallback view that is inflated just before each ad request. bindBannerView copies it into a
     * local so that a later failure callback adds the view belonging to its own request.
     */
    private View mNoDataView;
    /**
     * Counts article binds across the whole adapter, not per position, and nothing here resets it.
     * Which rows carry an ad therefore depends on the order in which rows were bound.
     */
    Integer itemIndex = 0;
    /**
     * Placement id for the in-feed ad, which is requested at a 20:3 width-to-height ratio.
     */
    private static final String AD_PLACE_ID_20_3 = "6546019";

    /**
     * Registers the layout for each HomeItem type constant. Every type that appears in the data
     * needs an entry here for its row to be inflated.
     */
    public HomeAdapter(List<HomeItem> data) {
        super(data);
        addItemType(HomeItem.BANNEAR, R.layout.fragment_home_banner);
        addItemType(HomeItem.INDIVIDUAL, R.layout.fragment_home_individual);
        addItemType(HomeItem.TEXT, R.layout.fragment_home_text);
        addItemType(HomeItem.LIST, R.layout.fragment_home_list);
        addItemType(HomeItem.HONEAR, R.layout.fragment_home_honear);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeItem item) {
        // Rows are recycled, so each case sets the visibility and content of the views it uses on
        // every bind instead of relying on the defaults from a fresh inflate.
        switch (helper.getItemViewType()) {
            case HomeItem.BANNEAR:
                Banner banner = helper.getView(R.id.banner);
                // With no ad list the banner is hidden and the method returns, because this case
                // has nothing else to bind.
                if (item.getAdListItems() == null) {
                    banner.setVisibility(View.GONE);
                    return;
                }
                banner.setVisibility(View.VISIBLE);
                BannerUtil.setBanner(banner, item.getAdListItems(), mContext);

                break;
            case HomeItem.INDIVIDUAL:
                if (item.getUserBean() != null) {
                    helper.setText(R.id.home_user_nickname, item.getUserBean().getNickName());

                    // The level badge is hidden when the level is empty or 0. Otherwise it shows
                    // the level followed by 级铁友, so level 5 gives "5级铁友".
                    if (Utils.isEmpty(item.getUserBean().getLevel()) || item.getUserBean().getLevel() == 0) {
                        helper.setGone(R.id.home_user_livetie, false);
                    } else {
                        helper.setGone(R.id.home_user_livetie, true);
                        helper.setText(R.id.home_user_livetie, String.format("%s级铁友", item.getUserBean().getLevel()));
                    }
                    // An empty avatar URL falls back to the default head image, so a recycled row
                    // never keeps a previous user's photo.
                    if (!TextUtils.isEmpty(item.getUserBean().getUserHeadimg())) {
                        Glide.with(mContext)
                                .load(item.getUserBean().getUserHeadimg())
                                .into((ImageView) helper.getView(R.id.photo_image_user));
                    } else {
                        Glide.with(mContext)
                                .load(R.drawable.icon_default_head_img)
                                .into((ImageView) helper.getView(R.id.photo_image_user));
                    }
                    // A user with no nickname and level 0 is shown like a logged-out user, with
                    // only the login prompt visible. This runs after the badge check above, so its
                    // visibility choice wins.
                    if (Utils.isEmpty(item.getUserBean().getNickName()) && item.getUserBean().getLevel() == 0) {
                        helper.setGone(R.id.tv_home_login, true);
                        helper.setGone(R.id.home_user_nickname, false);
                        helper.setGone(R.id.home_user_livetie, false);

                    } else {
                        helper.setGone(R.id.tv_home_login, false);
                        helper.setGone(R.id.home_user_nickname, true);
                        helper.setGone(R.id.home_user_livetie, true);
                    }
                } else {
                    // With no user bean, only the login prompt is shown.
                    helper.setGone(R.id.home_user_nickname, false);
                    helper.setGone(R.id.home_user_livetie, false);
                    helper.setGone(R.id.tv_home_login, true);
                }

                // Child clicks are registered on every bind, whether or not a user is present, so
                // the owner's item-child listener gets them by view id.
                helper.addOnClickListener(R.id.task_relat);
                helper.addOnClickListener(R.id.message_relative);
                helper.addOnClickListener(R.id.ticket_relat);
                helper.addOnClickListener(R.id.sing_in_relat);
                helper.addOnClickListener(R.id.dynamic_relat);

                helper.addOnClickListener(R.id.photo_image_user);
                helper.addOnClickListener(R.id.tv_home_login);
                helper.addOnClickListener(R.id.home_user_livetie);
                break;
            case HomeItem.TEXT:
                //设置推荐和关注监听
                helper.addOnClickListener(R.id.recommend);
                helper.addOnClickListener(R.id.follow);

                TextView recommend = helper.getView(R.id.recommend);
                TextView follow = helper.getView(R.id.follow);

                // Text_pos 0 emphasizes recommend (color333, 17sp, bold) and dims follow (color96,
                // 15sp, normal). Any other value swaps the two styles.
                if (item.getText_pos() == 0) {
                    recommend.setTextColor(mContext.getResources().getColor(R.color.color333));
                    follow.setTextColor(mContext.getResources().getColor(R.color.color96));

                    recommend.setTextSize(17);
                    follow.setTextSize(15);

                    recommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    follow.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                } else {

                    recommend.setTextColor(mContext.getResources().getColor(R.color.color96));
                    follow.setTextColor(mContext.getResources().getColor(R.color.color333));

                    recommend.setTextSize(15);
                    follow.setTextSize(17);

                    recommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    follow.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                break;
            case HomeItem.LIST:
                //首页动态展示
                if (item.getArticleTopListItemResponse() != null) {
                    // Only rows that have article data advance the counter. With every row bound
                    // in order, the 6th, 12th and 18th articles get an ad slot.
                    itemIndex++;
                    RelativeLayout relativeLayout = helper.getView(R.id.ad_container);
                    // A recycled row still holds the previous ad and fallback view.
                    for (int i = 0; i < relativeLayout.getChildCount(); i++) {
                        if (relativeLayout.getChildAt(i) instanceof AdView) {
                            ((AdView) relativeLayout.getChildAt(i)).destroy();
                        }
                    }
                    // Cleared on every bind so that an earlier ad or fallback view never stays in
                    // place, even when this row shows no ad.
                    relativeLayout.removeAllViews();
                    //每6条动态显示一条广告
                    if (itemIndex % 6 == 0) {
                        // A new fallback view is made for each request because a view can have
                        // only one parent, and the failure callback adds it to this container.
                        mNoDataView = View.inflate(mContext, R.layout.no_ad_view, null);
                        // Gives the ad a height of the screen's shorter side times 3 divided by
                        // 20. A 1080-pixel short side gives 162 pixels.
                        bindBannerView(relativeLayout, AD_PLACE_ID_20_3, 20, 3);
                        relativeLayout.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayout.setVisibility(View.GONE);
                    }

                    //点赞
                    helper.setText(R.id.likes, item.getArticleTopListItemResponse().getArticleBO().getLikes());
                    //评论
                    helper.setText(R.id.comments, item.getArticleTopListItemResponse().getArticleBO().getComments());
                    //浏览
                    helper.setText(R.id.views, item.getArticleTopListItemResponse().getArticleBO().getViews());
                    //昵称
                    helper.setText(R.id.nickname, item.getArticleTopListItemResponse().getArticleBO().getNickname());
                    //等级
                    helper.setText(R.id.level, String.format("%s级铁友", item.getArticleTopListItemResponse().getArticleBO().getLevel()));
                    //车站名
                    helper.setText(R.id.stationName, item.getArticleTopListItemResponse().getArticleBO().getStationName());
                    //头像
                    Glide.with(mContext)
                            .load(item.getArticleTopListItemResponse().getArticleBO().getUserHeadimg())
                            .into((ImageView) helper.getView(R.id.photo_image));

                    //时间
                    helper.setText(R.id.time, TimeUtil.setTimeByNow(item.getArticleTopListItemResponse().getArticleBO().getPublishTime()));
                    //标题
                    if (TextUtils.isEmpty(item.getArticleTopListItemResponse().getArticleBO().getLinkUrl())) {
                        helper.setText(R.id.title, item.getArticleTopListItemResponse().getArticleBO().getTitle());
                    } else {
                        // When a link exists, " 全文" is appended to the title and colored orange.
                        // Tapping that span opens WebViewActivity with the link under the "url"
                        // extra. LinkMovementMethod is needed for the span to receive taps.
                        StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext, String.format("%s 全文", item.getArticleTopListItemResponse().getArticleBO().getTitle()), "全文", R.color.colorOrangeHone)
                                .fillColor();
                        TextView textView = helper.getView(R.id.title);
                        textView.setText(stringFormatUtil.getResult());
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        //添加span对应的点击回调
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

                    RecyclerView recyclerView = helper.getView(R.id.image_recyview);

                    // The title view is hidden only when both the title and the link are empty. A
                    // link with no title still shows " 全文" as a tappable line.
                    if (TextUtils.isEmpty(item.getArticleTopListItemResponse().getArticleBO().getTitle())
                            && TextUtils.isEmpty(item.getArticleTopListItemResponse().getArticleBO().getLinkUrl())) {
                        helper.setGone(R.id.title, false);
                    } else {

                        helper.setGone(R.id.title, true);
                    }

                    //动态卡片根据type设置信息
                    if (item.getArticleTopListItemResponse().getArticleBO() != null) {
                        // Article type "1" hides both video and voice, "2" shows video and "3"
                        // shows voice. Other values hide both, whatever the recycled row had.
                        helper.setGone(R.id.video_player_linear, false);
                        helper.setGone(R.id.ll_my_dynamic_voice_item, false);
                        if (!TextUtils.isEmpty(item.getArticleTopListItemResponse().getArticleBO().getArticleType())) {
                            if (item.getArticleTopListItemResponse().getArticleBO().getArticleType().equals("1")) {
                                helper.setGone(R.id.video_player_linear, false);
                                helper.setGone(R.id.ll_my_dynamic_voice_item, false);

                            } else if (item.getArticleTopListItemResponse().getArticleBO().getArticleType().equals("2")) {
                                helper.setGone(R.id.video_player_linear, true);
                                helper.setGone(R.id.ll_my_dynamic_voice_item, false);
                                JzvdStd videoPlayer = helper.getView(R.id.my_dynamic_video_player);

                                // For type 2, the video section stays visible only when the video
                                // URL passes Utils.isUrl. Otherwise it is hidden again and the
                                // player is not set up.
                                if (Utils.isUrl(item.getArticleTopListItemResponse().getArticleBO().getVideoUrl())) {
                                    helper.setGone(R.id.video_player_linear, true);
                                    videoPlayer.setUp(item.getArticleTopListItemResponse().getArticleBO().getVideoUrl(),
                                            null,
                                            0);

                                } else {
                                    helper.setGone(R.id.video_player_linear, false);
                                }

                                // The thumbnail comes from videoImg when that is a URL. Otherwise
                                // the video URL itself is given to Glide for the thumbnail.
                                if (Utils.isUrl(item.getArticleTopListItemResponse().getArticleBO().getVideoImg())) {
                                    Glide.with(mContext)
                                            .load(item.getArticleTopListItemResponse().getArticleBO().getVideoImg())
                                            .into(videoPlayer.thumbImageView);
                                } else {
                                    Glide.with(mContext)
                                            .load(item.getArticleTopListItemResponse().getArticleBO().getVideoUrl())
                                            .into(videoPlayer.thumbImageView);
                                }
                            } else if (item.getArticleTopListItemResponse().getArticleBO().getArticleType().equals("3")) {
                                helper.setGone(R.id.video_player_linear, false);
                                helper.setGone(R.id.ll_my_dynamic_voice_item, true);

                                // Shows the audio duration followed by " '", so a duration of 12
                                // is displayed as "12 '".
                                helper.setText(R.id.tv_my_dynamic_voice_time, item.getArticleTopListItemResponse().getArticleBO().getAudioDuration() + " '");
                            }
                        }
                    }

                    //播放
                    helper.addOnClickListener(R.id.ll_my_dynamic_play_voice_item);


                    // Photos is a comma-separated string. For example, "a.jpg,b.jpg" becomes two
                    // cells in a 3-column grid. A new layout manager and image adapter are created
                    // on every bind, replacing whatever the recycled row held.
                    if (!TextUtils.isEmpty(item.getArticleTopListItemResponse().getArticleBO().getPhotos())) {
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                        HomelistImageAdapter homelistImageAdapter = new HomelistImageAdapter(R.layout.fragment_home_list_image_item);
                        recyclerView.setAdapter(homelistImageAdapter);
                        homelistImageAdapter.setNewData(Arrays.asList(item.getArticleTopListItemResponse().getArticleBO().getPhotos().split("\\,")));
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }


                    LinearLayout likeLinear = helper.getView(R.id.home_list_comment_linear);
                    // Emptied first because the row may be recycled. One round avatar is then
                    // inflated for each entry in the like list, with no limit on the count.
                    likeLinear.removeAllViews();
                    if (item.getArticleTopListItemResponse().getLikeList() != null) {
                        if (item.getArticleTopListItemResponse().getLikeList().size() > 0) {
                            for (final ArticleTopListItemLikeList linkObj : item.getArticleTopListItemResponse().getLikeList()) {
                                View view = mLayoutInflater.inflate(R.layout.fragment_home_list_comment_image, null);
                                CircleImageView circleImageView = view.findViewById(R.id.image);
                                Glide.with(mContext)
                                        .load(linkObj.getUserHeadimg())
                                        .into(circleImageView);

                                likeLinear.addView(view);
                            }
                        }
                    }
                    //评论
                    LinearLayout comment_content = helper.getView(R.id.comment_content);
                    // Emptied before refilling so that comments from a previously bound article do
                    // not remain.
                    comment_content.removeAllViews();
                    if (item.getArticleTopListItemResponse() != null) {
                        if (item.getArticleTopListItemResponse().getCommonList().size() > 0) {
                            List<ArticleTopListItemCommonList> commonList = item.getArticleTopListItemResponse().getCommonList();
                            int commentSize = 0;
                            // At most two comments are shown: a list of five gives commentSize 2,
                            // and a list of one gives 1.
                            if (commonList.size() > 2) {

                                commentSize = 2;
                            } else {
                                commentSize = commonList.size();
                            }
                            for (int i = 0; i < commentSize; i++) {
                                // The container and the triangle are shown from inside the loop,
                                // which only runs when the list has at least one comment.
                                comment_content.setVisibility(View.VISIBLE);
                                helper.setGone(R.id.triangle, true);
                                View view = mLayoutInflater.inflate(R.layout.fragment_home_list_commentcontent_item, null);
                                TextView textView = view.findViewById(R.id.nickname);

                                // Each line reads "nickname :content", with the nickname colored
                                // orange. An empty nickname is replaced by 未获取到用户昵称 in both the
                                // text and the colored part.
                                textView.setText(new StringFormatUtil(mContext, String.format("%s :%s", Utils.isEmpty(commonList.get(i).getFromNickname()) ? "未获取到用户昵称" : commonList.get(i).getFromNickname(), commonList.get(i).getContent()),
                                        Utils.isEmpty(commonList.get(i).getFromNickname()) ? "未获取到用户昵称" : commonList.get(i).getFromNickname(), R.color.colorOrangeHone)
                                        .fillColor().getResult());


                                textView.setMovementMethod(LinkMovementMethod.getInstance());
                                comment_content.addView(view);
                            }

                        } else {
                            comment_content.setVisibility(View.GONE);
                            helper.setGone(R.id.triangle, false);
                        }
                    }


                    TextView textView = helper.getView(R.id.likes);
                    //判断是否点赞
                    if (item.getArticleTopListItemResponse().getIsZan() == 1) {
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_list_fabulous, 0, 0, 0);
                        textView.setTextColor(mContext.getResources().getColor(R.color.like_text_color));
                    } else {
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dynamic_zan, 0, 0, 0);
                        textView.setTextColor(mContext.getResources().getColor(R.color.un_like_text_color));
                    }
                }
                //设置举报点击事件
                helper.addOnClickListener(R.id.report);
                // These child clicks are registered for every LIST row, even when its article data
                // is null and nothing above was bound.
                helper.addOnClickListener(R.id.level);
                helper.addOnClickListener(R.id.stationName);
                helper.addOnClickListener(R.id.photo_image);
                helper.addOnClickListener(R.id.likes);
                break;
            case HomeItem.HONEAR:
                // Without station items the row keeps whatever it showed before, and no grid or
                // click handling is attached.
                if (item.getStationListItems() == null) {
                    return;
                }
                RecyclerView honearRc = helper.getView(R.id.honear_recy);
                // Stations are laid out in a 5-column grid, with a new adapter built on each bind.
                honearRc.setLayoutManager(new GridLayoutManager(mContext, 5));
                HomeHonearAdapter homeHonearAdapter = new HomeHonearAdapter(R.layout.fragment_home_honear_item);
                honearRc.setAdapter(homeHonearAdapter);
                homeHonearAdapter.setNewData(item.getStationListItems());
                // Station taps require login. Otherwise goToLogin receives mContext cast to
                // Activity, so this adapter must be created with an Activity context.
                homeHonearAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (LoginUtil.isLogin()) {
                        StationListItem stationListItem = (StationListItem) adapter.getItem(position);
                        Intent intent = new Intent();
                        // The last cell is the "more stations" entry and opens
                        // MoreStationActivity. Any other cell opens StationDetailsActivity. Both
                        // activities receive that item's station id under "id".
                        if (position == adapter.getData().size() - 1) {
                            //更多车站
                            intent.setClass(mContext, MoreStationActivity.class);
                        } else {
                            //车站详情
                            intent.setClass(mContext, StationDetailsActivity.class);
                        }
                        intent.putExtra("id", stationListItem.getStationId());
                        mContext.startActivity(intent);
                    } else {
                        LoginUtil.goToLogin((Activity) mContext);
                    }

                });
                break;
        }
    }

    /**
     * Adds an AdView to the top of the container, sized from the screen's shorter side as width by
     * width × adRatio / baseRatio. If loading fails, the fallback view is centered in the same
     * container. baseRatio must not be zero.
     */
    private void bindBannerView(RelativeLayout yourOriginalLayout, String placeId, int baseRatio, int adRatio) {
        // Captured now because mNoDataView is replaced when the next ad row binds, while this
        // request's failure callback may arrive later.
        final View noDataView = mNoDataView;
        AdView adView = new AdView(mContext, placeId);

        adView.setListener(new AdViewListener() {
            @Override
            public void onAdSwitch() {
                Log.w(TAG, "onAdSwitch");
            }

            @Override
            public void onAdShow(JSONObject info) {
                Log.w(TAG, "onAdShow " + info.toString());
            }

            @Override
            public void onAdReady(AdView readyView) {
                Log.w(TAG, "onAdReady " + readyView);
            }

            @Override
            public void onAdFailed(String reason) {
                Log.w("", "onAdFailed " + reason);
                RelativeLayout.LayoutParams paramsFilling = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramsFilling.addRule(RelativeLayout.CENTER_IN_PARENT);
                // The fallback view is centered over the space reserved for the failed ad, at full
                // width and its own height.
                yourOriginalLayout.addView(noDataView, paramsFilling);

            }

            @Override
            public void onAdClose(JSONObject info) {
                Log.w(TAG, "onAdClose");
            }

            @Override
            public void onAdClick(JSONObject info) {
            }
        });
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Using the shorter side keeps the ad the same size in landscape as in portrait.
        int screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        // Integer division rounds down, so a short side of 1080 with a 20:3 ratio gives 1080 × 3 /
        // 20 = 162 pixels.
        int adViewHeight = (screenWidth * adRatio) / baseRatio;

        RelativeLayout.LayoutParams paramsFilling = new RelativeLayout.LayoutParams(screenWidth, adViewHeight);
        paramsFilling.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        yourOriginalLayout.addView(adView, paramsFilling);
    }
}
