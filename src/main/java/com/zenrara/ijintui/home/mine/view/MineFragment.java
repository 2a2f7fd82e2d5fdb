package com.zenrara.ijintui.home.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.project.baseproject.fragment.BaseMvpFragment;
import base.project.baseproject.utils.T;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.beans.ActionItem;
import com.zenrara.ijintui.checkin.view.CheckInActivity;
import com.zenrara.ijintui.dt.view.DongTaiActivity;
import com.zenrara.ijintui.editinfo.view.EditInfoActivity;
import com.zenrara.ijintui.home.mine.contract.IMineContract;
import com.zenrara.ijintui.home.mine.presenter.MinePresenter;
import com.zenrara.ijintui.invitefriend.InviteFriendActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicDetailActivity;
import com.zenrara.ijintui.jointdevelopment.login.LoginActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.MemberLevelActivity;
import com.zenrara.ijintui.myflow.view.MyFlowActivity;
import com.zenrara.ijintui.view.CircleImageView;

import java.util.List;

public class MineFragment extends BaseMvpFragment<IMineContract.View, IMineContract.Presenter> implements IMineContract.View, View.OnClickListener {

    /**
     * Child views of the current layout, rebuilt on each initView; the parameter of onClick
     * shadows this name.
     */
    private ViewHolder v;
    /**
     * Null until the first setFun1Adapter or setFun2Adapter after initView; non-null means the
     * adapter is already bound to the current RecyclerView.
     */
    private BaseQuickAdapter<ActionItem,BaseViewHolder> adapterFun1;
    private BaseQuickAdapter<ActionItem,BaseViewHolder> adapterFun2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(android.view.View view, Bundle savedInstanceState) {
        v = new ViewHolder(view);
        // A recreated view needs fresh adapters bound to its new lists.
        adapterFun1 = null;
        adapterFun2 = null;

        // Must come after the ViewHolder is built and both adapters are nulled: the presenter
        // calls straight back into setFun1Adapter and setFun2Adapter, which read v's RecyclerViews
        // and create new adapters because the fields are null.
        presenter.fun1AndFun2();

        // Fills the header with placeholder values: level text, nickname, id "0", the launcher
        // icon and an empty signature label.
        setDefaultData();

        //点击
        v.mineDtLayout.setOnClickListener(this);
        v.mineGzLayout.setOnClickListener(this);
        v.mineFstLayout.setOnClickListener(this);
        v.mineCpCount.setOnClickListener(this);
        v.mineCheckIn.setOnClickListener(this);
        v.mineMsg.setOnClickListener(this);
        v.userLv.setOnClickListener(this);
        v.userHeadImg.setOnClickListener(this);
    }

    private void setDefaultData() {
        v.userLv.setText("0级铁友");
        v.userNickName.setText("未登录");
        v.userId.setText("0");
        v.userHeadImg.setImageResource(R.mipmap.ic_launcher_app);
        v.mineSignature.setText("个性签名: ");
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.userHeadImg:
                //去动态
                getActivity().startActivity(new Intent(getActivity(), DynamicDetailActivity.class));
                break;
            case R.id.userLv:
                goLvUp();
                break;
            // Both layouts fall through to the same flow screen.
            case R.id.mineFstLayout:
            case R.id.mineGzLayout:
                //去流水
                goFlow();
                break;
            case R.id.mineDtLayout:
                //去动态
                goDt();
                break;
            case R.id.mineCheckIn:
                //去签到
                goCheckIn();
                break;
        }
    }

    /**
     * Each go helper starts its activity with FLAG_ACTIVITY_CLEAR_TOP, so if that activity is
     * already in the task, the activities above it are finished instead of another copy being
     * stacked.
     */
    private void goLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void goFlow() {
        Intent intent = new Intent(context, MyFlowActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void goDt() {
        Intent intent = new Intent(context, DongTaiActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void goLvUp() {
        Intent intent = new Intent(context, MemberLevelActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void goCheckIn() {
        Intent intent = new Intent(context, CheckInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void setFun1Adapter(final List<ActionItem> list) {
        // The first call after initView builds the adapter, sets its layout manager and listener,
        // and binds it. Any later call only swaps the data.
        if (adapterFun1 == null) {
            adapterFun1 = new BaseQuickAdapter<ActionItem, BaseViewHolder>(R.layout.item_mine_fun, list) {
                @Override
                protected void convert(BaseViewHolder helper, ActionItem item) {
                    // The arrow shows only when extData is a Boolean true; null or any other type
                    // leaves it hidden.
                    boolean hasArrowRight = false;
                    if (item.extData instanceof Boolean) {
                        hasArrowRight = (boolean) item.extData;
                    }
                    helper.setText(R.id.itemText, item.text)
                            .setImageResource(R.id.itemIcon, item.resID)
                            .setVisible(R.id.itemArrowRight, hasArrowRight);
                }
            };
            // Vertical scrolling is turned off, so this list never scrolls on its own.
            v.mineFun1List.setLayoutManager(new LinearLayoutManager(view.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            v.mineFun1List.setAdapter(adapterFun1);

            // 点击事件
            adapterFun1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                    // Reads the label from the list captured when the adapter was built; with
                    // MineModel that is the same instance every call returns, so positions match
                    // the rows shown.
                    T.show(list.get(position).text);
                }
            });
        } else {
            // An adapter already bound to this view only needs its rows replaced; the layout
            // manager and click listener stay as first set.
            adapterFun1.replaceData(list);
        }
    }

    @Override
    public void setFun2Adapter(final List<ActionItem> list) {
        if (adapterFun2 == null) {
            // Row binding matches the first list: label, icon, and an arrow only for a Boolean
            // true extData.
            adapterFun2 = new BaseQuickAdapter<ActionItem, BaseViewHolder>(R.layout.item_mine_fun, list) {
                @Override
                protected void convert(BaseViewHolder helper, ActionItem item) {
                    boolean hasArrowRight = false;
                    if (item.extData instanceof Boolean) {
                        hasArrowRight = (boolean) item.extData;
                    }
                    helper.setText(R.id.itemText, item.text)
                            .setImageResource(R.id.itemIcon, item.resID)
                            .setVisible(R.id.itemArrowRight, hasArrowRight);
                }
            };

            // This one takes the fragment's context rather than the view's, but it blocks vertical
            // scrolling in the same way.
            v.mineFun2List.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            v.mineFun2List.setAdapter(adapterFun2);
            // 点击事件
            adapterFun2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                    // Positions follow the fixed order from getFun2List: 0 opens
                    // InviteFriendActivity, 1 opens EditInfoActivity, and any other, such as 2,
                    // shows its label through T. Reordering the model list changes which screen
                    // opens.
                    if (position == 1) {
                        Intent intent = new Intent(context, EditInfoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else if (position == 0) {
                        Intent intent = new Intent(context, InviteFriendActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        T.show(list.get(position).text);
                    }
                }
            });
        } else {
            // Same reuse as the first list: the existing adapter keeps its listener and gets the
            // new rows.
            adapterFun2.replaceData(list);
        }
    }

    @Override
    public IMineContract.Presenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public IMineContract.View createView() {
        return this;
    }


    /**
     * Looks up every child view once per inflated layout. Each cast assumes the layout's widget
     * type, so a mismatch throws ClassCastException, and an id absent from the layout leaves its
     * field null.
     */
    private static class ViewHolder {
        public android.view.View rootView;
        public CircleImageView userHeadImg;
        public TextView userNickName;
        public TextView userLv;
        public TextView userId;
        public RecyclerView mineUserTag;
        public TextView mineSignature;
        public TextView mineCheckIn;
        public TextView mineMsg;
        public LinearLayout mineTopRootLayout;
        public TextView mineDtCount;
        public LinearLayout mineDtLayout;
        public TextView mineGzCount;
        public LinearLayout mineGzLayout;
        public TextView mineFstCount;
        public LinearLayout mineFstLayout;
        public TextView mineCpCount;
        public LinearLayout itemCpLayout;
        public LinearLayout minePvCount;
        public RecyclerView mineFun1List;
        public RecyclerView mineFun2List;

        public ViewHolder(android.view.View rootView) {
            this.rootView = rootView;
            this.userHeadImg = (CircleImageView) rootView.findViewById(R.id.userHeadImg);
            this.userNickName = (TextView) rootView.findViewById(R.id.userNickName);
            this.userLv = (TextView) rootView.findViewById(R.id.userLv);
            this.userId = (TextView) rootView.findViewById(R.id.userId);
            this.mineUserTag = (RecyclerView) rootView.findViewById(R.id.mineUserTag);
            this.mineSignature = (TextView) rootView.findViewById(R.id.mineSignature);
            this.mineCheckIn = (TextView) rootView.findViewById(R.id.mineCheckIn);
            this.mineMsg = (TextView) rootView.findViewById(R.id.mineMsg);
            this.mineTopRootLayout = (LinearLayout) rootView.findViewById(R.id.mineTopRootLayout);
            this.mineDtCount = (TextView) rootView.findViewById(R.id.mineDtCount);
            this.mineDtLayout = (LinearLayout) rootView.findViewById(R.id.mineDtLayout);
            this.mineGzCount = (TextView) rootView.findViewById(R.id.mineGzCount);
            this.mineGzLayout = (LinearLayout) rootView.findViewById(R.id.mineGzLayout);
            this.mineFstCount = (TextView) rootView.findViewById(R.id.mineFstCount);
            this.mineFstLayout = (LinearLayout) rootView.findViewById(R.id.mineFstLayout);
            this.mineCpCount = (TextView) rootView.findViewById(R.id.mineCpCount);
            this.itemCpLayout = (LinearLayout) rootView.findViewById(R.id.itemCpLayout);
            this.minePvCount = (LinearLayout) rootView.findViewById(R.id.minePvCount);
            this.mineFun1List = (RecyclerView) rootView.findViewById(R.id.mineFun1List);
            this.mineFun2List = (RecyclerView) rootView.findViewById(R.id.mineFun2List);
        }
    }

}
