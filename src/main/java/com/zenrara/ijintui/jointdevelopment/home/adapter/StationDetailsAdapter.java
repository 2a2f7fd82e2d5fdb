/*
 * Binds one feed entry per row of a RecyclerView list. convert fills the author, counters and
 * title (with an optional '全文' link) from the item's ArticleBO, then the media section, the photo
 * grid, the like avatars and up to two comments from the item's lists. A running counter shared by
 * all convert calls decides when a row also shows a banner ad. On those rows convert first
 * inflates a fallback view into mNoDataView and then calls bindBannerView. That method creates the
 * AdView and puts the fallback view into the same container if loading fails. Taps on several
 * child views are only registered here and are delivered through the adapter's child click
 * listener.
 */
package com.zenrara.ijintui.jointdevelopment.home.adapter;

import android.content.Intent;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItemCommonList;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItemLikeList;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItemResponse;
import com.zenrara.ijintui.jointdevelopment.home.view.WebViewActivity;
import com.zenrara.ijintui.jointdevelopment.utils.IClickableSpan;
import com.zenrara.ijintui.jointdevelopment.utils.StringFormatUtil;
import com.zenrara.ijintui.jointdevelopment.utils.TimeUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Rows are inflated from the single layout passed to the constructor, and that layout must contain
 * every view id looked up in convert.
 */
public class StationDetailsAdapter extends  BaseQuickAdapter<ArticleTopListItemResponse,BaseViewHolder> {

    /**
     * Counts convert calls over the adapter's lifetime, not adapter positions. It starts at 0 and
     * is only ever incremented, so it advances each time any row is bound, including rebinds while
     * scrolling.
     */
    Integer itemIndex = 0;


    public StationDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleTopListItemResponse item) {


        RelativeLayout adContainer = (RelativeLayout) helper.getView(R.id.ad_container);


        final Integer itemIndex = this.itemIndex;
        this.itemIndex += 1;


        // The counter is incremented before this test, so the ad slot comes on the 6th, 12th, 18th
        // bind and so on: a counter of 5 becomes 6, and 6 % 6 == 0.
        if (this.itemIndex % 6 == 0) {
            // 每隔5个item，展示一个广告
            for (int i = 0; i < adContainer.getChildCount(); i++) {
                View child = adContainer.getChildAt(i);
                if (child instanceof AdView) {
                    ((AdView) child).destroy();
                }
            }
            adContainer.removeAllViews();
            mNoDataView = View.inflate(mContext, R.layout.no_ad_view, null);
            // The no-ad view is inflated before the banner is bound; onAdFailed places this one.
            bindBannerView(adContainer, AD_PLACE_ID_20_3, 20, 3);
            adContainer.setVisibility(View.VISIBLE);


        } else {
            // Non-ad rows only hide the container and leave its old children in place; those are
            // cleared the next time this holder becomes an ad slot.
            adContainer.setVisibility(View.GONE);
        }






        TextView likesView = (TextView)helper.getView(R.id.likes);

        helper.setText(R.id.likes,item.getArticleBO().getLikes());  //点赞数量

        // An isZan of 1 picks the filled thumb icon and the like color, and any other value picks
        // the un-liked icon and color. Both branches set the icon and the color, so a recycled row
        // never keeps the previous item's look.
        if (item.getIsZan() ==1){  //点赞判断
            likesView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_list_fabulous,0,0,0);
            likesView.setTextColor(mContext.getResources().getColor(R.color.like_text_color));
        } else {
            likesView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dynamic_zan,0,0,0);
            likesView.setTextColor(mContext.getResources().getColor(R.color.un_like_text_color));
        }

        helper.setText(R.id.comments,item.getArticleBO().getComments());  //评论数量
        helper.setText(R.id.views, item.getArticleBO().getViews());    //浏览数量
        helper.setText(R.id.nickname,item.getArticleBO().getNickname());//用户昵称
        helper.setText(R.id.level,String.format("%s级铁友",item.getArticleBO().getLevel())); //用户等级
        helper.setText(R.id.stationName,item.getArticleBO().getStationName());//站点名称

        Glide.with(mContext).load(item.getArticleBO().getUserHeadimg()).into((ImageView) helper.getView(R.id.photo_image));
        helper.setText(R.id.time, TimeUtil.setTimeByNow(item.getArticleBO().getPublishTime()));//动态发布时间

        //文字链接
        if(TextUtils.isEmpty(item.getArticleBO().getLinkUrl())){  //链接为空即不配置跳转页面
            helper.setText(R.id.title, item.getArticleBO().getTitle());//文字内容
        } else { //链接不为空，显示全文文字
            // The title gets ' 全文' appended, and StringFormatUtil receives the whole text, the
            // substring '全文' and the orange color. For example, the title 'Hello' becomes 'Hello
            // 全文', and the styled result is set on the title below.
            StringFormatUtil stringFormatUtil=new StringFormatUtil(mContext,String.format("%s 全文", item.getArticleBO().getTitle()),
                    "全文",
                    R.color.colorOrangeHone ).fillColor();
            TextView textView = (TextView)helper.getView(R.id.title);
            textView.setText(stringFormatUtil.getResult());
            // LinkMovementMethod lets clickable spans in a TextView receive touches; without it,
            // tapping '全文' would do nothing.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            String url = item.getArticleBO().getLinkUrl();
            // url is held in an effectively final local so the anonymous callback can use it. A
            // click starts WebViewActivity with that address under the extra key 'url'.
            stringFormatUtil.setiClickableSpan(new IClickableSpan() {
                @Override
                public void onclick() { //全文点击链接
                    Intent intent=new Intent();
                    intent.setClass(mContext,WebViewActivity.class);
                    intent.putExtra("url",url);
                    mContext.startActivity(intent);
                }
            });
        }
        //判断title及消息链接为空时隐藏title控件
        if(TextUtils.isEmpty(item.getArticleBO().getTitle()) && TextUtils.isEmpty(item.getArticleBO().getLinkUrl())  ){
            // setGone(id, false) makes the view GONE and true makes it visible. The title is
            // hidden only when both title and link are empty, because a link alone still renders '
            // 全文'.
            helper.setGone(R.id.title,false);
        } else {
            helper.setGone(R.id.title,true);
        }


        // Both media sections are hidden first so a recycled row from a video or voice item does
        // not keep them. Only types '2' and '3' turn one back on; '0', '1', any other value or an
        // empty type leave both hidden.
        helper.setGone(R.id.video_player_linear, false);
        helper.setGone(R.id.ll_my_dynamic_voice_item, false);
        if (item.getArticleBO() != null && !TextUtils.isEmpty(item.getArticleBO().getArticleType())) {
            if (item.getArticleBO().getArticleType().equals("1")) {//文章类型 0:图片 1：文字 2:视频 3：语音
                helper.setGone(R.id.video_player_linear, false);
                helper.setGone(R.id.ll_my_dynamic_voice_item, false);
            } else if (item.getArticleBO().getArticleType().equals("2")) {//文章类型 0:图片 1：文字 2:视频 3：语音
                helper.setGone(R.id.video_player_linear, true);
                //视频播放
                helper.setGone(R.id.ll_my_dynamic_voice_item, false);
                JzvdStd jzvdStd = helper.getView(R.id.my_dynamic_video_player);

                // The video section stays visible only when getVideoUrl passes Utils.isUrl, and
                // the player is then set up with that address.
                if (Utils.isUrl(item.getArticleBO().getVideoUrl())) {
                    helper.setGone(R.id.video_player_linear, true);
                    jzvdStd.setUp(item.getArticleBO().getVideoUrl(), null, 0);

                } else {
                    helper.setGone(R.id.video_player_linear, false);
                }
                // The thumbnail is loaded from getVideoImg when it is a URL; otherwise Glide is
                // given the video address itself.
                if (Utils.isUrl(item.getArticleBO().getVideoImg())) {
                    Glide.with(mContext).load(item.getArticleBO().getVideoImg()).into(jzvdStd.thumbImageView);
                } else {
                    Glide.with(mContext).load(item.getArticleBO().getVideoUrl()).into(jzvdStd.thumbImageView);
                }
            } else if (item.getArticleBO().getArticleType().equals("3")) {//文章类型 0:图片 1：文字 2:视频 3：语音
                //语音
                helper.setGone(R.id.video_player_linear, false);
                // The duration is shown as given with " '" after it, so 15 becomes "15 '".
                helper.setText(R.id.tv_my_dynamic_voice_time, item.getArticleBO().getAudioDuration() + " '");
                helper.setGone(R.id.ll_my_dynamic_voice_item, true);
            }
        }


        // Registered on every row whatever the article type; the tap is reported through the
        // adapter's child click listener with this view id.
        helper.addOnClickListener(R.id.ll_my_dynamic_play_voice_item);






        //图片
        RecyclerView imageView = (RecyclerView)helper.getView(R.id.image_recyview);
        // getPhotos is a comma-separated string. 'a.jpg,b.jpg,c.jpg,d.jpg' splits into four
        // entries and fills two rows of the three-column grid, and a trailing comma adds no empty
        // entry because split drops trailing empty strings. A new layout manager and
        // HomelistImageAdapter are created on every bind.
        if (!TextUtils.isEmpty(item.getArticleBO().getPhotos())) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setLayoutManager(new GridLayoutManager(mContext, 3));

            HomelistImageAdapter  homelistImageAdapter = new HomelistImageAdapter(R.layout.fragment_home_list_image_item);
            imageView.setAdapter(homelistImageAdapter);

            homelistImageAdapter.setNewData(Arrays.asList(item.getArticleBO().getPhotos().split("\\,")));
        } else  {
            imageView.setVisibility(View.GONE);
        }

        LinearLayout commentLayout = (LinearLayout)helper.getView(R.id.home_list_comment_linear);
        // The holder is reused, so the previous item's avatars are removed before new ones are
        // added. A null or empty like list leaves this row empty.
        commentLayout.removeAllViews();

        //点赞用户集合
        if(item.getLikeList()!=null && item.getLikeList().size()>0 ){
            for (ArticleTopListItemLikeList likeList : item.getLikeList()){
                // One circular avatar view is inflated per like, with no cap on the count.
                View view = mLayoutInflater.inflate(R.layout.fragment_home_list_comment_image,null);
                CircleImageView imageView1 = (CircleImageView)view.findViewById(R.id.image);
                Glide.with(mContext).load(likeList.getUserHeadimg()).into(imageView1);
                commentLayout.addView(view);
            }
        }

        LinearLayout commentContent = (LinearLayout)helper.getView(R.id.comment_content);
        commentContent.removeAllViews();

        //评论集合
        if(item.getCommonList().size()>0){
            int commonSize = item.getCommonList().size();

            // At most two comments are shown: with 5 comments the loop runs for i = 0 and 1, and
            // with 1 comment it runs once.
            for(int i = 0;i<(commonSize>2?2:commonSize);i++){
                ArticleTopListItemCommonList commentItemListDTO = item.getCommonList().get(i);
                // The comment box and its triangle are made visible inside the loop, so they
                // appear only once at least one comment is rendered.
                commentContent.setVisibility(View.VISIBLE);
                helper.setGone(R.id.triangle,true);
                View view = mLayoutInflater.inflate(R.layout.fragment_home_list_commentcontent_item,null);
                TextView textView1 = (TextView)view.findViewById(R.id.nickname);
                // An empty sender nickname is replaced by '未获取到用户昵称'. The line reads 'nickname
                // :content', for example 'Tom :nice', and the same nickname text is passed with
                // the orange color as the part to style.
                String nickname = String.format("%s :%s",
                        Utils.isEmpty(commentItemListDTO.getFromNickname())?"未获取到用户昵称":commentItemListDTO.getFromNickname(),commentItemListDTO.getContent());

                StringFormatUtil stringFormatUtil1=new StringFormatUtil(mContext,nickname,
                        Utils.isEmpty(commentItemListDTO.getFromNickname())?"未获取到用户昵称":commentItemListDTO.getFromNickname(),R.color.colorOrangeHone ).fillColor();
                textView1.setText(stringFormatUtil1.getResult());
                textView1.setMovementMethod(LinkMovementMethod.getInstance());
                commentContent.addView(view);

            }
        } else  {
            // With no comments, the box and its pointer triangle are hidden together.
            commentContent.setVisibility(View.GONE);
            helper.setGone(R.id.triangle,false);
        }

        // Like the voice item above, these taps are handled outside the adapter through its child
        // click listener.
        helper.addOnClickListener(R.id.report);
        helper.addOnClickListener(R.id.level);
        helper.addOnClickListener(R.id.stationName);
        helper.addOnClickListener(R.id.photo_image);
        helper.addOnClickListener(R.id.likes);


    }

    private static final String AD_PLACE_ID_20_3 = "YOUR_AD_PLACE_ID";        // 广告位 ID

    /**
     * Set in convert just before bindBannerView on each ad row, then read there; bindBannerView
     * depends on that order to get the newly inflated fallback view.
     */
    private View mNoDataView;

    /**
     * Adds a new AdView for placeId at the top of the container, sized to the screen's shorter
     * side at the adW:adH ratio. If loading fails, it adds the fallback view centered in the same
     * container.
     */
    private void bindBannerView(RelativeLayout yourOriginalLayout, final String placeId, int adW, int adH) {
        // Copying the field into a final local ties this listener to the view inflated for this
        // row, even if a later ad row overwrites mNoDataView before this ad fails.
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
            public void onAdReady(AdView adView) {
                Log.w(TAG, "onAdReady " + adView);

            }

            @Override
            public void onAdFailed(String reason) {
                Log.w("", "onAdFailed " + reason);

                /**
                 * 当出现无广告返回的时候，
                 * 将原本需要展示的内容，展示在广告位的位置
                 */
                RelativeLayout.LayoutParams pa = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                pa.addRule(RelativeLayout.CENTER_IN_PARENT);
                // The fallback view is added without removing the AdView, so both end up in the
                // container.
                yourOriginalLayout.addView(noDataView, pa);

            }

            @Override
            public void onAdClose(JSONObject arg0) {
                Log.w(TAG, "onAdClose");
            }

            @Override
            public void onAdClick(JSONObject info) {

            }
        });

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();

        // The width is the shorter screen side, and the height keeps the adW:adH ratio. With a
        // 1080x1920 screen and 20:3, the width is 1080 and the height is 3*1080/20 = 162.
        // Multiplying before dividing keeps integer division from dropping precision.
        int adWidth = Math.min(dm.widthPixels, dm.heightPixels);
        int adHeight = adH * adWidth / adW;
        RelativeLayout.LayoutParams pan = new RelativeLayout.LayoutParams(adWidth, adHeight);
        pan.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        yourOriginalLayout.addView(adView, pan);

    }


}
