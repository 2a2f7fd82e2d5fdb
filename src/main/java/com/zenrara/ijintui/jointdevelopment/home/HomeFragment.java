/*
 * Builds the home page as one RecyclerView fed by HomeAdapter. Four head HomeItems are created
 * once and kept in fields; each response updates one of them in place and redraws only its row,
 * found by indexOf. The feed pages through either the recommend list or the follow list, depending
 * on textPos, with one shared page counter. Page 1 replaces everything below the head rows, and
 * later pages append. Login, logout and avatar changes arrive over EventBus and reload the
 * affected parts. Login-gated actions send the user to LoginUtil.goToLogin instead of the target
 * screen.
 */
package com.zenrara.ijintui.jointdevelopment.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import base.project.baseproject.fragment.BaseMvpFragment;
import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.AppUtils;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicDetailActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicPublishAudioActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicPublishImgTextActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicPublishVideoActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicReportActivity;
import com.zenrara.ijintui.jointdevelopment.eventbus.LoginEvent;
import com.zenrara.ijintui.jointdevelopment.eventbus.MessageEvent;
import com.zenrara.ijintui.jointdevelopment.home.adapter.HomeAdapter;
import com.zenrara.ijintui.jointdevelopment.home.contract.IHomeContract;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItemResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.HomeItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationListItem;
import com.zenrara.ijintui.jointdevelopment.home.presenter.HomePresenter;
import com.zenrara.ijintui.jointdevelopment.home.view.OtherUserPageActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.SignInActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.StationDetailsActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.TaskActivity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.AppUpdateBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.information.InfoPublishActivity;
import com.zenrara.ijintui.jointdevelopment.login.LoginActivity;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.RedPacketConfigBean;
import com.zenrara.ijintui.jointdevelopment.mine.view.MyDynamicActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.PersonalLetterActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.RedPacketActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.TicketRechargeActivity;
import com.zenrara.ijintui.jointdevelopment.utils.DynamicListChildJump;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;
import com.zenrara.ijintui.jointdevelopment.utils.PublishDialog;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.zenrara.ijintui.jointdevelopment.utils.record.PlayVoiceUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: banner, user bar, station grid, recommend/follow tabs and the post feed, one HomeAdapter
 * row each. The first four rows are fixed objects at indexes 0 to 3; posts follow from index 4.
 */
public class HomeFragment extends BaseMvpFragment<IHomeContract.View, IHomeContract.Presenter>
        implements IHomeContract.View {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Number of fixed rows above the posts.
     */
    private static final int HEAD_COUNT = 4;
    /**
     * Page size for both feeds.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Request code of the login started from the red packet prompt; LoginActivity answers 502.
     */
    private static final int REQUEST_RED_PACKET_LOGIN = 501;

    /**
     * The adapter and list always share the same list object; successTop swaps in a new list on
     * page 1 and passes it to setNewData.
     */
    private HomeAdapter homeAdapter;
    private List<HomeItem> list;
    /**
     * Head rows are kept as fields so responses can update them without searching by type; the
     * page-1 rebuild copies these same objects over.
     */
    private HomeItem bannerItem;
    private HomeItem userItem;
    private HomeItem stationItem;
    private HomeItem textItem;
    /**
     * Page of the feed last requested: refresh and tab switches reset it to 1, load-more raises it.
     */
    private int page = 1;
    /**
     * 0 recommend (推荐), 1 follow (关注); the same value drives the tab row's highlight.
     */
    private int textPos = 0;

    @Override
    public IHomeContract.Presenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public IHomeContract.View createView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; events posted before initView are missed.
        EventBus.getDefault().register(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        list = new ArrayList<>();
        // The add order fixes the head rows at indexes 0 to 3: banner, user bar, stations, tabs.
        // HEAD_COUNT depends on this order.
        bannerItem = new HomeItem();
        bannerItem.setValue(HomeItem.BANNEAR);
        list.add(bannerItem);
        userItem = new HomeItem();
        userItem.setValue(HomeItem.INDIVIDUAL);
        list.add(userItem);
        stationItem = new HomeItem();
        stationItem.setValue(HomeItem.HONEAR);
        list.add(stationItem);
        textItem = new HomeItem();
        textItem.setValue(HomeItem.TEXT);
        textItem.setText_pos(textPos);
        list.add(textItem);
        homeAdapter = new HomeAdapter(list);
        recyclerView.setAdapter(homeAdapter);

        // Only post rows with data open the detail screen; taps on head rows do nothing.
        homeAdapter.setOnItemClickListener((adapter, v, position) -> {
            HomeItem item = (HomeItem) adapter.getItem(position);
            if (item != null && item.getValue() == HomeItem.LIST && item.getArticleTopListItemResponse() != null) {
                Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
                intent.putExtra("dynamicId", item.getArticleTopListItemResponse().getArticleBO().getArticleId());
                startActivity(intent);
            }
        });
        homeAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            HomeItem item = (HomeItem) adapter.getItem(position);
            // Child clicks from any row, head or post, are routed by view id.
            onRowChildClick(item, v);
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so successTop sees page > 1 and appends
                // instead of replacing.
                page++;
                loadFeed();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the head data as well as the feed.
                loadAll();
            }
        });

        // The station list shows a progress dialog that the later requests close.
        loadAll();
        // The red packet prompt and the update check run once per view creation, never on refresh.
        presenter.getRedPacketConfig();
        presenter.getAppUpdateInfo();
    }

    /**
     * Everything the page shows, feed from page 1.
     */
    private void loadAll() {
        presenter.getStationList();
        presenter.getAdList();
        if (LoginUtil.isLogin()) {
            // The user bar is requested only when logged in; otherwise it keeps its current
            // content.
            presenter.getUserInfo();
        }
        // Reset before loadFeed, so successTop treats the response as page 1 and replaces the
        // posts.
        page = 1;
        loadFeed();
    }

    private void loadFeed() {
        // textPos chooses the endpoint; both share page and PAGE_SIZE, so a tab switch must reset
        // page.
        if (textPos == 0) {
            presenter.getArticleTopList(page, PAGE_SIZE);
        } else {
            presenter.getArticleLikeList(page, PAGE_SIZE);
        }
    }

    private void onRowChildClick(HomeItem item, View view) {
        switch (view.getId()) {
            // 推荐 / 关注
            case R.id.recommend:
                switchTab(0);
                break;
            case R.id.follow:
                switchTab(1);
                break;
            // 用户栏
            case R.id.task_relat:
                if (LoginUtil.isLogin()) {
                    // HomeActivity reads 402 (topic tab) and 403 (home tab) from this result.
                    startActivityForResult(new Intent(getActivity(), TaskActivity.class), 404);
                } else {
                    LoginUtil.goToLogin(getActivity());
                }
                break;
            case R.id.sing_in_relat:
                doJump(SignInActivity.class);
                break;
            case R.id.message_relative:
                doJump(PersonalLetterActivity.class);
                break;
            case R.id.ticket_relat:
                doJump(TicketRechargeActivity.class);
                break;
            case R.id.dynamic_relat:
                doJump(MyDynamicActivity.class);
                break;
            case R.id.photo_image_user:
                if (LoginUtil.isLogin()) {
                    // HomeActivity switches to the 我的 tab.
                    EventBus.getDefault().post(new MessageEvent("goMy"));
                } else {
                    LoginUtil.goToLogin(getActivity());
                }
                break;
            case R.id.tv_home_login:
                LoginUtil.goToLogin(getActivity());
                break;
            case R.id.home_user_livetie:
                // userBean is null while logged out, so the level tap is ignored then.
                if (item.getUserBean() != null) {
                    DynamicListChildJump.goMemberLevel(getActivity(), item.getUserBean().getUid());
                }
                break;
            // 动态
            case R.id.ll_my_dynamic_play_voice_item:
                // The icon is looked up inside the tapped view, so PlayVoiceUtil gets that row's
                // own icon.
                ImageView voiceIcon = view.findViewById(R.id.iv_my_dynamic_voice_icon);
                PlayVoiceUtil.playVoice(item.getArticleTopListItemResponse().getArticleBO().getAudioUrl(), voiceIcon);
                break;
            case R.id.report:
                if (LoginUtil.isLogin()) {
                    Intent reportIntent = new Intent(getActivity(), DynamicReportActivity.class);
                    reportIntent.putExtra("dynamicId", item.getArticleTopListItemResponse().getArticleBO().getArticleId());
                    startActivity(reportIntent);
                } else {
                    LoginUtil.goToLogin(getActivity());
                }
                break;
            case R.id.level:
                DynamicListChildJump.goMemberLevel(getActivity(), item.getArticleTopListItemResponse().getArticleBO().getUid());
                break;
            case R.id.stationName:
                Intent stationIntent = new Intent(getActivity(), StationDetailsActivity.class);
                stationIntent.putExtra("id", item.getArticleTopListItemResponse().getArticleBO().getStationId());
                startActivity(stationIntent);
                break;
            case R.id.photo_image:
                Intent userIntent = new Intent(getActivity(), OtherUserPageActivity.class);
                userIntent.putExtra("uid", item.getArticleTopListItemResponse().getArticleBO().getUid());
                startActivity(userIntent);
                break;
            case R.id.likes:
                if (LoginUtil.isLogin()) {
                    presenter.giveLike(item.getArticleTopListItemResponse().getArticleBO().getArticleId());
                } else {
                    LoginUtil.goToLogin(getActivity());
                }
                break;
        }
    }

    private void switchTab(int pos) {
        // Tapping the active tab does not reload.
        if (textPos == pos) {
            return;
        }
        textPos = pos;
        textItem.setText_pos(pos);
        // Only the tab row is redrawn for the highlight; the posts are replaced when the new
        // feed's page 1 arrives.
        homeAdapter.notifyItemChanged(list.indexOf(textItem));
        page = 1;
        // Shows a progress message while the other feed loads.
        showProgress("加载中");
        loadFeed();
    }

    /**
     * 要判断登录
     */
    private void doJump(Class clazz) {
        if (LoginUtil.isLogin()) {
            startActivity(new Intent(getActivity(), clazz));
        } else {
            LoginUtil.goToLogin(getActivity());
        }
    }

    @OnClick(R.id.iv_home_publish_dynamic)
    public void click(View view) {
        // Logged-out users go to login and never see the publish dialog.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goToLogin(getActivity());
            return;
        }
        PublishDialog.showPostDialog(getActivity(), new PublishDialog.IItemClickListener() {
            @Override
            public void postTextImg() {
                goToPublish(DynamicPublishImgTextActivity.class);
            }

            @Override
            public void postVideo() {
                goToPublish(DynamicPublishVideoActivity.class);
            }

            @Override
            public void postInformation() {
                goToPublish(InfoPublishActivity.class);
            }

            @Override
            public void postAudio() {
                goToPublish(DynamicPublishAudioActivity.class);
            }
        });
    }

    private void goToPublish(Class activityClass) {
        Intent intent = new Intent(getActivity(), activityClass);
        // Every publish type started from this page gets postType 1.
        intent.putExtra("postType", 1);//动态
        startActivity(intent);
    }

    @Override
    public void success(List<StationListItem> stationListItems) {
        // A copy, so the presenter's list is not changed; a null list gives a grid holding only
        // the extra cell. For example, 7 stations become 8 cells, the last being "更多".
        List<StationListItem> stations = new ArrayList<>();
        if (stationListItems != null) {
            stations.addAll(stationListItems);
        }
        // HomeAdapter opens MoreStationActivity from the grid's last cell.
        StationListItem more = new StationListItem();
        more.setName("更多");
        more.setImgResource(R.drawable.icon_home_station_more);
        stations.add(more);
        stationItem.setStationListItems(stations);
        homeAdapter.notifyItemChanged(list.indexOf(stationItem));
    }

    @Override
    public void successTop(ArticleTopListResponse response) {
        // Both are finished because either a refresh or a load-more may be pending.
        // resetNoMoreData re-enables load-more until the isLastPage check below turns it off
        // again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.resetNoMoreData();
        // A null response or list gives zero rows: page 1 then shows only the head rows, and later
        // pages add nothing.
        List<HomeItem> rows = new ArrayList<>();
        if (response != null && response.getList() != null) {
            for (ArticleTopListItemResponse itemResponse : response.getList()) {
                HomeItem homeItem = new HomeItem();
                homeItem.setValue(HomeItem.LIST);
                homeItem.setArticleTopListItemResponse(itemResponse);
                rows.add(homeItem);
            }
        }
        // For example, with 4 head rows plus 20 posts, a page-1 response of 10 posts leaves 14
        // rows.
        if (page == 1) {
            // Page 1 replaces the posts under the fixed rows.
            List<HomeItem> newList = new ArrayList<>(list.subList(0, HEAD_COUNT));
            newList.addAll(rows);
            list = newList;
            homeAdapter.setNewData(list);
        } else if (rows.size() > 0) {
            homeAdapter.addData(rows);
        }
        // Once the last page has loaded, load-more stays off until the next successTop resets it.
        if (response != null && response.isLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void successAdList(List<AdListItem> adListItems) {
        // The list is stored as given, null included.
        bannerItem.setAdListItems(adListItems);
        homeAdapter.notifyItemChanged(list.indexOf(bannerItem));
    }

    @Override
    public void successUserInfo(UserBean userBean) {
        // A null userBean is also accepted; setLogin passes null on logout.
        userItem.setUserBean(userBean);
        homeAdapter.notifyItemChanged(list.indexOf(userItem));
    }

    @Override
    public void giveLikeSuccess() {
        // Reload from page 1 so like counts and state come from the server.
        page = 1;
        loadFeed();
    }

    @Override
    public void getPacketConfigSuccess(RedPacketConfigBean configBean) {
        // The prompt shows only when isOpen is exactly 1 and the fragment still has an activity.
        if (configBean == null || configBean.getIsOpen() != 1 || getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle("红包")
                .setMessage(configBean.getDesc())
                .setPositiveButton("去领取", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (LoginUtil.isLogin()) {
                            startActivity(new Intent(getActivity(), RedPacketActivity.class));
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.putExtra("tag", "redPacket");
                            // The "redPacket" tag marks this login; onActivityResult opens
                            // RedPacketActivity when it answers 502.
                            startActivityForResult(intent, REQUEST_RED_PACKET_LOGIN);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateBean updateBean) {
        // Without a server version there is nothing to compare, so no prompt.
        if (updateBean == null || Utils.isEmpty(updateBean.getApkVersion()) || getActivity() == null) {
            return;
        }
        // Prompts only when the server version is strictly newer, e.g. server "1.3" against
        // installed "1.2.9".
        if (!isNewer(updateBean.getApkVersion(), AppUtils.getAppVersionName())) {
            return;
        }
        // Final, so the click listener can capture it.
        final String apkUrl = updateBean.getApkUrl();
        new AlertDialog.Builder(getActivity())
                .setTitle("发现新版本 " + updateBean.getApkVersion())
                .setMessage(updateBean.getApkDes())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Utils.isEmpty(apkUrl)) {
                            return;
                        }
                        // startActivity throws when no app can open the URL; the exception is
                        // caught and a message shown instead.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
                        } catch (Exception e) {
                            T.show("无法打开下载地址");
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /**
     * Compares dotted versions number by number, e.g. "1.2.10" is newer than "1.2.9".
     */
    private static boolean isNewer(String server, String current) {
        // An unknown installed version never triggers a prompt.
        if (Utils.isEmpty(current)) {
            return false;
        }
        // Split on literal dots; missing parts count as 0, so "1.2" and "1.2.0" are equal and
        // return false.
        String[] s = server.split("\\.");
        String[] c = current.split("\\.");
        for (int i = 0; i < Math.max(s.length, c.length); i++) {
            int a = i < s.length ? toInt(s[i]) : 0;
            int b = i < c.length ? toInt(c[i]) : 0;
            if (a != b) {
                // The first differing part decides, e.g. 10 against 9 in "1.2.10" and "1.2.9".
                return a > b;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        try {
            // Non-digits are removed before parsing: "2-beta" gives 2. "rc" becomes empty and
            // fails to parse, returning 0, and so does a number too large for int.
            return Integer.parseInt(part.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Login (true) reloads the user bar and the feed; logout (false) shows the login prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLogin(LoginEvent event) {
        if (event == null) {
            return;
        }
        // On login the user bar is requested again; on logout it is cleared through
        // successUserInfo(null).
        if (event.isLogin()) {
            presenter.getUserInfo();
        } else {
            successUserInfo(null);
        }
        // The feed reloads from page 1 in both cases, because what it shows can depend on the
        // logged-in user.
        page = 1;
        loadFeed();
    }

    /**
     * ChangeInfoActivity posts "photo" after a new avatar is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMessage(MessageEvent messageEvent) {
        // Only "photo" is handled here, and only while logged in; other messages such as "goMy"
        // are ignored.
        if ("photo".equals(messageEvent.getMessage()) && LoginUtil.isLogin()) {
            presenter.getUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the red packet login and only when LoginActivity answers 502.
        if (requestCode == REQUEST_RED_PACKET_LOGIN && resultCode == 502) {
            startActivity(new Intent(getActivity(), RedPacketActivity.class));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // A hidden fragment gets no onPause, so playback is stopped here when another tab is
            // shown.
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This Jzvd field is static and shared by every player; setting it on each resume keeps
        // fullscreen playback from this page in portrait.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events no longer reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
