/*
 * Shows the message thread for the uid passed in the intent, titled with the name extra, and lets
 * the user send a reply. initData reads the extras, sets up the list and requests page 1 with 10
 * rows. getMessageSuccess fills the shared messages list and records the total count from the
 * server. A pull-down asks for the next page while fewer messages are shown than that total. A
 * successful reply resets to page 1 and reloads the list.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.LeaveMessageAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.ILeaveMessageContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MessageItemEntity;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.LeaveMessagePresenter;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 意见与反馈给出的留言信息回复页面
 */
public class LeaveMessageActivity extends BaseMvpActivity<ILeaveMessageContract.ILeaveMessageView,
        ILeaveMessageContract.ILeaveMessagePresenter> implements ILeaveMessageContract.ILeaveMessageView, OnRefreshListener {

    @BindView(R.id.tv_toolbar_title_text) TextView tvTitle;
    @BindView(R.id.rv_leave_message)
    RecyclerView recyclerView;
    @BindView(R.id.et_leave_message_content) EditText etContent;
    @BindView(R.id.srl_leave_message) SmartRefreshLayout refreshLayout;
    /**
     * 1-based page last requested. The pull-down raises it and a sent reply resets it to 1.
     */
    private int curPage = 1;
    private int showCount = 10;
    private LeaveMessageAdapter adapter;
    private String uid;
    /**
     * Total reported by the last reply. onRefresh compares it with messages.size() to decide
     * whether another page exists.
     */
    private int totalSize;
    List<MessageItemEntity> messages;

    @Override
    public ILeaveMessageContract.ILeaveMessagePresenter createPresenter() {
        return new LeaveMessagePresenter();
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_leave_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        messages = new ArrayList<>();
        uid = getIntent().getStringExtra("uid");
        Log.i("yl--", "uid--: " + uid);
        String kfName = getIntent().getStringExtra("name");

        setView();

        presenter.getMessageList(uid , curPage , showCount);
        tvTitle.setText(kfName);
    }

    private void setView() {
        refreshLayout.setEnableRefresh(true);
        // Load-more is off; further pages are fetched by the pull-down gesture through onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeaveMessageAdapter(messages);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_toolbar_go_back, R.id.tv_leave_message_send})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;

            case R.id.tv_leave_message_send:
                sendMessage();
                break;
            default:
                break;
        }
    }

    private void sendMessage() {
        String content = etContent.getText().toString();
        // Empty input shows a toast and sends nothing. The field is cleared only in
        // leaveMsgSuccess.
        if (Utils.isEmpty(content)) {
            T.show("请输入发送内容");
            return ;
        }
        presenter.replyMsg(uid , content);
    }

    @Override
    public void getMessageSuccess(List<MessageItemEntity> data, int totalSize) {
        this.totalSize = totalSize;
        // Page 1 replaces the rows. Later pages are appended after the rows already shown, so 10
        // shown plus a page of 10 gives 20.
        if (curPage == 1) {
            messages.clear();
        }
        if (!Utils.isEmpty(data) && data.size() != 0) {
            messages.addAll(data);
        }
        // The same list instance is handed over each time, so the adapter always shows the
        // activity's messages.
        adapter.setNewData(messages);
    }

    @Override
    public void leaveMsgSuccess() {
        // Reloads from page 1 so the new reply appears; since curPage is 1, getMessageSuccess
        // clears the old rows first.
        curPage = 1;
        presenter.getMessageList(uid , curPage , showCount);
        etContent.setText("");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // With totalSize 25 and 20 shown, curPage goes from 2 to 3 and 10 more rows are requested.
        // Once all 25 are shown, the gesture only ends the refresh.
        if (messages.size() < totalSize) {
            curPage++;
            presenter.getMessageList(uid , curPage , showCount);
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public ILeaveMessageContract.ILeaveMessageView createView() {
        return this;
    }
}
