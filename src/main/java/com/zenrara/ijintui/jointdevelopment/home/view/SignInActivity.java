/*
 * Shows a list whose first row is one shared header item holding ads and cash data, followed by
 * article rows fetched twenty at a time. initView seeds the adapter with that header, requests
 * ads, cash and the first article page, and ties pull-to-refresh and load-more to the page
 * counter. The presenter's callbacks either update the header in place or replace or append
 * article rows, depending on page. Child clicks lead to publishing, profile, station, level and
 * report screens, voice playback, likes, and five check-in buttons. A successful check-in fetches
 * the header data again.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicDetailActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicPublishAudioActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicPublishImgTextActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicPublishVideoActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicReportActivity;
import com.zenrara.ijintui.jointdevelopment.home.adapter.SignInAdapter;
import com.zenrara.ijintui.jointdevelopment.home.contract.ISingInContract;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItemResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.SignCashResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.SignInItem;
import com.zenrara.ijintui.jointdevelopment.home.presenter.SingInPresenter;
import com.zenrara.ijintui.jointdevelopment.information.InfoPublishActivity;
import com.zenrara.ijintui.jointdevelopment.utils.CommonMethod;
import com.zenrara.ijintui.jointdevelopment.utils.DoGiveLike;
import com.zenrara.ijintui.jointdevelopment.utils.DynamicListChildJump;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;
import com.zenrara.ijintui.jointdevelopment.utils.PublishDialog;
import com.zenrara.ijintui.jointdevelopment.utils.record.PlayVoiceUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends BaseMvpActivity<ISingInContract.View, ISingInContract.Presenter> implements ISingInContract.View {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;
    /**
     * Article page most recently requested. Load-more increments it before requesting, while
     * refresh and a successful like reset it to 1. successArticle treats 1 as "replace the list"
     * and any other value as "append".
     */
    int page = 1;
    private SignInAdapter signInAdapter;
    /**
     * Only seeds the adapter in initView; successArticle builds its own local list rather than
     * using this field.
     */
    private List<SignInItem> list;
    /**
     * The header row, which always sits at adapter position 0. success and successAdlist change it
     * and then notify position 0. A first-page load puts this same object back at the head of the
     * new list, so header data survives a refresh.
     */
    private SignInItem signInItem;

    @Override
    public ISingInContract.Presenter createPresenter() {
        return new SingInPresenter();
    }

    @Override
    public ISingInContract.View createView() {
        return this;
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_toolbar_title_text.setText("签到");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        list = new ArrayList<>();
        signInItem = new SignInItem();
        // The BANNEAR value marks this row as the header, as opposed to the SECOND value used for
        // article rows.
        signInItem.setValue(SignInItem.BANNEAR);
        list.add(signInItem);
        signInAdapter = new SignInAdapter(list);
        recyclerView.setAdapter(signInAdapter);
        // Header data and the article list are fetched by separate requests, and each has its own
        // callback below.
        presenter.getAdList();
        presenter.getCash();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, for example from 1 to 2, so when the
                // response arrives successArticle sees a page other than 1 and appends.
                page++;
                presenter.getArticleByStationId(null, page, 20);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace every article row instead of adding to
                // them.
                page = 1;
                presenter.getArticleByStationId(null, page, 20);
            }
        });

        // The initial load runs with page still at 1, so its result replaces the list with the
        // header followed by the first twenty articles.
        presenter.getArticleByStationId(null, page, 20);

        SignInActivity activity = this;
        signInAdapter.setOnItemClickListener((adapter, view, position) -> {
            SignInItem item = (SignInItem) adapter.getItem(position);
            Intent intent = new Intent();
            // Only rows whose value is 2 and that carry article data open the detail screen,
            // passing the article id; taps on other rows do nothing.
            if (item.getValue() == 2&&item.getArticleTopListItemResponse()!=null) {
                intent.setClass(activity, DynamicDetailActivity.class);
                intent.putExtra("dynamicId", item.getArticleTopListItemResponse().getArticleBO().getArticleId());
                activity.startActivity(intent);
            }
        });
        signInAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SignInItem item = (SignInItem) adapter.getItem(position);
            Intent intent = new Intent();
            // Handlers are chosen by the id of the tapped child view. The station, avatar, voice,
            // like, level and report cases read the row's article data directly, so they depend on
            // the tap coming from an article row.
            switch (view.getId()) {
                case R.id.itemGo:
                    // Publishing needs a logged-in user; otherwise the login screen opens instead
                    // of the publish dialog.
                    if (LoginUtil.isLogin()) {
                        activity.goPublish();
                    } else {
                        LoginUtil.goToLogin(activity);
                    }
                    break;
                case R.id.stationName:
                    intent.setClass(activity.context, StationDetailsActivity.class);
                    intent.putExtra("id", item.getArticleTopListItemResponse().getArticleBO().getStationId());
                    activity.startActivity(intent);
                    break;
                case R.id.photo_image:
                    intent.setClass(activity.context, OtherUserPageActivity.class);
                    intent.putExtra("uid", item.getArticleTopListItemResponse().getArticleBO().getUid());
                    activity.startActivity(intent);
                    break;
                case R.id.ll_my_dynamic_play_voice_item:
                    // The icon is looked up inside the tapped container and passed to the player
                    // along with the audio URL.
                    ImageView view2 = view.findViewById(R.id.iv_my_dynamic_voice_icon);
                    PlayVoiceUtil.playVoice(item.getArticleTopListItemResponse().getArticleBO().getAudioUrl(), view2);
                    break;
                case R.id.likes:
                    // hideQuickDialog in the success callback below closes this progress dialog.
                    activity.showProgress("数据请求...");
                    // The current like state is sent as a boolean, true when isZan equals 1.
                    CommonMethod.giveLike(item.getArticleTopListItemResponse().getArticleBO().getArticleId(), item.getArticleTopListItemResponse().getIsZan() == 1, activity, new CommonMethod.IGiveLikeCallback() {
                        @Override
                        public void giveLikeSuccessCallback() {
                            hideQuickDialog();
                            // The list is reloaded from page 1 so the like state shown comes from
                            // the server. This replaces all article rows and drops any pages
                            // loaded later.
                            page = 1;
                            SignInActivity.this.presenter.getArticleByStationId(null, page, 20);
                        }
                    });
                    break;
                // Each of the five check-in buttons passes its own index to sing as a string, "1"
                // through "5".
                case R.id.itemCheckIn1:
                    sing("1");
                    break;
                case R.id.itemCheckIn2:
                    sing("2");
                    break;
                case R.id.itemCheckIn3:
                    sing("3");
                    break;
                case R.id.itemCheckIn4:
                    sing("4");
                    break;
                case R.id.itemCheckIn5:
                    sing("5");
                    break;
                // This entry goes straight to image-and-text publishing with postType 2, whereas
                // goPublish passes 3 for every choice.
                case R.id.joinin:
                    if (LoginUtil.isLogin()) {
                        intent.setClass(activity.context, DynamicPublishImgTextActivity.class);
                        intent.putExtra("postType", 2);
                        activity.startActivity(intent);
                    } else {
                        LoginUtil.goToLogin(SignInActivity.this);
                    }
                    break;
                case R.id.level:
                    DynamicListChildJump.goMemberLevel(activity, item.getArticleTopListItemResponse().getArticleBO().getUid());
                    break;
                case R.id.report:
                    intent.putExtra("dynamicId", item.getArticleTopListItemResponse().getArticleBO().getArticleId());
                    intent.setClass(activity, DynamicReportActivity.class);
                    activity.startActivity(intent);
                    break;
            }
        });
    }

    private void giveLike(String articleId) {
        DoGiveLike.giveLike(articleId, SignInActivity.this, new DoGiveLike.IGiveLikeCallback() {
            @Override
            public void giveLikeSuccess() {
                page = 1;
                SignInActivity.this.presenter.getArticleByStationId(null, page, 20);
            }
        });
    }

    /**
     * Opens a dialog with four publishing choices. Each choice starts its own publishing screen
     * with postType 3.
     */
    private void goPublish(){
        PublishDialog.showPostDialog(SignInActivity.this, new PublishDialog.IItemClickListener() {
            @Override
            public void postTextImg() {
                Intent intent = new Intent();
                intent.setClass(SignInActivity.this.context, DynamicPublishImgTextActivity.class);
                intent.putExtra("postType", 3);
                startActivity(intent);
            }

            @Override
            public void postVideo() {
                Intent intent = new Intent();
                intent.setClass(SignInActivity.this.context, DynamicPublishVideoActivity.class);
                intent.putExtra("postType", 3);
                startActivity(intent);
            }

            @Override
            public void postAudio() {
                Intent intent = new Intent();
                intent.setClass(SignInActivity.this.context, DynamicPublishAudioActivity.class);
                intent.putExtra("postType", 3);
                startActivity(intent);
            }

            @Override
            public void postInformation() {
                Intent intent = new Intent();
                intent.setClass(SignInActivity.this.context, InfoPublishActivity.class);
                intent.putExtra("postType", 3);
                startActivity(intent);
            }
        });
    }
    // 我要签到
    private void sing(String value) {
        // Passes the chosen value to CommonMethod.signIn, and on success refreshes the header
        // through signInSuccess.
        CommonMethod.signIn(value, this, new CommonMethod.ISignInCallback() {
            @Override
            public void signInSuccessCallBack() {
                SignInActivity.this.signInSuccess();
            }
        });
    }

    @OnClick(R.id.iv_toolbar_go_back)
    public void onClick(View view) {
        // Reached through the back icon's click listener; closes the screen.
        if (view.getId() == R.id.iv_toolbar_go_back) {
            finish();
        }
    }

    @Override
    public void success(SignCashResponse signCashResponse) {
        // A null response is ignored, so the header keeps its previous cash data.
        if (signCashResponse == null) return;
        signInItem.setSignCashResponse(signCashResponse);
        signInAdapter.notifyItemChanged(0);
    }

    @Override
    public void successAdlist(List<AdListItem> listItems) {
        // A null or empty ad list is ignored, so earlier ads stay on screen rather than being
        // cleared.
        if (listItems == null || listItems.size() == 0) return;
        signInItem.setListItems(listItems);
        signInAdapter.notifyItemChanged(0);
    }

    @Override
    public void successArticle(ArticleTopListResponse articleTopListResponse) {
        // Both the refresh and the load-more indicators are stopped whichever one started the
        // request. resetNoMoreData then re-enables loading more before the last-page check further
        // down may disable it again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.resetNoMoreData();
        List<SignInItem> list = new ArrayList<>();
        // An empty or missing list changes no rows. For example, a refresh that returns nothing
        // keeps the rows already shown.
        if (articleTopListResponse == null || articleTopListResponse.getList() == null || articleTopListResponse.getList().size()
                <= 0) {
        } else if (page == 1) {
            list.add(signInItem);
            for (ArticleTopListItemResponse articleTopListResponse1 : articleTopListResponse.getList()) {
                // This local variable shadows the header field; each article gets its own new row
                // object.
                SignInItem signInItem = new SignInItem();
                signInItem.setValue(SignInItem.SECOND);
                signInItem.setArticleTopListItemResponse(articleTopListResponse1);
                list.add(signInItem);
            }
            signInAdapter.setNewData(list);
        } else {
            // Later pages are appended without the header, so for example page 2 adds rows 21
            // through 40 after those already shown.
            for (ArticleTopListItemResponse articleTopListResponse1 : articleTopListResponse.getList()) {
                SignInItem signInItem = new SignInItem();
                signInItem.setValue(SignInItem.SECOND);
                signInItem.setArticleTopListItemResponse(articleTopListResponse1);
                list.add(signInItem);
            }
            signInAdapter.addData(list);
        }
        // isLastPage is checked even when the list was empty, so the last page disables further
        // loading either way.
        if (articleTopListResponse != null && articleTopListResponse.isLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void signInSuccess() {
        presenter.getAdList();
        presenter.getCash();
    }

    @Override
    public void onBackPressed() {
        // If the video player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is a class-wide setting on Jzvd, so it is set again on every resume to keep
        // full-screen playback in portrait for this screen.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
