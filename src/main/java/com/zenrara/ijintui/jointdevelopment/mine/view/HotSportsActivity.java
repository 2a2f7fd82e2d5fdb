/*
 * Shows the current user's header and a paged list of activities, twenty per page, with
 * pull-to-refresh and load-more. initView asks the presenter for page 1 and for the user info;
 * successActivity puts list pages into the adapter and successUserInfo fills the header. The page
 * field is shared by the refresh and load-more handlers and by successActivity, which uses it to
 * choose between replacing and appending rows. Tapping a row opens ActivityDetailActivity with its
 * content and title, and header taps open the profile, letters, sign-in and level screens.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.SignInActivity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.HotSportsAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IHotSportsContact;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.ActivityListResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.ActivityListResponseListItem;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.HotSportsPresenter;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.zenrara.ijintui.view.CircleImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class HotSportsActivity extends BaseMvpActivity<IHotSportsContact.View, IHotSportsContact.Presenter> implements IHotSportsContact.View {
    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;
    @BindView(R.id.userHeadImg)
    CircleImageView photo;
    @BindView(R.id.userNickName)
    TextView nickName;
    @BindView(R.id.userLv)
    TextView level;
    @BindView(R.id.userId)
    TextView tvID;
    @BindView(R.id.tv_my_label)
    TextView tvLabel;
    @BindView(R.id.mineTopRootLayout)
    LinearLayout mineTopRootLayout;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private HotSportsAdapter hotSportsAdapter;
    /**
     * 1-based number of the page last asked for; successActivity treats page 1 as a replacement
     * and any other page as an addition.
     */
    private int page = 1;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_hot_sports;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_toolbar_title_text.setText("热门活动");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        hotSportsAdapter = new HotSportsAdapter(R.layout.activity_hot_sports_item);
        recyclerView.setAdapter(hotSportsAdapter);
        // Load-more raises page before asking for it, and refresh resets it to 1 so the answer
        // replaces the rows.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.getActivityList(page, 20);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getActivityList(page, 20);
            }
        });
        presenter.getActivityList(page, 20);
        presenter.getUserInfo();
        // Passes only the row's content and title, under the keys "content" and "title", to the
        // detail screen.
        hotSportsAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityListResponseListItem activityListResponseListItem = (ActivityListResponseListItem) adapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("content", activityListResponseListItem.getContent());
            intent.putExtra("title", activityListResponseListItem.getTitle());
            intent.setClass(HotSportsActivity.this, ActivityDetailActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public IHotSportsContact.Presenter createPresenter() {
        return new HotSportsPresenter();
    }


    /**
     * Each listed id opens one screen or, for the back icon, closes this one; any other id does
     * nothing.
     */
    @OnClick({R.id.iv_toolbar_go_back, R.id.userHeadImg, R.id.mineCheckIn, R.id.mineMsg,R.id.userLv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;
            case R.id.userHeadImg:
                doJump(ChangeInfoActivity.class);
                break;
            case R.id.mineMsg:
                doJump(PersonalLetterActivity.class);
                break;
            case R.id.mineCheckIn:
                doJump(SignInActivity.class);
                break;
            case R.id.userLv:
                doJump(MemberLevelActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    public IHotSportsContact.View createView() {
        return this;
    }

    /**
     * Both header and footer are stopped because this one callback answers both refresh and
     * load-more. resetNoMoreData comes first so a refresh after the last page turns load-more back
     * on, and the last-page check below sets the end state again when needed. Reaching the last
     * page on page 3 ends load-more, and a later refresh whose page 1 is not last restores it. A
     * null or empty list changes no rows.
     */
    @Override
    public void successActivity(ActivityListResponse data) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
        if (page == 1) {
            if (data != null && data.getList().size() > 0) {
                hotSportsAdapter.setNewData(data.getList());
            }
        } else {
            if (data != null && data.getList().size() > 0) {
                hotSportsAdapter.addData(data.getList());
            }
        }
        if (data != null && data.isLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Starts the given screen with no extras.
     */
    private void doJump(Class clazz) {
        startActivity(new Intent(context, clazz));
    }

    /**
     * The header root is made visible only here, once the user info arrives.
     */
    @Override
    public void successUserInfo(UserBean userBean) {
        mineTopRootLayout.setVisibility(View.VISIBLE);
        String userHeadimg = userBean.getUserHeadimg();
        if (!Utils.isEmpty(userHeadimg)) {
            Glide.with(view.getContext())
                    .load(userHeadimg)
                    .into(photo);
        }
        // Falls back to the user name when the nickname is empty.
        if (!Utils.isEmpty(userBean.getNickName())) {
            nickName.setText(userBean.getNickName());
        } else {
            nickName.setText(userBean.getUserName());
        }
        level.setVisibility(View.VISIBLE);
        // A level of "5" shows as "5级铁友"; an empty level shows level 1.
        if (!Utils.isEmpty(userBean.getLevel())) {
            level.setText(userBean.getLevel() + "级铁友");
        } else {
            level.setText("1级铁友");
        }
        if (!Utils.isEmpty(userBean.getUserName())) {
            tvID.setText("ID:" + userBean.getUserName());
        }
        // INVISIBLE rather than GONE keeps the label's space in the header when there is no tag.
        if (!Utils.isEmpty(userBean.getTag())) {
            tvLabel.setText(userBean.getTag());
            tvLabel.setVisibility(View.VISIBLE);
        } else {
            tvLabel.setVisibility(View.INVISIBLE);
        }
    }
}
