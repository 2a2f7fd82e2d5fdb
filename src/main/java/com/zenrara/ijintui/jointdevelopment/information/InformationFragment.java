/*
 * Shows one news item at a time: a photo banner, the text with an optional link to the full
 * article, the author, and counts for views, comments and likes. The user can like it, subscribe
 * to its author, step to the previous or next item within chosen categories, and read or post
 * comments in a bottom dialog. The fragment is the view half of an MVP pair: it calls presenter
 * methods, and the presenter answers through the *Success and *Fail callbacks, which update
 * widgets and fields. infoId and uid from the last loaded item feed every later like, follow,
 * comment and navigation call. The comment callbacks use srlComment and commentAdapter, which
 * exist only after showCommentDialog has run.
 */
package com.zenrara.ijintui.jointdevelopment.information;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.project.baseproject.fragment.BaseMvpFragment;
import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cheng.channel.Channel;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.model.GlideImageLoader;
import com.zenrara.ijintui.jointdevelopment.home.view.OtherUserPageActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.WebViewActivity;
import com.zenrara.ijintui.jointdevelopment.information.adapter.CommentListAdapter;
import com.zenrara.ijintui.jointdevelopment.information.common.ChannelViewUtil;
import com.zenrara.ijintui.jointdevelopment.information.contract.IInformationContract;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.CommentBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.InfoBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.InfoCateBean;
import com.zenrara.ijintui.jointdevelopment.information.presenter.InfoPresenter;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;
import com.zenrara.ijintui.jointdevelopment.utils.IClickableSpan;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;
import com.zenrara.ijintui.jointdevelopment.utils.StringFormatUtil;
import com.zenrara.ijintui.jointdevelopment.utils.TimeUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.zenrara.ijintui.jointdevelopment.utils.photoview.PhotoViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Besides being the view its presenter talks to (createView returns this), it is the click
 * listener for the comment dialog's close and send views and the load-more listener of the comment
 * list.
 */
public class InformationFragment extends
        BaseMvpFragment<IInformationContract.IInfoView, IInformationContract.IInfoPresenter> implements IInformationContract.IInfoView, View.OnClickListener, OnLoadMoreListener {
    @BindView(R.id.iv_toolbar_go_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title_text)
    TextView tvTitle;
    @BindView(R.id.banner_info_photo)
    Banner banner;
    @BindView(R.id.tv_info_photo_count)
    TextView photoCount;
    @BindView(R.id.tv_info_views)
    TextView tvInfoViews;
    @BindView(R.id.tv_info_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTile;
    @BindView(R.id.tv_info_content)
    TextView tvContent;
    @BindView(R.id.civ_info_user_photo)
    CircleImageView civUserPhoto;
    @BindView(R.id.tv_info_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_info_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_info_time)
    TextView tvInfoTime;
    @BindView(R.id.tv_info_dingYue)
    TextView tvFocus;
    @BindView(R.id.ll_info_data_layout)
    LinearLayout llDataLayout;
    @BindView(R.id.tv_info_zan_count)
    TextView tvZanCount;
    @BindView(R.id.rv_information_photo)
    RecyclerView rvPhoto;

    /**
     * Set only by getInfoSuccess, so it is null until the first item arrives. It is the anchor for
     * next and previous, and the target of likes and comments.
     */
    private String infoId;
    /**
     * Author of the current item. It decides whether the subscribe button shows, and it is what
     * subscribing and the avatar's profile link act on.
     */
    private String uid;

    /**
     * Starts from the server's flag in getInfoSuccess and is flipped by giveLikeSuccess, which
     * reads it to decide whether the count goes up or down.
     */
    private boolean isZan;
    /**
     * Same pattern as isZan for subscription: loaded in getInfoSuccess and flipped in focusSuccess
     * when focusType is 0.
     */
    private boolean isFocus;

    /**
     * A new Dialog is built on every showCommentDialog call, and the close button dismisses
     * whichever was built last.
     */
    private Dialog commentDialog;

    /**
     * Full category list handed to the picker dialog; its contents are replaced on each
     * getInfoCateSuccess.
     */
    private List<InfoCateBean> cateBeans;
    /**
     * Ids picked in the category dialog. Requests join them with a trailing comma, so ["3","7"]
     * becomes "3,7,".
     */
    private List<String> cateIds;
    /**
     * Reused as the extra for the photo viewer and refilled on each banner click.
     */
    private ArrayList<String> photoList;
    /**
     * 1-based comment page. It goes back to 1 when the dialog is dismissed and after a comment is
     * posted.
     */
    int curPage = 1;
    int pageCount = 10;
    /**
     * Server-reported comment total; onLoadMore compares the loaded count against it.
     */
    private int totalSize;
    private int focusType = 0;//0 文章 1 评论  关注状态不同
    /**
     * One list shared with the adapter. Pages are appended to it, and it is cleared when page 1
     * arrives.
     */
    List<CommentBean> commentBeans;
    private CommentListAdapter commentAdapter;
    private EditText dialog_etComment;
    private SmartRefreshLayout srlComment;
    /**
     * Comment whose avatar or follow view was tapped last. focusSuccess flips its follow flag when
     * focusType is 1, and dialog dismissal sets it back to null.
     */
    private CommentBean commentBean;
    /**
     * Category string sent with the last next or previous request. onResume's reload passes it,
     * and dialogDismiss compares against it to decide whether to reload.
     */
    private String idStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public IInformationContract.IInfoPresenter createPresenter() {
        return new InfoPresenter();
    }

    @Override
    public IInformationContract.IInfoView createView() {
        return this;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // INVISIBLE rather than GONE keeps the arrow's space, so the title does not shift.
        ivBack.setVisibility(View.INVISIBLE);
        tvTitle.setText("简读资讯");
        // The lists are created here, before any presenter callback, so the callbacks can clear
        // and fill them without null checks.
        cateBeans = new ArrayList<>();
        commentBeans = new ArrayList<>();
        cateIds = new ArrayList<>();
        photoList = new ArrayList<>();
    }

    private void initData() {
        // No anchor item and a direction of 0, unlike -1 in nextInfo and 1 in aboveInfo.
        presenter.getInformation(idStr, null, 0);
        presenter.getInformationCate();
    }

    /**
     * 每次恢复时获取最新的数据
     */

    @Override
    public void onResume() {
        super.onResume();
        Log.i("dev--", "资讯--111: ");
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("dev--", "资讯--222: ");
    }

    @Override
    public void getInfoCateSuccess(List<InfoCateBean> infoCateBeans) {
        // Clears and refills in place, so the list object held by this fragment never changes.
        if (cateBeans.size() != 0)
            cateBeans.clear();
        cateBeans.addAll(infoCateBeans);
    }

    @Override
    public void getInfoSuccess(InfoBean infoBean) {

        //设置banner只对图片做了捕空处理
        if (Utils.isEmpty(infoBean)) {
            // An empty bean hides the whole layout and returns early, so infoId, uid, isZan and
            // isFocus keep the previous item's values.
            llDataLayout.setVisibility(View.GONE);
            return;
        } else {
            llDataLayout.setVisibility(View.VISIBLE);
        }
        String photo = infoBean.getPhotos();
        if (Utils.isEmpty(photo)) {
            banner.setVisibility(View.GONE);
            photoCount.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            photoCount.setVisibility(View.VISIBLE);
            // Photos come as one comma-separated string: "a.jpg,b.jpg" gives two banner pages and
            // a count of "2".
            String[] photoArray = photo.split(",");
            photoCount.setText(String.valueOf(photoArray.length));
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(Arrays.asList(photoArray));
            // The listener captures this load's photoArray. Every click passes the whole list to
            // the viewer; the clicked position is not sent.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    photoList.clear();
                    for (String s : photoArray) {
                        photoList.add(s);
                    }
                    Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                    intent.putStringArrayListExtra("photos", photoList);
                    getActivity().startActivity(intent);
                }
            });
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.isAutoPlay(false);
            banner.setDelayTime(3000);
            banner.start();
        }
        // The view and comment counts are only overwritten when non-empty; otherwise the previous
        // item's text stays on screen.
        if (!Utils.isEmpty(infoBean.getViews())) {
            tvInfoViews.setText(infoBean.getViews() + " 阅读");
        }
        if (!Utils.isEmpty(infoBean.getPings())) {
            tvCommentCount.setText(infoBean.getPings());
        }

        tvInfoTile.setText(infoBean.getTitle());

        // Final so the span listeners below can capture it.
        final String linkUrl = infoBean.getLinkUrl();

        final String content = infoBean.getContent();
        // There are four cases. Empty content with a URL shows only the "全文" link. Content with a
        // URL shows the content followed by the link. Content without a URL shows plain text.
        // Empty content with no URL clears the text.
        if (Utils.isEmpty(content)) {
            if (Utils.isUrl(linkUrl)) {
                // Formatting an empty string gives " 全文". StringFormatUtil colours the "全文" part,
                // and its click opens the link in WebViewActivity.
                StringFormatUtil formatUtil = new StringFormatUtil(getActivity(), String.format("%s 全文", ""), "全文",
                        R.color.colorOrangeHone).fillColor();
                tvContent.setText(formatUtil.getResult());
                // Clickable spans in a TextView only react to taps once LinkMovementMethod is set.
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                formatUtil.setiClickableSpan(new IClickableSpan() {
                    @Override
                    public void onclick() {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", linkUrl);
                        getActivity().startActivity(intent);
                    }
                });
            } else {
                tvContent.setText("");
            }
        } else {
            if (Utils.isUrl(linkUrl)) {
                if (Utils.isUrl(linkUrl)) {
                    // Content "Hello" becomes "Hello 全文", with only the trailing word tinted and
                    // clickable.
                    StringFormatUtil formatUtil = new StringFormatUtil(getActivity(), String.format("%s 全文", content),
                            "全文", R.color.colorOrangeHone).fillColor();
                    tvContent.setText(formatUtil.getResult());
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    formatUtil.setiClickableSpan(new IClickableSpan() {
                        @Override
                        public void onclick() {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", linkUrl);
                            getActivity().startActivity(intent);
                        }
                    });
                }
            } else {
                tvContent.setText(content);
            }
        }

        tvUserName.setText(infoBean.getNickname());
        tvUserLevel.setText("1级铁友");
        // Anything that is not a URL falls back to the bundled default avatar.
        if (Utils.isUrl(infoBean.getUserHeadimg())) {
            Glide.with(context).load(infoBean.getUserHeadimg()).into(civUserPhoto);
        } else {
            Glide.with(context).load(R.drawable.icon_default_head_img).into(civUserPhoto);
        }
        if (!Utils.isEmpty(infoBean.getCreateTime())) {
            tvInfoTime.setText(TimeUtil.setTimeByNow(infoBean.getCreateTime()));
        }
        uid = infoBean.getUid();
        //判断用户是否登录 登录的用户id不等于咨询用户id 显示关注
        if (!Utils.isEmpty(uid) && LoginUtil.isLogin() && uid.equals(AppPreference.getInstance().getUserInfo().getUid())) {
            tvFocus.setVisibility(View.GONE);
        } else {
            tvFocus.setVisibility(View.VISIBLE);
        }
        // From here on, next and previous are relative to this item.
        infoId = infoBean.getInformationId();
        //资讯点赞
        if (!Utils.isEmpty(infoBean.getLikes())) {
            tvZanCount.setText(infoBean.getLikes());
        }
        // 0 means not liked; any other value counts as liked.
        if (infoBean.getIsZan() == 0) {
            isZan = false;
            tvZanCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dynamic_zan, 0, 0, 0);
        } else {
            isZan = true;
            tvZanCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_list_fabulous, 0, 0, 0);
        }
        //关注
        if (infoBean.getIsFollow() == 0) {
            isFocus = false;
            tvFocus.setText("订阅");
        } else {
            isFocus = true;
            tvFocus.setText("已订阅");
        }
    }

    @Override
    public void focusSuccess() {
        // The server reply carries no new state, so the state is toggled locally. focusType picks
        // the target: 0 is the item's author (set by the subscribe click) and 1 is a comment's
        // author.
        if (focusType == 0) {
            if (isFocus) {
                T.show("取消订阅");
                tvFocus.setText("订阅");
                isFocus = false;
            } else {
                T.show("订阅成功");
                tvFocus.setText("已订阅");
                isFocus = true;
            }
        } else if (commentBean != null) {
            //评论关注
            if (commentBean.isFocus()) {
                commentBean.setFocus(false);
            } else {
                commentBean.setFocus(true);
            }
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void giveLikeSuccess() {
        // The new count is derived from the number shown, so this relies on the view holding a
        // plain integer. Unliking at "12" shows "11". At "0", only isZan changes; the text and
        // icon stay.
        String likes = tvZanCount.getText().toString();
        if (isZan) {
            T.show("取消点赞");
            isZan = false;
            if (Integer.valueOf(likes) != 0) {
                tvZanCount.setText(String.valueOf(Integer.valueOf(likes) - 1));
                tvZanCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dynamic_zan, 0, 0, 0);
            }
        } else {
            T.show("点赞成功");
            isZan = true;
            tvZanCount.setText(String.valueOf(Integer.valueOf(likes) + 1));
            tvZanCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_list_fabulous, 0, 0, 0);
        }
    }

    @Override
    public void postCommentSuccess() {
        T.show("发布成功");
        // Page 1 makes getCommentListSuccess replace the list, so the new comment shows in the
        // refreshed first page.
        curPage = 1;
        presenter.getInfoCommentList(infoId, curPage, pageCount);
    }

    @Override
    public void updateCateSuccess() {
        //修改分类成功
    }

    @OnClick({R.id.iv_info_bottomLeft, R.id.iv_info_bottomCenter, R.id.iv_info_bottomRight, R.id.tv_info_comment_count,
            R.id.tv_info_zan_count, R.id.tv_info_dingYue, R.id.civ_info_user_photo, 2131297350})
    public void click(View view) {
        // Like and subscribe check login here and again inside giveLike and focusUser.
        switch (view.getId()) {
            case R.id.iv_info_bottomLeft:
                //上一条
                aboveInfo();
                break;
            case R.id.iv_info_bottomCenter:
                //资讯分类
                showInfoCate();
                break;
            case R.id.iv_info_bottomRight:
                //下一条
                nextInfo();
                break;
            case R.id.tv_info_comment_count:
                showCommentDialog();
                break;
            case R.id.tv_info_zan_count:
                if (LoginUtil.isLogin()) {
                    giveLike();
                    break;
                } else {
                    LoginUtil.goToLogin(getActivity());
                }
                break;
            case R.id.tv_info_dingYue:
                //订阅
                if (LoginUtil.isLogin()) {
                    focusType = 0;
                    focusUser(uid);
                    break;
                } else {
                    LoginUtil.goToLogin(getActivity());
                }
                break;
            case R.id.civ_info_user_photo:
                //跳转 个人中心
                Intent intent = new Intent(getActivity(), OtherUserPageActivity.class);
                // uid is the author of the item currently shown.
                intent.putExtra("uid", uid);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    private void showCommentDialog() {
        // A fresh dialog and view tree on each opening, so the widget fields below point at the
        // newest one.
        commentDialog = new Dialog(context, R.style.Fullscreen_Dialog_Style);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_layout_dynamic_comment, null);
        ImageView ivClose = inflate.findViewById(R.id.iv_dialog_dynamic_comment_replay_close);
        ivClose.setOnClickListener(this);
        commentDialog.setContentView(inflate);
        commentDialog.show();

        // This also requests comment page curPage, which is 1 after any earlier dismissal.
        setDialogChildView(inflate);

        Window win = commentDialog.getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        win.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double width = metrics.widthPixels;
        double height = metrics.heightPixels;
        win.setGravity(Gravity.BOTTOM);
        // Full width, anchored at the bottom, three quarters of the height: a 1080x1920 screen
        // gives 1080x1440.
        win.setLayout((int) width, (int) (height * 0.75));
        commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resetting here makes the next opening start from page 1. commentBeans keeps its
                // items until that page arrives and clears it.
                curPage = 1;
                commentBean = null;
            }
        });
    }

    private void setDialogChildView(View view) {
        // The request goes out before srlComment and the adapter are assigned below, and the
        // response callback uses both.
        presenter.getInfoCommentList(infoId, curPage, pageCount);
        TextView tvCommentCount = view.findViewById(R.id.tv_dialog_dynamic_comment_reply_count);
        // The header reuses the main screen's comment count: "5" shows as "5条回复".
        tvCommentCount.setText(this.tvCommentCount.getText().toString() + "条回复");
        srlComment = view.findViewById(R.id.srl_dialog_dynamic_comment_reply);
        srlComment.setOnLoadMoreListener(this);
        // Refresh is off, and load-more is off while the comments do not fill the list.
        srlComment.setEnableRefresh(false);
        srlComment.setEnableLoadMoreWhenContentNotFull(false);

        RecyclerView rvCommendList = view.findViewById(R.id.rv_dialog_dynamic_comment_reply);
        dialog_etComment = view.findViewById(R.id.et_dialog_dynamic_comment_reply);
        TextView postCommend = view.findViewById(R.id.tv_dialog_dynamic_send_comment_reply_post);
        postCommend.setOnClickListener(this);
        rvCommendList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter wraps the shared commentBeans list, so later additions to it reach the list
        // view.
        commentAdapter = new CommentListAdapter(R.layout.item_comment_list, commentBeans);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the switch so that focusSuccess can later find which comment's
                // follow flag to flip.
                commentBean = commentBeans.get(position);
                switch (view.getId()) {
                    case R.id.civ_item_comment_list_photo:
                        //点击头像跳转个人中心
                        Intent intent = new Intent(getActivity(), OtherUserPageActivity.class);
                        intent.putExtra("uid", commentBean.getFromUid());
                        startActivity(intent);
                        break;
                    case R.id.tv_item_comment_list_focus:
                        //关注评论人
                        focusType = 1;
                        focusUser(commentBean.getFromUid());
                        break;
                    default:
                        break;
                }
            }
        });
        rvCommendList.setAdapter(commentAdapter);
    }

    @Override
    public void getCommentListSuccess(List<CommentBean> commentBeans, int totalSize) {
        // Ends the load-more spinner, whether or not this was a load-more.
        srlComment.finishLoadMore();
        this.totalSize = totalSize;
        // Page 1 replaces and later pages append. With totalSize 23 and pageCount 10, three pages
        // give 10, 20 and then 23 items, and the next load-more reports no more data.
        if (curPage == 1 && this.commentBeans.size() != 0)
            this.commentBeans.clear();
        this.commentBeans.addAll(commentBeans);
        Log.i("dev--", "评论列表--: " + this.commentBeans.size());
        // Given the same list the adapter already holds, this mainly forces a redraw.
        commentAdapter.setNewData(this.commentBeans);
    }

    @Override
    public void getCommentListFail() {
        // The page that did not come is asked for again by the next load-more.
        if (curPage > 1) curPage--;
        srlComment.finishLoadMore();
    }

    private void giveLike() {
        if (LoginUtil.isLogin()) {
            // A like on the current item; giveLikeSuccess then toggles the local state.
            presenter.giveLike(infoId);
        } else {
            LoginUtil.goToLogin(getActivity());
        }
    }

    private void focusUser(String uid) {
        if (LoginUtil.isLogin()) {
            // Result arrives in focusSuccess, which reads focusType to know what to update.
            presenter.focusUser(uid);
        } else {
            LoginUtil.goToLogin(getActivity());
        }
    }

    private void nextInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        // ["3","7"] gives "3,7,"; no selection gives an empty string.
        if (cateIds.size() != 0) {
            for (String str : cateIds) {
                stringBuilder.append(str).append(",");
            }
        }
        // Stored so dialogDismiss can tell whether the selection changed since the last
        // navigation.
        idStr = stringBuilder.toString();
        // -1 asks for the item after infoId.
        presenter.getInformation(stringBuilder.toString(), infoId, -1);
    }

    private void aboveInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        if (cateIds.size() != 0) {
            for (String str : cateIds) {
                stringBuilder.append(str).append(",");
            }
        }
        // Same join and record as nextInfo.
        idStr = stringBuilder.toString();
        // 1 asks for the item before infoId.
        presenter.getInformation(stringBuilder.toString(), infoId, 1);
    }

    private void showInfoCate() {
        // The picker works on cateBeans, so categories must have loaded for it to list anything.
        ChannelViewUtil.showInfoCateDialog(context, cateBeans, new ChannelViewUtil.IChooseInfoCateListener() {
            @Override
            public void getInfoCate(String ppid, String pid, Dialog dialog) {

            }

            @Override
            public void finishEdit(List<Channel> channelList, List<Channel> selectChannel, Dialog dialog) {
                // The previous selection is replaced, not merged.
                if (cateIds.size() != 0)
                    cateIds.clear();
                for (Channel channel : selectChannel) {
                    // Each Channel built for this dialog must carry an InfoCateBean, or the cast
                    // fails.
                    InfoCateBean infoCateBean = (InfoCateBean) channel.getObj();
                    cateIds.add(infoCateBean.getCateId());
                }
                dialog.dismiss();
                //更新分类
                StringBuilder cateId = new StringBuilder();
                for (String id : cateIds) {
                    cateId.append(id + ",");
                }
                Log.i("dev--", "修改分类--资讯分类id--: " + cateId.toString());
                // Saves the joined ids on the server; updateCateSuccess does nothing with the
                // reply.
                presenter.updateInfoCate(cateId.toString());
            }

            @Override
            public void dialogDismiss() {
                StringBuilder stringBuilder = new StringBuilder();
                // Rebuilds the string the same way nextInfo does, so the comparison with idStr is
                // exact.
                if (cateIds.size() != 0) {
                    for (String str : cateIds) {
                        stringBuilder.append(str).append(",");
                    }
                }
                // The item is reloaded with direction 0 only when the selection differs from
                // idStr, and idStr itself is left unchanged here.
                if (!stringBuilder.toString().equals(idStr)) {
                    presenter.getInformation(stringBuilder.toString(), infoId, 0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the comment dialog's close and send views are wired to this listener; the main
        // screen's views use click().
        switch (v.getId()) {
            case R.id.iv_dialog_dynamic_comment_replay_close:
                commentDialog.dismiss();
                break;
            case R.id.tv_dialog_dynamic_send_comment_reply_post:
                if (LoginUtil.isLogin()) {
                    postComment();
                } else {
                    LoginUtil.goToLogin(getActivity());
                }
                break;
            default:
                break;
        }
    }

    private void postComment() {
        String content = dialog_etComment.getText().toString();
        // Empty input only shows a prompt and sends nothing.
        if (Utils.isEmpty(content)) {
            T.show("请输入评论");
            return;
        }
        // The fixed type argument 2 goes to the presenter as is, and postCommentSuccess reloads
        // the list.
        presenter.publishComment(infoId, 2, content);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout srl) {
        // More exists while fewer comments are loaded than the server total; otherwise the footer
        // switches to no-more-data.
        if (commentBeans.size() < totalSize) {
            curPage++;
            // The loading indicator ends when the page arrives, so no further page is asked for
            // meanwhile.
            presenter.getInfoCommentList(infoId, curPage, pageCount);
        } else {
            srl.finishLoadMoreWithNoMoreData();
        }
    }
}
