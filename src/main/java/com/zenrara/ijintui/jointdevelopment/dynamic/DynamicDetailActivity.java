/*
 * Shows one post, identified by the "dynamicId" intent extra, with its author, text, media,
 * counters, paged comments and ads, and lets the user follow, like, share, report, comment and
 * reply. Each resume reloads the detail and the first comment page. A successful detail response
 * stores stationId and only then asks for the banner ad list, so the ad request carries the post's
 * station. Replies to a comment live in a bottom dialog with its own page counter and list, keyed
 * by the commentId of the last tapped comment row. Network calls made through goRequest run on an
 * io thread, deliver on the main thread and are tracked in a CompositeDisposable that is cleared
 * in onDestroy.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.AppActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.constants.Constants;
import com.zenrara.ijintui.jointdevelopment.dynamic.adapter.DynamicCommentListAdapter;
import com.zenrara.ijintui.jointdevelopment.dynamic.adapter.DynamicDetailImgAdapter;
import com.zenrara.ijintui.jointdevelopment.home.model.GlideImageLoader;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.view.OtherUserPageActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.WebViewActivity;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.CommonService;
import com.zenrara.ijintui.jointdevelopment.http.service.DynamicService;
import com.zenrara.ijintui.jointdevelopment.http.service.HomeService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.DynamicBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.information.adapter.CommentListAdapter;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.CommentBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.CommentListBean;
import com.zenrara.ijintui.jointdevelopment.utils.CommonMethod;
import com.zenrara.ijintui.jointdevelopment.utils.IClickableSpan;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;
import com.zenrara.ijintui.jointdevelopment.utils.ShareSDKUtil;
import com.zenrara.ijintui.jointdevelopment.utils.StringFormatUtil;
import com.zenrara.ijintui.jointdevelopment.utils.TimeUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.zenrara.ijintui.jointdevelopment.utils.record.PlayVoiceUtil;
import com.zenrara.ijintui.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class DynamicDetailActivity extends BBaseActivity implements OnLoadMoreListener, View.OnClickListener {
    /**
     * Tag for the ad listener's log lines.
     */
    public static final String TAG = "DynamicDetailActivity";
    @BindView(R.id.banner_dynamic_detail_ad)
    Banner bannerAd;
    @BindView(R.id.tv_toolbar_title_text)
    TextView title;
    @BindView(R.id.civ_dynamic_detail_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_dynamic_detail_name)
    TextView tvName;
    @BindView(R.id.tv_dynamic_detail_user_level)
    TextView tvLevel;
    @BindView(R.id.tv_dynamic_detail_content)
    TextView tvContent;
    @BindView(R.id.rv_dynamic_detail_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_dynamic_detail_comment)
    RecyclerView rv;
    @BindView(R.id.srl_dynamic_detail)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_dynamic_detail_read_count)
    TextView tvReadCount;
    @BindView(R.id.tv_dynamic_detail_replay_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_dynamic_detail_zan_count)
    TextView tvLikeCount;
    @BindView(R.id.et_post_dynamic_comment)
    EditText etPostDynamicComment;
    @BindView(R.id.tv_dynamic_detail_time)
    TextView tvTime;
    @BindView(R.id.tv_dynamic_detail_focus)
    TextView tvFocusText;
    @BindView(R.id.ll_dynamic_detail_voice_layout)
    LinearLayout voiceLayout;
    @BindView(R.id.iv_audio_icon_dynamic_detail)
    ImageView voiceIcon;
    @BindView(R.id.tv_audio_time_dynamic_detail)
    TextView tvVoiceTime;
    @BindView(R.id.video_player_dynamic_detail)
    JzvdStd videoPlayer;
    @BindView(R.id.video_player_dynamic_detail_container)
    LinearLayout llVideoPlayerContainer;
    @BindView(R.id.tv_dynamic_detail_do_focus)
    TextView tvDoFocus;
    @BindView(R.id.tv_dynamic_detail_comment_count)
    TextView tvCommentListCount;

    /**
     * Adapter for the main comment list. It is built on commentBeans, so the adapter data and this
     * list are the same instance and row positions index commentBeans directly.
     */
    private DynamicCommentListAdapter adapter;
    private List<CommentBean> commentBeans;
    /**
     * Adapter for the reply dialog, created anew each time the dialog opens, while
     * replyCommentBeans lives for the whole activity and is cleared on dismiss.
     */
    private CommentListAdapter replyAdapter;
    private List<CommentBean> replyCommentBeans;
    /**
     * Page of the main comment list last requested, starting at 1; pageCount is the page size for
     * both comments and replies.
     */
    private int curPage = 1;
    private int pageCount = 10;
    /**
     * Post id read from the intent and used by the detail, comment list, comment post, like,
     * report and share calls.
     */
    private String dynamicId;
    /**
     * Author id copied from the detail response and passed to the follow call.
     */
    private String uid;
    /**
     * Follow and like states are kept as the server's strings "0" or "1" and compared with equals;
     * both start at "0" until a detail response overwrites them.
     */
    private String isFollow = "0";  //0:未关注  1：关注
    /**
     * Server total of comments from the latest page; onLoadMore compares the held row count with
     * it.
     */
    private int totalSize;
    /**
     * Post title from the detail, reused as the share title and text.
     */
    private String content;
    private String isZan = "0";
    private CompositeDisposable compositeDisposable;
    private Dialog replyDialog;
    /**
     * Reply page counter, reset to 1 on dialog dismiss, after a follow in the dialog and after a
     * posted reply.
     */
    private int curPage_reply = 1;
    /**
     * Id of the comment whose replies the dialog shows. It is set on every child click in the
     * comment list, before the switch, so an avatar tap also changes it.
     */
    private String commentId;
    private TextView tvReplyCount;
    private SmartRefreshLayout replyRefreshLayout;
    private EditText etReply;
    /**
     * Server total of replies, used like totalSize for the dialog's paging.
     */
    private int totalReply;
    /**
     * Audio address of a voice post; playback starts only when it passes Utils.isUrl.
     */
    private String audioUrl;
    private RelativeLayout mRlAdContainer;
    /**
     * Placeholder inflated with no parent and attached to the ad container only when the ad fails.
     */
    private View mNoDataView;
    /**
     * Station of the post, filled from the detail response and sent with the ad list request.
     */
    private String stationId;
    /**
     * Image addresses and titles for the banner, kept in parallel by index and refilled on each ad
     * response.
     */
    private List<String> adUrls;
    private List<String> adTitles;
    /**
     * Ad place id that setView hands to bindBannerView.
     */
    private final static String AD_PLACE_ID_20_3 = "6546019";

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        commentBeans = new ArrayList<>();
        replyCommentBeans = new ArrayList<>();
        adUrls = new ArrayList<>();
        adTitles = new ArrayList<>();
        dynamicId = getIntent().getStringExtra("dynamicId");
        setView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the report, profile or web pages, so
        // counters and follow state come back fresh. curPage is reset before getCommentList so the
        // response replaces the list instead of appending to it.
        getDynamicDetailData();
        curPage = 1;
        getCommentList();
        // The static full-screen orientation for the video player is set to portrait each time
        // this screen resumes.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    private void setView() {
        // Only pull-up paging is enabled, and it stays off while the content does not fill the
        // screen, so a short list never triggers onLoadMore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DynamicCommentListAdapter(R.layout.item_comment_list_dynamic, commentBeans);
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes commentBeans, the same list the adapter holds.
                CommentBean bean = commentBeans.get(position);
                commentId = bean.getCommentId();
                String uid = bean.getFromUid();
                switch (view.getId()) {
                    case R.id.civ_item_dynamic_comment_list_photo:   //点击用户头像
                        Intent intent = new Intent(DynamicDetailActivity.this, OtherUserPageActivity.class);
                        intent.putExtra("uid", uid);
                        startActivity(intent);
                        break;

                    case R.id.tv_item_dynamic_comment_list_reply:  //点击回复
                        // Opens the replies of the comment whose id was just stored in commentId.
                        showReplyDialog();
                        break;
                }
            }
        });
        mNoDataView = getLayoutInflater().inflate(R.layout.no_ad_view, null);
        mRlAdContainer = (RelativeLayout) findViewById(R.id.ad_container);
        // Sets the ad SDK's action bar theme before the banner is built.
        AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_BLUE_THEME);
        //广告位id、竖版banner宽 ：竖版banner高
        bindBannerView(mRlAdContainer, AD_PLACE_ID_20_3, 20, 3);
    }

    /**
     * Builds a new dialog on each reply tap. show() comes before the window is sized, and the
     * window is then pinned to the bottom at full screen width and three quarters of the height,
     * for example 1080 by 1440 on a 1080 by 1920 display.
     */
    private void showReplyDialog() {
        replyDialog = new Dialog(context, R.style.Fullscreen_Dialog_Style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_dynamic_comment, null);
        replyDialog.setContentView(view);
        replyDialog.show();
        // Child views are wired after show(); setDialogChildView also starts the first reply
        // request for commentId.
        setDialogChildView(view);
        //获取window
        Window window = replyDialog.getWindow();
        //获取屏幕宽高
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        double width = metrics.widthPixels;
        double height = metrics.heightPixels;
        Double.isNaN(height);
        int windowWith = (int) width;
        // The product is cast back to int, so fractional pixels are dropped; for example 1917 *
        // 0.75 = 1437.75 becomes 1437.
        int windowHeight = (int) (height * 0.75);
        //设置弹出位置
        window.setGravity(Gravity.BOTTOM);
        //设置弹出大小
        window.setLayout(windowWith, windowHeight);
        // Dismissing resets the reply page and clears the shared reply list, so the next comment's
        // dialog starts from page 1 with none of the previous rows.
        replyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                curPage_reply = 1;
                replyCommentBeans.clear();
            }
        });
    }

    private void setDialogChildView(View view) {
        // The request starts before replyAdapter, tvReplyCount and replyRefreshLayout are assigned
        // below. Its callback is delivered through the main-thread scheduler after this method
        // returns, so the fields are set by the time it runs.
        getCommentReplyList();
        ImageView ivClose = view.findViewById(R.id.iv_dialog_dynamic_comment_replay_close);
        tvReplyCount = view.findViewById(R.id.tv_dialog_dynamic_comment_reply_count);
        RecyclerView rvReply = view.findViewById(R.id.rv_dialog_dynamic_comment_reply);
        replyRefreshLayout = view.findViewById(R.id.srl_dialog_dynamic_comment_reply);
        // Refresh is off; this loader only pages forward.
        replyRefreshLayout.setEnableRefresh(false);
        replyRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        replyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads the next page only while fewer replies are held than the server total.
                // The footer stays until the response arrives, so no further page is asked for
                // meanwhile.
                if (replyCommentBeans.size() < totalReply) {
                    curPage_reply++;
                    getCommentReplyList();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        etReply = view.findViewById(R.id.et_dialog_dynamic_comment_reply);
        TextView tvSend = view.findViewById(R.id.tv_dialog_dynamic_send_comment_reply_post);
        // Both dialog buttons go to this activity's onClick.
        ivClose.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        rvReply.setLayoutManager(new LinearLayoutManager(this));
        // A fresh adapter for each dialog, bound to the shared replyCommentBeans list.
        replyAdapter = new CommentListAdapter(R.layout.item_comment_list, replyCommentBeans);
        replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes replyCommentBeans, the list replyAdapter was built on.
                String uid = replyCommentBeans.get(position).getFromUid();
                switch (view.getId()) {
                    case R.id.civ_item_comment_list_photo:   //点击用户头像
                        Intent intent = new Intent(DynamicDetailActivity.this, OtherUserPageActivity.class);
                        intent.putExtra("uid", uid);
                        startActivity(intent);
                        break;

                    case R.id.tv_item_comment_list_focus:   //关注
                        // Follows the reply row's user; on success the replies are reloaded with
                        // their follow state.
                        CommonMethod.focusUser(uid, replyCommentBeans.get(position).isFocus(), DynamicDetailActivity.this, new CommonMethod.IFocusCallback() {
                            @Override
                            public void focusSuccessCallback() {
                                curPage_reply = 1;
                                getCommentReplyList();
                            }
                        });
                        break;
                }
            }
        });
        rvReply.setAdapter(replyAdapter);
    }


    private void getCommentReplyList() {
        // Asks for page curPage_reply of the replies to commentId. On code 200 the total and
        // header are updated and the rows merged. Otherwise, or on failure, the counter steps back
        // so the next load-more asks for the same page again, but never below 1. finishLoadMore
        // runs in every path, which releases the footer.
        goRequest(RetrofitUtil.getApiService(CommonService.class)
                .getCommentReplyList(commentId, curPage_reply, pageCount), new RequestCallBack<BaseBean<CommentListBean>>() {
            @Override
            public void onSuccess(BaseBean<CommentListBean> bean) {
                replyRefreshLayout.finishLoadMore();
                if (bean.getCode() == 200) {
                    int total = bean.getData().getTotal();
                    totalReply = total;
                    // The header reads, for example, "23 条回复" from the server total, not from the
                    // loaded count.
                    tvReplyCount.setText(String.valueOf(total) + " 条回复");
                    getCommentReplyListSuccess(bean.getData().getList());
                } else {
                    if (curPage_reply > 1) curPage_reply--;
                    T.show(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                if (curPage_reply > 1) curPage_reply--;
                replyRefreshLayout.finishLoadMore();
                T.show(msg);
            }
        });
    }

    /**
     * Page 1 replaces the rows and later pages append. After a follow or a new reply the counter
     * is 1, so the dialog shows a fresh first page.
     */
    private void getCommentReplyListSuccess(List<CommentBean> list) {
        if (curPage_reply == 1) {
            replyCommentBeans.clear();
        }
        replyCommentBeans.addAll(list);
        replyAdapter.setNewData(replyCommentBeans);
    }

    private void getDynamicDetailData() {
        // Loads the post. On code 200 stationId is saved before getAdList runs, because the ad
        // request reads that field, and the views are filled afterwards.
        goRequest(RetrofitUtil.getApiService(DynamicService.class).getDynamicDetail(dynamicId), new RequestCallBack<BaseBean<DynamicBean>>() {
            @Override
            public void onSuccess(BaseBean<DynamicBean> bean) {
                // The whole response is serialized with Gson only for this log line.
                Log.i("yl--", "获取动态详情--: " + new Gson().toJson(bean));
                hideQuickDialog();
                if (bean.getCode() == 200) {
                    stationId = bean.getData().getStationId();
                    getAdList();
                    setDynamicDetail(bean.getData());
                } else {
                    T.show(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                T.show(msg);
            }
        });
    }

    /**
     * Fills the header from one detail response. Follow and like state are copied into isFollow
     * and isZan, which later taps toggle locally. articleType picks the media: "1" photos, "2"
     * video, "3" voice. Each case hides the other two views; any other value sets no title and
     * leaves them as they were.
     */
    private void setDynamicDetail(DynamicBean bean) {
        //0:没有关注过这个用户，1：关注
        uid = bean.getUid();
        isFollow = bean.getIsFollow();
        // Any value other than "0" counts as followed here.
        if (isFollow.equals("0")) {
            tvFocusText.setText("关注");     //0:未关注  1：关注
            tvDoFocus.setText("关注");
            tvDoFocus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_dynamic_other_user_n, 0, 0, 0);
            tvDoFocus.setTextColor(getResources().getColor(R.color.un_like_text_color));
        } else {
            tvFocusText.setText("已关注");
            tvDoFocus.setText("已关注");
            tvDoFocus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_dynamic_other_user_s, 0, 0, 0);
            tvDoFocus.setTextColor(getResources().getColor(R.color.like_text_color));
        }
        isZan = bean.getIsZan();//0 未点赞 1点赞
        // Any value other than "1" shows the not-liked icon and color.
        if (isZan.equals("1")) {
            tvLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_list_fabulous, 0, 0, 0);
            tvLikeCount.setTextColor(getResources().getColor(R.color.like_text_color));
        } else {
            tvLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dynamic_zan, 0, 0, 0);
            tvLikeCount.setTextColor(getResources().getColor(R.color.un_like_text_color));
        }
        String articleType = bean.getArticleType();
        String photos = bean.getPhotos();
        String videoUrl = bean.getVideoUrl();
        String videoImg = bean.getVideoImg();
        audioUrl = bean.getAudioUrl();

        switch (articleType) {
            case "1":  //1图文2视频 3语音
                title.setText("图文动态");
                if (Utils.isEmpty(photos)) {
                    rvPhoto.setVisibility(View.GONE);
                } else {
                    rvPhoto.setVisibility(View.VISIBLE);
                    List<String> list = new ArrayList<>();
                    // Photos arrive as one comma-separated string, and pieces failing Utils.isUrl
                    // are dropped, so three pieces with one invalid yield two image rows.
                    String[] split = photos.split(",");
                    for (String str : split){
                        if (Utils.isUrl(str)){
                            list.add(str);
                        }
                    }
                    // A new layout manager and adapter are set on each detail load, replacing the
                    // previous ones.
                    rvPhoto.setLayoutManager(new LinearLayoutManager(this));
                    DynamicDetailImgAdapter adapter = new DynamicDetailImgAdapter(R.layout.item_dynamic_img, list);
                    rvPhoto.setAdapter(adapter);
                }
                llVideoPlayerContainer.setVisibility(View.GONE);
                voiceLayout.setVisibility(View.GONE);
                break;

            case "2":
                title.setText("视频动态");
                if (Utils.isEmpty(videoUrl)) {
                    llVideoPlayerContainer.setVisibility(View.GONE);
                } else {
                    llVideoPlayerContainer.setVisibility(View.VISIBLE);
                    // The player is set up only for a non-empty videoUrl; the thumbnail loads only
                    // when videoImg passes Utils.isUrl.
                    videoPlayer.setUp(videoUrl, null, 0);
                    if (Utils.isUrl(videoImg)){
                        Glide.with(this).load(videoImg).into(videoPlayer.thumbImageView);
                    }
                }
                rvPhoto.setVisibility(View.GONE);
                voiceLayout.setVisibility(View.GONE);
                break;

            case "3":
                title.setText("语音动态");
                voiceLayout.setVisibility(View.VISIBLE);  //语音动态
                // The duration gets a trailing apostrophe, so "15" shows as "15'". A blank
                // duration clears the text so an old value does not linger.
                if (!Utils.isEmpty(bean.getAudioDuration())){
                    tvVoiceTime.setText(bean.getAudioDuration() + "'");
                }else {
                    tvVoiceTime.setText("");
                }
                llVideoPlayerContainer.setVisibility(View.GONE);
                rvPhoto.setVisibility(View.GONE);
                break;
        }
        // The avatar loads only for a value passing Utils.isUrl; a blank nickname shows a fixed
        // placeholder instead.
        if (Utils.isUrl(bean.getUserHeadimg())) {
            Glide.with(this).load(bean.getUserHeadimg()).into(civPhoto);
        }
        if (!Utils.isEmpty(bean.getNickName())) {
            tvName.setText(bean.getNickName());
        } else {
            tvName.setText("未获取到用户昵称");
        }

        // The level gets the suffix 级铁友, so "3" shows as "3级铁友"; a blank level leaves the label
        // unchanged.
        if (!Utils.isEmpty(bean.getLevel())) {
            tvLevel.setText(bean.getLevel() + "级铁友");
        }

        String createTime = bean.getCreateTime();
        if (!Utils.isEmpty(createTime)) {
            // createTime must be a decimal count of epoch milliseconds; Long.valueOf throws
            // NumberFormatException on any other text.
            Date date = new Date(Long.valueOf(createTime));
            String setDate = TimeUtil.setDateToString(date);
            tvTime.setText(setDate);
        }

        // Counters are shown as received. tvLikeCount's text must stay a plain integer because
        // giveLikeSuccess parses it.
        tvReadCount.setText(bean.getViews() + " 阅读");
        tvCommentCount.setText(bean.getComments());
        tvLikeCount.setText(bean.getLikes());

        // The title is kept in content for sharing. When linkUrl passes Utils.isUrl, the text
        // becomes "<title> 全文" with "全文" colored and clickable, opening the link in
        // WebViewActivity. LinkMovementMethod is what lets a TextView deliver taps to its spans.
        content = bean.getTitle();
        String url = bean.getLinkUrl();
        if (!Utils.isEmpty(content)) {
            if (Utils.isUrl(url)) {
                StringFormatUtil stringFormatUtil = new StringFormatUtil(this, String.format("%s 全文", content), "全文", R.color.colorOrangeHone);
                StringFormatUtil stringFormatUtil2 = stringFormatUtil.fillColor();
                tvContent.setText(stringFormatUtil2.getResult());
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                // 点击“全文”打开链接
                stringFormatUtil2.setiClickableSpan(new IClickableSpan() {
                    @Override
                    public void onclick() {
                        Intent intent = new Intent();
                        intent.setClass(DynamicDetailActivity.this, WebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                });
            } else {
                tvContent.setText(content);
            }

        } else {
            // With no title but a link, only " 全文" is shown, the leading space coming from the
            // format. With neither, tvContent is left unchanged.
            if (Utils.isUrl(url)) {
                StringFormatUtil stringFormatUtil = new StringFormatUtil(this, String.format("%s 全文", ""), "全文", R.color.colorOrangeHone);
                StringFormatUtil stringFormatUtil2 = stringFormatUtil.fillColor();
                tvContent.setText(stringFormatUtil2.getResult());
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                // 点击“全文”打开链接
                stringFormatUtil2.setiClickableSpan(new IClickableSpan() {
                    @Override
                    public void onclick() {
                        Intent intent = new Intent();
                        intent.setClass(DynamicDetailActivity.this, WebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                });
            }
        }

    }

    private void getCommentList() {
        // Same request, step-back and footer rules as getCommentReplyList, for page curPage of
        // this post's comments.
        goRequest(RetrofitUtil.getApiService(DynamicService.class).getDynamicCommentList(dynamicId, curPage, pageCount), new RequestCallBack<BaseBean<CommentListBean>>() {
            @Override
            public void onSuccess(BaseBean<CommentListBean> bean) {
                Log.i("yl--", "获取评论列表--: " + new Gson().toJson(bean));
                refreshLayout.finishLoadMore();
                if (bean.getCode() == 200) {
                    getCommentSuccess(bean.getData());
                } else {
                    if (curPage > 1) curPage--;
                    T.show(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                if (curPage > 1) curPage--;
                refreshLayout.finishLoadMore();
                T.show(msg);
            }
        });
    }

    /**
     * totalSize always takes the server total, but rows change only when the page has entries.
     * Page 1 replaces, later pages append, and an empty page leaves the held rows as they were.
     * The count label shows rows held rather than the server total, for example "(10)" after the
     * first page of 23.
     */
    private void getCommentSuccess(CommentListBean data) {
        totalSize = data.getTotal();
        if (!Utils.isEmpty(data.getList()) && data.getList().size() > 0) {
            if (curPage == 1) {
                commentBeans.clear();
            }
            commentBeans.addAll(data.getList());
            adapter.setNewData(commentBeans);
        }
        tvCommentListCount.setText(String.valueOf("(" + commentBeans.size() + ")"));
    }

    @OnClick({R.id.iv_toolbar_go_back, R.id.tv_dynamic_detail_focus, R.id.tv_dynamic_detail_report, R.id.tv_dynamic_detail_share_wx,
            R.id.tv_dynamic_detail_share_friend, R.id.tv_dynamic_detail_zan_count, R.id.tv_dynamic_detail_comment,
            R.id.tv_dynamic_detail_do_focus, R.id.ll_audio_dynamic_detail_item})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;

            case R.id.tv_dynamic_detail_focus:  //关注用户
                // Both follow views pass the current state as isFollow.equals("1") and, on
                // success, toggle it with focusSuccess, so either one keeps the two labels in
                // step.
                CommonMethod.focusUser(uid, isFollow.equals("1"), this, new CommonMethod.IFocusCallback() {
                    @Override
                    public void focusSuccessCallback() {
                        focusSuccess();
                    }
                });
                break;

            case R.id.tv_dynamic_detail_do_focus:  //关注用户
                CommonMethod.focusUser(uid, isFollow.equals("1"), this, new CommonMethod.IFocusCallback() {
                    @Override
                    public void focusSuccessCallback() {
                        focusSuccess();
                    }
                });
                break;

            case R.id.tv_dynamic_detail_report:  //点击举报
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goToLogin(this);
                } else {
                    Intent intent = new Intent(this, DynamicReportActivity.class);
                    intent.putExtra("dynamicId", dynamicId);
                    startActivity(intent);
                }
                break;

            case R.id.tv_dynamic_detail_share_wx:  //点击分享微信
                // Share title and text fall back to a fixed phrase when the post has no title, and
                // the shared page address ends with dynamicId. The two share cases differ only in
                // the platform name.
                ShareSDKUtil.doShare(Wechat.NAME, this, Utils.isEmpty(content) ? "分享一个动态详情" : content, Utils.isEmpty(content) ? "分享一个动态详情" : content,
                        null, Constants.LOGO_PATH, "http://share.example/page/article?id=" + dynamicId, "dynamic", null);
                break;

            case R.id.tv_dynamic_detail_share_friend:   //点击分享朋友圈
                ShareSDKUtil.doShare(WechatMoments.NAME, this, Utils.isEmpty(content) ? "分享一个动态详情" : content, Utils.isEmpty(content) ? "分享一个动态详情" : content,
                        null, Constants.LOGO_PATH, "http://share.example/page/article?id=" + dynamicId, "dynamic", null);
                break;

            case R.id.tv_dynamic_detail_zan_count:    //点赞
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goToLogin(this);
                } else {
                    giveLike();
                }
                break;

            case R.id.tv_dynamic_detail_comment:   //发表
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goToLogin(this);
                } else {
                    postDynamicComment();
                }
                break;

            case R.id.ll_audio_dynamic_detail_item:   //点击音频
                // Playback goes through PlayVoiceUtil together with voiceIcon, and only for an
                // audioUrl that passes Utils.isUrl.
                if (Utils.isUrl(audioUrl)) {
                    PlayVoiceUtil.playVoice(audioUrl, voiceIcon);
                }
                break;
        }
    }

    /**
     * Posts the text of the main input box as a comment on this post. Empty input stops with a
     * prompt and sends no request. A progress dialog is shown before the call and hidden in both
     * outcomes. The local content shadows the title field of the same name.
     */
    private void postDynamicComment() {
        String content = etPostDynamicComment.getText().toString();
        if (Utils.isEmpty(content)) {
            T.show("请输入评论");
            return;
        }
        showProgress("请求数据...");
        goRequest(RetrofitUtil.getApiService(CommonService.class).publishComment(dynamicId, 1, content), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 200) {
                    postDynamicCommentSuccess();
                } else {
                    T.show(bean.getMsg());
                }
                hideQuickDialog();
            }

            @Override
            public void onFail(String msg) {
                T.show(msg);
                hideQuickDialog();
            }
        });
    }

    /**
     * The input is cleared and the comment list reloaded from page 1, replacing its rows.
     */
    private void postDynamicCommentSuccess() {
        etPostDynamicComment.setText("");
        T.show("评论成功,已提交至管理员审核。");
        curPage = 1;
        getCommentList();
    }

    private void giveLike() {
        // CommonMethod.giveLike receives the current like state as a boolean, and the screen
        // changes only in its success callback.
        CommonMethod.giveLike(dynamicId, isZan.equals("1"), this, new CommonMethod.IGiveLikeCallback() {
            @Override
            public void giveLikeSuccessCallback() {
                giveLikeSuccess();
            }
        });
    }

    /**
     * Toggles the like state locally without asking the server again. The shown count is parsed
     * and moved by one, so "12" becomes "13" on liking and "11" on unliking, and the icon, color
     * and isZan follow.
     */
    private void giveLikeSuccess() {
        if (isZan.equals("0")) {
            //0:没有过赞  1点赞
            int likeCount = Integer.valueOf(tvLikeCount.getText().toString()) + 1;
            tvLikeCount.setText(String.valueOf(likeCount));
            tvLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_list_fabulous, 0, 0, 0);
            tvLikeCount.setTextColor(getResources().getColor(R.color.like_text_color));
            isZan = "1";
        } else {
            int likeCount = Integer.valueOf(tvLikeCount.getText().toString()) - 1;
            tvLikeCount.setText(String.valueOf(likeCount));
            tvLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dynamic_zan, 0, 0, 0);
            tvLikeCount.setTextColor(getResources().getColor(R.color.un_like_text_color));
            isZan = "0";
        }
    }

    /**
     * Calls the follow endpoint with its own progress dialog; on code 200 it toggles the same
     * labels as the CommonMethod path, and otherwise the server message is passed to T.show.
     */
    private void focusUser(String uid) {
        showProgress("请求数据...");
        RetrofitUtil.getApiService(CommonService.class).focusUser(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            focusSuccess();
                        } else {
                            T.show(bean.getMsg());
                        }
                        hideQuickDialog();
                    }

                    @Override
                    public void onFail(String msg) {
                        hideQuickDialog();
                        T.show(msg);
                    }
                });
    }

    //关注成功
    private void focusSuccess() {
        // Flips both follow views and isFollow between "0" and "1" from the local state, with no
        // new detail request.
        if (isFollow.equals("0")) {//0:没有关注过这个用户，1：关注
            tvFocusText.setText("已关注");
            tvDoFocus.setText("已关注");     //0:未关注  1：关注
            tvDoFocus.setTextColor(getResources().getColor(R.color.like_text_color));
            tvDoFocus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_dynamic_other_user_s, 0, 0, 0);
            isFollow = "1";
        } else {
            tvFocusText.setText("关注");
            tvDoFocus.setText("关注");     //0:未关注  1：关注
            tvDoFocus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_dynamic_other_user_n, 0, 0, 0);
            tvDoFocus.setTextColor(getResources().getColor(R.color.un_like_text_color));
            isFollow = "0";
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Same paging rule as the replies. For example, with total 23 and pageCount 10, page 3 is
        // requested while 20 < 23, and the list stops growing at 23. The footer stays until the
        // page answers.
        if (commentBeans.size() < totalSize) {
            curPage++;
            getCommentList();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_dynamic_comment_replay_close:   //关闭
                replyDialog.dismiss();
                break;

            case R.id.tv_dialog_dynamic_send_comment_reply_post:   //发布
                if (LoginUtil.isLogin()) {
                    postReply();
                } else {
                    LoginUtil.goToLogin(this);
                }
                break;
        }
    }

    /**
     * Sends the reply text for the current commentId; empty input only prompts. Unlike the comment
     * post, no progress dialog is shown.
     */
    private void postReply() {
        String content = etReply.getText().toString();
        if (Utils.isEmpty(content)) {
            T.show("请输入回复内容");
            return;
        }
        goRequest(RetrofitUtil.getApiService(CommonService.class).postReply(commentId, content), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 200) {
                    replySuccess();
                } else {
                    T.show(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                T.show(msg);
            }
        });
    }

    /**
     * Clears the dialog input and reloads replies from page 1, so the header total and the rows
     * refresh together.
     */
    private void replySuccess() {
        etReply.setText("");
        curPage_reply = 1;
        getCommentReplyList();
    }

    /**
     * Requests the banner ads with the post's stationId. It is called from the detail success
     * path, so it repeats with each resume.
     */
    public void getAdList() {
        goRequest(RetrofitUtil.getApiService(HomeService.class).getAdList("12", stationId), new RequestCallBack<BaseBean<List<AdListItem>>>() {
            @Override
            public void onSuccess(BaseBean<List<AdListItem>> bean) {
                if (bean.getCode() != 200) {
                    T.show(bean.getMsg());
                } else {
                    getAdSuccess(bean.getData());
                }
            }

            @Override
            public void onFail(String msg) {
                T.show(msg);
            }
        });
    }
    private void getAdSuccess(List<AdListItem> data) {
        // An empty or missing list hides the banner. Otherwise both lists are cleared before
        // refilling, because each resume brings a new response, and they stay index-aligned with
        // data.
        if (Utils.isEmpty(data) || data.size() == 0) {
            bannerAd.setVisibility(View.GONE);
        } else {
            bannerAd.setVisibility(View.VISIBLE);
            adUrls.clear();
            adTitles.clear();
            for (AdListItem item : data) {
                String imageUrl = item.getImageUrl();
                adUrls.add(imageUrl);
                adTitles.add(item.getTitle());
            }
            bannerAd.setBannerStyle(5);
            //设置图片加载器
            bannerAd.setImageLoader(new GlideImageLoader());
            //设置图片集合
            bannerAd.setImages(adUrls);
            //设置标题
            bannerAd.setBannerTitles(adTitles);
            //设置点击事件
            bannerAd.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position matches the index in data, so the tapped slide opens its own link
                    // in WebViewActivity.
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", data.get(position).getLinkUrl());
                    context.startActivity(intent);
                }
            });
            //设置自动轮播
            bannerAd.isAutoPlay(true);
            //设置轮播时间
            bannerAd.setDelayTime(3000);
            //banner设置方法全部调用完毕时最后调用
            bannerAd.start();
        }
    }
    @Override
    public void onBackPressed() {
        // If the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void goRequest(Observable observable, DisposableObserver observer) {
        addDisposable(observer);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // The container is created lazily on the first request.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void unDispose() {
        if (compositeDisposable != null) {
            // clear disposes every tracked request but keeps the container usable for later adds.
            compositeDisposable.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are disposed here, so their callbacks do not run for a destroyed
        // screen.
        unDispose();
    }

    /**
     * 竖版banner广告
     *
     * @param yourOriginalLayout  布局Id，呈现广告的父容器
     * @param adPlaceId           广告位Id
     * @param screenRatioWidth    竖版banner宽
     * @param screenRatioHeight   竖版banner高
     */
    private void bindBannerView(RelativeLayout yourOriginalLayout,
                                String adPlaceId, int screenRatioWidth, int screenRatioHeight) {
        // Creates the ad view for adPlaceId and adds it at the top of the container, sized from
        // the width and height ratio.
        AdView mAdView = new AdView(this, adPlaceId);
        // Every listener callback only logs, except onAdFailed; onAdClick does nothing.
        mAdView.setListener(new AdViewListener() {
            @Override
            public void onAdSwitch() {
                Log.w(TAG, "onAdSwitch");
            }

            @Override
            public void onAdShow(JSONObject info) {
                // 广告已经渲染出来
                Log.w(TAG, "onAdShow " + info.toString());
            }

            @Override
            public void onAdReady(AdView adView) {
                // 资源已经缓存完毕，还没有渲染出广告
                Log.w(TAG, "onAdReady " + adView);
            }

            @Override
            public void onAdFailed(String reason) {
                Log.w("", "onAdFailed " + reason);
                // On failure the placeholder is centered in the container at full width and its
                // own height.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                yourOriginalLayout.addView(mNoDataView, lp);
            }

            @Override
            public void onAdClose(JSONObject info) {
                // 用户点击了关闭广告
                Log.w(TAG, "onAdClose");
            }

            @Override
            public void onAdClick(JSONObject object) {
            }
        });

        // Screen size in pixels, read from the default display.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // The shorter screen side is used as the width, so the banner keeps its portrait size in
        // landscape.
        int yourWindowWidth = Math.min(screenWidth, screenHeight);

        int adWidth = yourWindowWidth;

        //按宽高比计算竖版banner高度
        int adHeight = adWidth * screenRatioHeight / screenRatioWidth;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(adWidth, adHeight);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The ad view is aligned to the top of its parent.
        yourOriginalLayout.addView(mAdView, lp);

    }


}
