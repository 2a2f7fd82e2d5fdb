/*
 * Shows the user's profile header and two lists of feature entries, and routes taps to other
 * screens. The fragment builds a MyPresenter and asks it for the entry lists. When LoginUtil
 * reports a login, it also asks for the user data and the invite settings, and the answers come
 * back through the IMyContract.View callbacks. Data is fetched again on resume, on pull-to-refresh
 * and on a LoginEvent. A logout event or result code 201 resets the header to its logged-out look
 * through clearData. Most navigation goes through doJump or doJumpByIntent, which send a
 * logged-out user to the login flow instead of the target screen.
 */
package com.zenrara.ijintui.jointdevelopment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import base.project.baseproject.fragment.BaseMvpFragment;
import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.beans.ActionItem;
import com.zenrara.ijintui.jointdevelopment.eventbus.LoginEvent;
import com.zenrara.ijintui.jointdevelopment.home.view.SignInActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.TaskActivity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IMyContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteConfigBean;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.MyPresenter;
import com.zenrara.ijintui.jointdevelopment.mine.view.ChangeInfoActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.FocusMeActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.HotSportsActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.InviteActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.MemberLevelActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.MyDynamicActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.MyFocusActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.PersonalLetterActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.PersonalSettingActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.RedPacketActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.StationActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.SubwayReadActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.SubwayStationActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.SystemMsgActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.TicketExchangeMallActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.TicketRechargeActivity;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.zenrara.ijintui.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的碎片
 */
public class MyFragment extends BaseMvpFragment<IMyContract.View, IMyContract.Presenter>
    implements IMyContract.View, OnRefreshListener {

    @BindView(R.id.userNickName)
    TextView nickName;
    @BindView(R.id.mineCpCount)
    TextView tvTicket;
    @BindView(R.id.mineDtCount)
    TextView tvDynamic;
    @BindView(R.id.mineGzCount)
    TextView tvFocus;
    @BindView(R.id.mineFstCount)
    TextView tvFans;
    @BindView(R.id.userHeadImg)
    CircleImageView photo;
    @BindView(R.id.userLv)
    TextView level;
    @BindView(R.id.userId)
    TextView tvID;
    @BindView(R.id.tv_my_label)
    TextView tvLabel;
    @BindView(R.id.mineFun1List)
    RecyclerView rv1;
    @BindView(R.id.mineFun2List)
    RecyclerView rv2;
    @BindView(R.id.srl_my_refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Last invite settings passed to successInviteConfig. It stays null until the first reply, and
     * while null the invite entry only shows the not-opened notice.
     */
    InviteConfigBean inviteConfigBean;

    @Override
    public IMyContract.Presenter createPresenter() {
        return new MyPresenter();
    }

    @Override
    public IMyContract.View createView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initData();
    }

    /**
     * EventBus throws if the same subscriber registers twice, so this relies on initView not
     * running again before onDestroy unregisters it. The entry lists are requested whether or not
     * the user is logged in; profile and invite data only when logged in.
     */
    private void initData() {
        EventBus.getDefault().register(this);
        presenter.fun1AndFun2();
        if (LoginUtil.isLogin()) {
            presenter.loadData();
            presenter.getInviteConfig();
        }
        // Only pull-to-refresh is used; onRefresh does the reloading.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Reloads on every resume so counts and invite settings pick up changes made in screens opened
     * from here. Without a login nothing is fetched, and the header keeps whatever it last showed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LoginUtil.isLogin()) {
            presenter.loadData();
            presenter.getInviteConfig();
        }
    }

    /**
     * Runs on the main thread because clearData touches views. A login event triggers both
     * requests, and any other event resets the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLogin(LoginEvent event) {
        if (event == null) {
            return;
        }
        if (event.isLogin()) {
            presenter.getInviteConfig();
            presenter.loadData();
        } else {
            clearData();
        }
    }

    /**
     * Taps are dispatched by list position, not by item content, so the order of the list passed
     * in must match the cases below. For example, position 0 opens StationActivity with isMe set
     * to true and position 6 the invite screen; positions past 6 do nothing.
     */
    @Override
    public void setFun1Adapter(List<ActionItem> list) {
        rv1.setLayoutManager(new LinearLayoutManager(view.getContext()));
        BaseQuickAdapter<ActionItem, BaseViewHolder> adapter =
            new BaseQuickAdapter<ActionItem, BaseViewHolder>(R.layout.item_mine_fun, list) {
                @Override
                protected void convert(BaseViewHolder helper, ActionItem item) {
                    helper.setText(R.id.itemText, item.text);
                    helper.setImageResource(R.id.itemIcon, item.resID);
                }
            };
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            switch (position) {
                case 0: //地铁站
                    // The Intent is built by hand rather than through doJump so the isMe extra can
                    // be attached, and doJumpByIntent still applies the login check.
                    Intent intent = new Intent();
                    intent.setClass(context, StationActivity.class);
                    intent.putExtra("isMe", true);
                    doJumpByIntent(intent);
                    break;
                case 1: //任务中心
                    if (LoginUtil.isLogin()) {
                        Intent taskIntent = new Intent(getActivity(), TaskActivity.class);
                        // Started for a result with request code 404. onActivityResult ignores
                        // request codes and looks only at the result code.
                        startActivityForResult(taskIntent, 404);
                    } else {
                        LoginUtil.goToLogin(getActivity());
                    }
                    break;
                case 2: //兑换商城
                    doJump(TicketExchangeMallActivity.class);
                    break;
                case 3: //地铁读
                    doJump(SubwayReadActivity.class);
                    break;
                case 4:
                    doJump(HotSportsActivity.class);
                    break;
                case 5:
                    doJump(SubwayStationActivity.class);
                    break;
                case 6: //邀请好友
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goToLogin(getActivity());
                        break;
                    }
                    // The invite screen opens only when the config has arrived and getIsOpen()
                    // returns 1. Any other value, or no config yet, passes 未开通 to T.show instead.
                    if (inviteConfigBean != null && inviteConfigBean.getIsOpen() == 1) {

                        startActivity(new Intent(context, InviteActivity.class));
                    } else {
                        T.show("未开通");
                    }
                    break;
            }
        });
    }

    /**
     * Uses the same position-based dispatch as setFun1Adapter for the second list; positions above
     * 3 are ignored.
     */
    @Override
    public void setFun2Adapter(List<ActionItem> list) {
        rv2.setLayoutManager(new LinearLayoutManager(view.getContext()));
        BaseQuickAdapter<ActionItem, BaseViewHolder> adapter =
            new BaseQuickAdapter<ActionItem, BaseViewHolder>(R.layout.item_mine_fun, list) {
                @Override
                protected void convert(BaseViewHolder helper, ActionItem item) {
                    helper.setText(R.id.itemText, item.text);
                    helper.setImageResource(R.id.itemIcon, item.resID);
                }
            };
        rv2.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            switch (position) {
                case 0:
                    doJump(RedPacketActivity.class);
                    break;
                case 1: //修改资料
                    doJump(ChangeInfoActivity.class);
                    break;
                case 2: //系统消息
                    doJump(SystemMsgActivity.class);
                    break;
                case 3: //个人设置
                    if (LoginUtil.isLogin()) {
                        Intent intent = new Intent(getActivity(), PersonalSettingActivity.class);
                        // Started with request code 200. If this screen returns result code 201,
                        // onActivityResult clears the header.
                        startActivityForResult(intent, 200);
                    } else {
                        LoginUtil.goToLogin(getActivity());
                    }
                    break;
            }
        });
    }

    /**
     * Copies the reply into the header and skips empty fields, so a field missing from the reply
     * keeps its previous text instead of being blanked. The nickname falls back to the user name
     * when empty.
     */
    @Override
    public void getUserSuccess(UserBean userBean) {
        String url = userBean.getUserHeadimg();
        if (!Utils.isEmpty(url)) {
            // The head image is loaded only for a non-empty URL; otherwise the current image
            // stays, such as the default set by clearData.
            Glide.with(view.getContext()).load(url).into(photo);
        }
        if (!Utils.isEmpty(userBean.getNickName())) {
            nickName.setText(userBean.getNickName());
        } else {
            nickName.setText(userBean.getUserName());
        }
        if (!Utils.isEmpty(userBean.getTicket())) {
            tvTicket.setText(userBean.getTicket());
        }
        if (!Utils.isEmpty(userBean.getFans())) {
            tvFans.setText(userBean.getFans());
        }
        if (!Utils.isEmpty(userBean.getFollows())) {
            tvFocus.setText(userBean.getFollows());
        }
        if (!Utils.isEmpty(userBean.getArticles())) {
            tvDynamic.setText(userBean.getArticles());
        }
        // clearData sets the level to GONE, so it has to be made visible again on every successful
        // load.
        level.setVisibility(View.VISIBLE);
        if (!Utils.isEmpty(userBean.getLevel())) {
            // For example, a level of 3 shows 3级铁友, and an empty level shows 1级铁友.
            level.setText(userBean.getLevel() +"级铁友");
        } else {
            level.setText("1级铁友");
        }

        if (!Utils.isEmpty(userBean.getUserName())) {
            tvID.setText("ID:" + userBean.getUserName());
        }

        // INVISIBLE rather than GONE keeps the label's space in the layout when there is no tag.
        if (!Utils.isEmpty(userBean.getTag())) {
            tvLabel.setText(userBean.getTag());
            tvLabel.setVisibility(View.VISIBLE);
        } else {
            tvLabel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void successInviteConfig(InviteConfigBean bean) {
        inviteConfigBean = bean;
    }

    /**
     * Single handler for the eight header views wired up in MyFragment_ViewBinding. Every branch
     * except the level one goes through doJump's login check.
     */
    @OnClick({R.id.userHeadImg, R.id.mineCheckIn, R.id.mineMsg, R.id.mineDtLayout, R.id.mineGzLayout, R.id.mineFstLayout,
        R.id.itemCpLayout, R.id.userLv})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.userHeadImg: //修改用户信息
                doJump(ChangeInfoActivity.class);
                break;
            case R.id.userLv: //会员等级
                // The uid for the level screen is read from AppPreference's stored user info, and
                // only after the login check passes.
                if (LoginUtil.isLogin()) {
                    Intent userLevelIntent = new Intent(getActivity(), MemberLevelActivity.class);
                    userLevelIntent.putExtra("uid", AppPreference.getInstance().getUserInfo().getUid());
                    startActivity(userLevelIntent);
                } else {
                    LoginUtil.goToLogin(getActivity());
                }

                break;
            case R.id.mineCheckIn: //签到
                doJump(SignInActivity.class);
                break;
            case R.id.mineMsg: //私信
                doJump(PersonalLetterActivity.class);
                break;
            case R.id.mineDtLayout: //我的动态
                doJump(MyDynamicActivity.class);
                break;
            case R.id.mineGzLayout: //我的关注
                doJump(MyFocusActivity.class);
                break;
            case R.id.mineFstLayout: //关注我的
                doJump(FocusMeActivity.class);
                break;
            case R.id.itemCpLayout:
                doJump(TicketRechargeActivity.class);
                break;
        }
    }

    /**
     * 要判断登录
     */
    private void doJump(Class clazz) {
        // Starts the target with the fragment's context field and no extras; a logged-out tap goes
        // to LoginUtil.goToLogin instead.
        if (LoginUtil.isLogin()) {
            startActivity(new Intent(context, clazz));
        } else {
            LoginUtil.goToLogin(getActivity());
        }
    }

    /**
     * Same login gate as doJump, for callers that need to put extras on the Intent first.
     */
    private void doJumpByIntent(Intent intent) {
        if (LoginUtil.isLogin()) {
            startActivity(intent);
        } else {
            LoginUtil.goToLogin(getActivity());
        }
    }

    /**
     * finishRefresh is called at once, not when the requests return, so the spinner stops even if
     * nothing was fetched or a request is still pending.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (LoginUtil.isLogin()) {
            presenter.getInviteConfig();
            presenter.loadData();
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Only resultCode is checked, so any screen started from here that returns 201 clears the
     * header.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 201) {
            clearData();
        }
    }

    /**
     * Restores the logged-out look: default head image, 未登录 as the name, zero counts, hidden level
     * and label. It leaves inviteConfigBean untouched, so the last config is kept.
     */
    private void clearData() {
        photo.setImageResource(R.drawable.icon_default_head_img);
        nickName.setText("未登录");
        tvTicket.setText("0");
        tvFans.setText("0");
        tvFocus.setText("0");
        tvDynamic.setText("0");
        level.setVisibility(View.GONE);

        tvID.setText("点击头像登录");
        tvLabel.setVisibility(View.INVISIBLE);
    }

    /**
     * Unregisters from EventBus, matching the registration made in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
