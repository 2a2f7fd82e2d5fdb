/*
 * Shows the invite screen: the user's balance and invite count, avatar and name, a paged list of
 * invited users, and a dialog for sharing an invite. initView sends presenter requests for the
 * summary, page 1 of the list at 20 rows, the user profile, the share config and a code. Each
 * reply comes back through one of the success methods, which either fills the views or stores the
 * value in a field. The refresh and load-more listeners move the shared page counter, and
 * successInvites reads it to choose between replacing and appending rows. The invite dialog reads
 * userBean, code, inviteConfigBean and shareType, so it only works fully after those replies have
 * arrived.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.AgreementActivity;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.constants.Constants;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.InviteAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IInviteContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteConfigBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteListBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteListItemBean;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.InvitePresenter;
import com.zenrara.ijintui.jointdevelopment.utils.ShareSDKUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends BaseMvpActivity<IInviteContract.View, IInviteContract.Presenter> implements IInviteContract.View {

    @BindView(R.id.refresh_invite)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;
    @BindView(R.id.surplus)
    TextView money;
    @BindView(R.id.invite_count)
    TextView invite_count;
    @BindView(R.id.user_image)
    CircleImageView circleImageView;
    @BindView(R.id.nickname)
    TextView nickname;

    /**
     * Backing list given to the adapter. The refresh listener clears it before page 1 is requested
     * again.
     */
    private List<InviteListItemBean> invites;
    private InviteAdapter inviteAdapter;
    /**
     * 1-based page last requested. Load-more raises it and refresh resets it to 1. successInvites
     * replaces the rows when it is 1 and appends them otherwise.
     */
    private int page = 1;
    /**
     * Null until succeessUserInfo stores a user. While it is null the invite button does nothing.
     */
    UserBean userBean;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_invite;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        tv_toolbar_title_text.setText("邀请好友");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        invites = new ArrayList<>();
        inviteAdapter = new InviteAdapter(R.layout.activity_invite_item, invites);
        recyclerView.setAdapter(inviteAdapter);

        // Page 1 is requested at 20 rows; load-more and refresh use the same size.
        presenter.getInvite();
        presenter.getInvites(page, 20);
        presenter.getUserInfo();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request, so the reply is handled with a page
                // above 1 and its rows are appended.
                page = page + 1;
                if (presenter != null) {
                    presenter.getInvites(page, 20);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the list and setting page back to 1 makes the next successInvites
                // replace the adapter data. finishRefresh runs at once rather than when the reply
                // arrives.
                presenter.getInvite();
                invites.clear();
                page = 1;
                presenter.getInvites(page, 20);
                refreshLayout.finishRefresh();
            }
        });
        // The config supplies the agreement text and the share title and description for the
        // dialog. The code is passed on to MyTuiActivity.
        presenter.getInviteConfig();
        presenter.getCode();

    }

    @Override
    public IInviteContract.Presenter createPresenter() {
        return new InvitePresenter();
    }

    @Override
    public void successInvite(InviteBean inviteBean) {
        if (inviteBean != null) {
            // An empty balance shows as "0". The format puts the unit character last, so the span
            // from length-1 to length enlarges only that character to 22 px. For example, balance
            // 12.5 gives a 5-char string with the span on index 4.
            SpannableString ss = new SpannableString(String.format("%s元", Utils.isEmpty(inviteBean.getBalance()) ? "0" : inviteBean.getBalance()));
            ss.setSpan(new AbsoluteSizeSpan(22), ss.length() - 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Uses the same layout for the count: the number followed by a unit character drawn at
            // 22 px.
            SpannableString ss2 = new SpannableString(String.format("%s人", inviteBean.getInviteCount()));
            ss2.setSpan(new AbsoluteSizeSpan(22), ss2.length() - 1, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            money.setText(ss);
            invite_count.setText(ss2);
        }
    }

    @Override
    public void successInvites(InviteListBean inviteListBean) {
        // Ends the footer's loading state before the adapter's own load-more state is set.
        refreshLayout.finishLoadMore();

        // loadMoreEnd marks the adapter as having no further pages; loadMoreComplete leaves it
        // ready for the next one.
        if (inviteListBean.isLastPage()) {
            inviteAdapter.loadMoreEnd(); // 下一页无数据时触发

        } else {
            inviteAdapter.loadMoreComplete(); //上拉加载完成，且可以触发下一页
        }

        if(inviteListBean != null) {
            // An empty or missing list leaves the adapter's current rows as they are.
            if (inviteListBean.getList() == null || inviteListBean.getList().size() == 0) {

                return;
            }
            // Chosen by the activity-wide counter: it is 1 after initView or a refresh and higher
            // after each load-more.
            if (page == 1) {
                //第一页
                inviteAdapter.setNewData(inviteListBean.getList());
            } else {
                //之后的页
                inviteAdapter.addData(inviteListBean.getList());
            }
        }

    }

    @Override
    public void succeessUserInfo(UserBean user) {
        // Keeps the user for the invite button and the share dialog. The head image is loaded only
        // if Utils.isUrl accepts it; otherwise the bundled default image is shown.
        if (user != null) {
            userBean = user;
            if (Utils.isUrl(user.getUserHeadimg()))
                Glide.with(this).load(user.getUserHeadimg()).into(circleImageView);
            else
                Glide.with(this).load(R.drawable.icon_default_head_img).into(circleImageView);
            //展示userName , 优先展示昵称
            nickname.setText(TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName());
        }
    }

    @Override
    public void succeessSetTuiInfo(BaseBean baseBean) {
        baseBean.getCode();
    }


    /**
     * The payload is cast to String and later sent to MyTuiActivity. code stays null until this
     * reply arrives.
     */
    @Override
    public void succeessGetCode(BaseBean baseBean) {
        code = (String) baseBean.getData();
    }

    /**
     * While this is null, the agreement icon and the word-mode share in the dialog do nothing.
     */
    @Override
    public void successInviteConfig(InviteConfigBean inviteConfigBean) {
        this.inviteConfigBean = inviteConfigBean;
    }


    /**
     * Back finishes the activity and withdrawals opens WithDrawalsSecondActivity. For invite,
     * status 1 opens the share dialog, -1 and -2 each show a different toast about paused
     * inviting, and any other status does nothing.
     */
    @OnClick({R.id.iv_toolbar_go_back, R.id.withdrawals, R.id.invite})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;
            case R.id.withdrawals:

                intent.setClass(this, WithDrawalsSecondActivity.class);
                startActivity(intent);
                break;
            case R.id.invite:

                // No user info yet means no known invite status, so the tap is ignored.
                if (userBean == null) break;
                if (userBean.getIsInvite().equals(1)) {
                    showInviteDialog();
                } else if (userBean.getIsInvite().equals(-1)) {
                    T.show("亲爱的铁友，因您的邀请方式涉嫌违规操作，我们正在核实，先暂停您的邀请功能。很快会有处理结果。请您耐心等待。");
                } else if (userBean.getIsInvite().equals(-2)) {
                    T.show("亲爱的铁友，因您的邀请方式被系统认定为违规操作，已经暂停您全部的邀请功能。如有异议，请到个人中心意见反馈中申诉。");
                }

                break;
            default:
                break;
        }

    }

    @Override
    public IInviteContract.View createView() {
        return this;
    }

    /**
     * Set only by successInviteConfig and succeessGetCode.
     */
    InviteConfigBean inviteConfigBean;
    String code;
    /**
     * Share mode picked in the dialog: 1 (photo, the default) opens MyTuiActivity and 2 (word)
     * shares a card directly. It is a field, so the choice carries over into the next dialog.
     */
    Integer shareType = 1;

    /**
     * Builds a fullscreen dialog from dialog_layout_invite and wires its controls. The two mode
     * rows switch shareType and their check icons. The two share icons use the same flow and
     * differ only in target: type 1 or the Moments target for the friend icon, type 2 or the chat
     * target for the user icon.
     */
    private void showInviteDialog() {
        final Dialog dialog = new Dialog(this, R.style.Fullscreen_Dialog_Style);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_layout_invite, null);
        dialog.setContentView(view);
        ImageView close = view.findViewById(R.id.close);
        LinearLayout ll_word = view.findViewById(R.id.ll_word);
        final ImageView iv_word = view.findViewById(R.id.iv_word);
        LinearLayout ll_photo = view.findViewById(R.id.ll_photo);
        final ImageView iv_photo = view.findViewById(R.id.iv_photo);

        final EditText et_tuiInfo = view.findViewById(R.id.et_tuiInfo);
        ImageView iv_agreement = view.findViewById(R.id.iv_agreement);
        iv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement text comes from the config, so the tap is ignored until it has
                // loaded.
                if (inviteConfigBean == null) return;
                Intent intent = new Intent();
                intent.setClass(InviteActivity.this, AgreementActivity.class);
                intent.putExtra("title", "邀请协议");
                intent.putExtra("content", inviteConfigBean.getAgreement());
                startActivity(intent);

            }
        });

        // Word mode: marks the word icon selected, clears the photo icon and sets shareType to 2.
        ll_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_word.setImageResource(R.mipmap.dialog_invite_select);
                iv_photo.setImageResource(R.mipmap.dialog_invite_no_select);
                shareType = 2;
            }
        });
        // Photo mode: reverses the icons and sets shareType back to 1.
        ll_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_word.setImageResource(R.mipmap.dialog_invite_no_select);
                iv_photo.setImageResource(R.mipmap.dialog_invite_select);
                shareType = 1;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView friend = view.findViewById(R.id.iv_friend);
        friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Photo mode hands the invite code to MyTuiActivity with type 1.
                if (shareType == 1) {
                    Intent intent = new Intent();
                    intent.setClass(InviteActivity.this, MyTuiActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("code", code);
                    startActivity(intent);
                } else if (shareType == 2) {

                    // Non-empty text in the field is sent to the presenter first. The share then
                    // goes ahead whatever that reply is, provided the config has loaded.
                    if (!StringUtils.isNullOrEmpty(et_tuiInfo.getText().toString())) {
                        presenter.setTuiInfo(et_tuiInfo.getText().toString());
                    }
                    if (inviteConfigBean == null) return;
                    // Title is a greeting with the user's nickname plus the config title. The
                    // description comes from the config. The image is the head image, or null when
                    // it is empty. The logo path and an invite link built from the user name
                    // complete the share.
                    ShareSDKUtil.doShare(
                            WechatMoments.NAME, getContext(), "我是" + userBean.getNickName() + "，" + inviteConfigBean.getTitle(), inviteConfigBean.getDesc(),
                            StringUtils.isNullOrEmpty(userBean.getUserHeadimg()) ? null : userBean.getUserHeadimg(), Constants.LOGO_PATH, "http://invite.example/page/inviteUser?id=" + userBean.getUserName(),
                            "redPacket", userBean.getUserName());
                }

            }
        });
        ImageView user = view.findViewById(R.id.iv_user);
        dialog.show();
        user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the friend icon, but with type 2 for MyTuiActivity.
                if (shareType == 1) {
                    Intent intent = new Intent();
                    intent.setClass(InviteActivity.this, MyTuiActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("code", code);
                    startActivity(intent);
                } else if (shareType == 2) {

                    if (!StringUtils.isNullOrEmpty(et_tuiInfo.getText().toString())) {
                        presenter.setTuiInfo(et_tuiInfo.getText().toString());
                    }
                    if (inviteConfigBean == null) return;
                    // Same share content as the friend icon, sent to the WeChat chat target
                    // instead of Moments.
                    ShareSDKUtil.doShare(
                            Wechat.NAME, getContext(), "我是" + userBean.getNickName() + "，" + inviteConfigBean.getTitle(), inviteConfigBean.getDesc(),
                            StringUtils.isNullOrEmpty(userBean.getUserHeadimg()) ? null : userBean.getUserHeadimg(), Constants.LOGO_PATH, "http://invite.example/page/inviteUser?id=" + userBean.getUserName(),
                            "redPacket", userBean.getUserName());
                }

            }
        });
    }
}
