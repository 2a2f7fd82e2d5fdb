/*
 * Shows the signed-in user's profile header above a paged list of red packets, and opens a
 * packet's detail screen when a row or its state view is tapped. initView wires the refresh layout
 * and list, then asks the presenter for user info and page 1. Results come back through the
 * view-interface callbacks, which fill the header, replace or append rows, or show a claim result
 * dialog. page, totalSize and redPackets are shared by onLoadMore, onRefresh and the list
 * callbacks: page 1 replaces the rows, later pages append, and load-more stops once the rows reach
 * the server total.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.SignInActivity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.RedPacketAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IRedPacketContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.RedPacketBean;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.RedPacketPresenter;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RedPacketActivity extends BaseMvpActivity<IRedPacketContract.IRedPacketView, IRedPacketContract.IRedPackPresenter> implements IRedPacketContract.IRedPacketView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.tv_toolbar_title_text)
    TextView tvTitle;
    @BindView(R.id.user_info_photo)
    CircleImageView photo;
    @BindView(R.id.user_info_nickname)
    TextView tvNickName;
    @BindView(R.id.user_info_level)
    TextView tvLevel;
    @BindView(R.id.user_info_id)
    TextView tvId;
    @BindView(R.id.user_info_tag)
    TextView tvTag;
    @BindView(R.id.rv_red_packet)
    RecyclerView rv;
    @BindView(R.id.srl_red_packet)
    SmartRefreshLayout refreshLayout;

    private RedPacketAdapter adapter;
    /**
     * One-based number of the last list page requested; onRefresh resets it to 1 and
     * getPacketListFail steps it back.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int count = 10;
    /**
     * Total packet count reported by the server with the last page; onLoadMore compares it with
     * redPackets.size() to decide whether another page exists.
     */
    private int totalSize;
    /**
     * Rows backing the adapter; both click handlers index it by adapter position, so it must hold
     * the same items the adapter shows.
     */
    List<RedPacketBean> redPackets;    //红包列表

    @Override
    public IRedPacketContract.IRedPackPresenter createPresenter() {
        return new RedPacketPresenter();
    }

    /**
     * The activity itself is the view the presenter reports to, so list, user-info and claim
     * results arrive in the callback methods below.
     */
    @Override
    public IRedPacketContract.IRedPacketView createView() {
        return this;
    }

    @Override
    protected int setLayoutId(Bundle arguments) {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void initView(Bundle arguments) {
        tvTitle.setText("铁友福利");
        setView();
        initData();
    }

    /**
     * Asks for the header data and the first page; each answer arrives in its own callback,
     * independent of the other.
     */
    private void initData() {
        redPackets = new ArrayList<>();
        presenter.getUserInfo();
        presenter.getRedPacketList(page, count);

    }

    private void setView() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Load-more is not offered while the rows don't fill the screen, so a short first page
        // never triggers a page 2 request on its own.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RedPacketAdapter(R.layout.item_red_packet, redPackets);
        rv.setAdapter(adapter);
        // A row tap and a tap on its state view both open the detail screen; the packet id travels
        // as the "id" extra, which RedPacketDetailActivity reads back.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(RedPacketActivity.this, RedPacketDetailActivity.class);
                intent.putExtra("id", redPackets.get(position).getPacketId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_red_packet_state:
                        String id = redPackets.get(position).getPacketId();
                        Intent intent = new Intent(RedPacketActivity.this, RedPacketDetailActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void getRedPacket(String id) {
        presenter.getRedPacket(id);
    }

    /**
     * Routes the four bound toolbar and header views by id: back closes this screen, and the
     * others open the profile, sign-in and message screens.
     */
    @OnClick({R.id.iv_toolbar_go_back, R.id.user_info_photo, R.id.user_info_go_sign_in, R.id.user_info_go_msg})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;
            case R.id.user_info_photo:
                startActivity(new Intent(RedPacketActivity.this, ChangeInfoActivity.class));
                break;
            case R.id.user_info_go_sign_in:
                //去签到中心
                startActivity(new Intent(RedPacketActivity.this, SignInActivity.class));
                break;
            case R.id.user_info_go_msg:
                //去私信
                startActivity(new Intent(RedPacketActivity.this, PersonalLetterActivity.class));
                break;
        }
    }

    /**
     * Page 1 clears the rows first, so a refresh replaces them while later pages append. Example:
     * count 10 and a server total of 25 give 10, 20 and 25 rows after pages 1 to 3, and the next
     * onLoadMore sees 25 is not below 25 and shows no more data. An empty or null page adds
     * nothing but still stops the footer and refreshes the adapter.
     */
    @Override
    public void getPacketListSuccess(List<RedPacketBean> data, int counts) {
        refreshLayout.finishLoadMore();
        totalSize = counts;
        if (page == 1) {
            redPackets.clear();
        }
        if (!Utils.isEmpty(data) && data.size() != 0) {
            redPackets.addAll(data);
        }
        adapter.setNewData(redPackets);
    }

    /**
     * Both dialog layouts are inflated, but only one becomes the content: code 200 shows the
     * success layout, any other code the failure layout, each with the server message and a button
     * that dismisses the dialog.
     */
    @Override
    public void getPacketCallback(BaseBean bean) {
        View v = LayoutInflater.from(RedPacketActivity.this).inflate(R.layout.dialog_layout_red_packet_success, null);
        View vF = LayoutInflater.from(RedPacketActivity.this).inflate(R.layout.dialog_layout_red_packet_fail, null);
        Dialog dialog = new Dialog(RedPacketActivity.this, R.style.Fullscreen_Dialog_Style);
        if (bean.getCode() == 200) {
            dialog.setContentView(v);
            TextView tvContent = v.findViewById(R.id.dialog_red_packet_success_content);
            TextView tvSure = v.findViewById(R.id.dialog_red_packet_success_sure);
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvContent.setText(bean.getMsg());
        } else {
            dialog.setContentView(vF);
            TextView tvContent = vF.findViewById(R.id.dialog_red_packet_fail_content);
            TextView tvSure = vF.findViewById(R.id.dialog_red_packet_fail_sure);
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvContent.setText(bean.getMsg());
        }
        dialog.show();
    }


    @Override
    public void getPacketListFail() {
        // The page that did not come is asked for again by the next load-more.
        if (page > 1) page--;
        refreshLayout.finishLoadMore();
    }

    /**
     * Falls back to the default head drawable when the image field isn't a URL. A missing level
     * shows "1级铁友", and level "3" becomes "3级铁友". The tag view is hidden when the tag is empty.
     */
    @Override
    public void getUserInfoSuccess(UserBean bean) {
        Glide.with(this).load(Utils.isUrl(bean.getUserHeadimg())
                ? bean.getUserHeadimg() : R.drawable.icon_default_head_img).into(photo);
        tvNickName.setText(bean.getNickName());
        tvLevel.setText(Utils.isEmpty(bean.getLevel()) ? "1级铁友" : bean.getLevel() + "级铁友");
        tvTag.setVisibility(Utils.isEmpty(bean.getTag()) ? View.GONE : View.VISIBLE);
        tvTag.setText(Utils.isEmpty(bean.getTag()) ? "" : bean.getTag());
        tvId.setText("ID:" + bean.getUserName());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page is requested only while fewer items are held than the server total.
        // Otherwise the footer switches to its no-more-data state. The footer keeps loading until
        // the page answers, so no further page is asked for meanwhile.
        if (redPackets.size() < totalSize) {
            // Example: with 10 rows held and a total of 25, page goes from 1 to 2.
            page += 1;
            presenter.getRedPacketList(page, count);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Reloads the header and resets page to 1, so the next list answer replaces the rows.
     * finishRefresh runs right after the requests are sent, so the header closes without waiting
     * for their answers.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.getUserInfo();
        page = 1;
        presenter.getRedPacketList(page, count);
        refreshlayout.finishRefresh();

    }
}
