/*
 * Shows a private-message screen as a two-row RecyclerView: row 0 holds an ad banner and row 1
 * holds the paged message list. initView builds both row holders once, then asks the presenter for
 * ads and for the first page of messages. The presenter answers through successList and
 * UserMsgList, which fill the holders in place and refresh only their own row. The page field is
 * shared between the refresh/load-more listener and UserMsgList, so it must already hold the
 * requested page when a response arrives, because UserMsgList uses it to decide between replacing
 * and appending.
 */
package com.zenrara.ijintui.jointdevelopment.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.PrivateLetterAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IPrivateLetterContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.PrivateLetterItem;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserMsgListItem;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserMsgListItemList;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.PrivateLetterPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *@Package com.zenrara.ijintui.jointdevelopment.mine
 *@description 个人私信
 */
public class PrivateLetterActivity extends BaseMvpActivity<IPrivateLetterContract.View,IPrivateLetterContract.Presenter>
        implements IPrivateLetterContract.View {
    /**
     * Filled by PrivateLetterActivity_ViewBinding from the inflated layout; its unbind sets these
     * four fields back to null.
     */
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;
    @BindView(R.id.right)
    ImageView right;
    private PrivateLetterAdapter privateLetterAdapter;
    /**
     * Holds exactly the two rows added in initView, banner first, so positions 0 and 1 used by
     * notifyItemChanged stay valid.
     */
    private List<PrivateLetterItem> letterItems;
    /**
     * privateLetterItem is row 0 (banner) and privateLetterItemSe is row 1 (messages); the
     * response handlers change them in place rather than replacing list entries.
     */
    private PrivateLetterItem privateLetterItem,privateLetterItemSe;
    /**
     * Accumulates every loaded page; the same list object is handed to privateLetterItemSe each
     * time, so adding here grows row 1.
     */
    private List<UserMsgListItemList> userMsgListItemLists= new ArrayList<>();
    /**
     * 1-based page number sent to getUserMsgList, always with a page size of 20.
     */
    private int page = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_toolbar_title_text.setText("个人私信");
        right.setImageResource(R.mipmap.task_share);
        LinearLayoutManager manager =new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Order matters: BANNEAR is added before SECOND, giving the positions 0 and 1 that
        // successList and UserMsgList notify.
        letterItems= new ArrayList<>();
        privateLetterItem =new PrivateLetterItem();
        privateLetterItem.setValue(PrivateLetterItem.BANNEAR);
        letterItems.add(privateLetterItem);
        privateLetterItemSe =new PrivateLetterItem();
        privateLetterItemSe.setValue(PrivateLetterItem.SECOND);
        letterItems.add(privateLetterItemSe);
        privateLetterAdapter =new PrivateLetterAdapter(letterItems);
        recyclerView.setAdapter(privateLetterAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so UserMsgList sees a value above 1 and
                // appends; e.g. after page 1 a swipe up asks for page 2 of 20.
                page++;
                presenter.getUserMsgList(page,20);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to 1 makes UserMsgList clear the accumulated list before adding the
                // fresh first page.
                page = 1;
                presenter.getUserMsgList(page,20);
            }
        });
        // Each of the two requests answers through its own callback, and each callback touches
        // only its own row holder and position.
        presenter.getAdList();
        presenter.getUserMsgList(page,20);
    }

    @OnClick({R.id.iv_toolbar_go_back, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;
            case R.id.right:
                break;
            default:
                break;
        }
    }

    @Override
    public IPrivateLetterContract.Presenter createPresenter() {
        return new PrivateLetterPresenter();
    }

    @Override
    public void successList(List<AdListItem> adListItems) {
        // A null or empty ad list leaves the banner row as it was.
        if(adListItems!=null&&adListItems.size()>0){
            privateLetterItem.setAdListItems(adListItems);
            privateLetterAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void UserMsgList(UserMsgListItem userMsgListItem) {
        // Every response first stops any running refresh or load-more and clears an earlier
        // no-more-data state, so a refresh after reaching the end can load again; the state is set
        // again below when this is the last page.
        refreshLayout.resetNoMoreData();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        Log.i("yl--", "私信--: "+(userMsgListItem.getList()==null?0:userMsgListItem.getList().size()));
        // Page 1 replaces and later pages append: e.g. pages 1 and 2 with 20 entries each leave 40
        // entries in row 1.
        if(page==1){
            userMsgListItemLists.clear();
            if(userMsgListItem.getList()!=null&&userMsgListItem.getList().size()>0){
                userMsgListItemLists.addAll(userMsgListItem.getList());
                privateLetterItemSe.setList(userMsgListItemLists);
                privateLetterAdapter.notifyItemChanged(1);

            }
        }else {
            if(userMsgListItem.getList()!=null&&userMsgListItem.getList().size()>0){
                userMsgListItemLists.addAll(userMsgListItem.getList());
                privateLetterItemSe.setList(userMsgListItemLists);
                privateLetterAdapter.notifyItemChanged(1);
            }
        }
        // The server's isLastPage flag, not the number of entries returned, decides when load-more
        // stops.
        if(userMsgListItem.isLastPage()){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public IPrivateLetterContract.View createView() {
        return this;
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_private_letter;
    }
}
