/*
 * Shows the users who follow the current user as a paged list inside a pull-to-refresh layout, ten
 * per page. initView builds an empty list, hands it to the adapter, then asks the presenter for
 * page 1. Answers come back through getFocusMeSuccess, which replaces the rows on page 1 and
 * appends them otherwise, or through getFocusMeFail, which steps the page back. curPage and
 * totalSize are shared between these callbacks and the refresh and load-more handlers. Tapping an
 * avatar opens that user's page; tapping cancel only records the row position that shieldSuccess
 * later removes.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import base.project.baseproject.utils.T;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.FocusMeAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IFocusMeContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.FocusBean;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.FocusMePresenter;
import com.zenrara.ijintui.jointdevelopment.utils.DynamicListChildJump;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FocusMeActivity extends BaseMvpActivity<IFocusMeContract.IFocusMeView,IFocusMeContract.IFocusMePresenter>
        implements IFocusMeContract.IFocusMeView,OnRefreshListener, OnLoadMoreListener  {
    @BindView(R.id.rv_my_focus)
    RecyclerView recyclerView;
    @BindView(R.id.srl_my_focus)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_toolbar_title_text)
    TextView title;

    private FocusMeAdapter adapter;
    private List<FocusBean> focusBeans;

    /**
     * curPage is the 1-based page last asked for, pageCount the page size, index the row of the
     * last cancel tap, and totalSize the total count reported by the last successful answer.
     */
    private int curPage = 1,pageCount = 10,index,totalSize;


    @Override
    public IFocusMeContract.IFocusMePresenter createPresenter() {
        return new FocusMePresenter();
    }

    @Override
    public IFocusMeContract.IFocusMeView createView() {
        return this;
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_focus;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("谁在关注我");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Keeps load-more from firing while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Must exist before setRecyclerView, because the adapter is built with this list and the
        // callbacks below add to it and remove from it.
        focusBeans = new ArrayList<>();
        setRecyclerView();
        presenter.getFocusMeList(curPage,pageCount);
    }

    private void setRecyclerView() {
        adapter = new FocusMeAdapter(R.layout.item_focus_me_list,focusBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_item_focus_me_cancel_focus:
                            index = position;
                        break;
                    case R.id.civ_item_focus_me_photo:
                        DynamicListChildJump.goOtherUser(FocusMeActivity.this,focusBeans.get(position).getUid());

                }
            }
        });
    }

    private void shield(String userName){
        presenter.shieldUser(userName);
    }

    /**
     * Clearing first on page 1 makes a refresh replace the rows instead of adding to them: with 20
     * rows held, a refresh answered with 10 leaves 10. The empty view is set only when the
     * combined list has no rows.
     */
    @Override
    public void getFocusMeSuccess(List<FocusBean> focusBeans, int totalSize) {
        refreshLayout.finishLoadMore();
        this.totalSize = totalSize;
        if (curPage == 1){
            if (this.focusBeans.size() != 0){
                this.focusBeans.clear();
            }
        }
        this.focusBeans.addAll(focusBeans);

        if(this.focusBeans.size() == 0){
            View view = LayoutInflater.from(this).inflate(R.layout.empty_del, null);
            adapter.setEmptyView(view);
        }else{
            adapter.setNewData(this.focusBeans);
        }
    }

    /**
     * finishLoadMore stops the footer spinner so the user can pull for more again.
     */
    @Override
    public void getFocusMeFail() {
        // The page that did not come is asked for again by the next load-more.
        if (curPage > 1) curPage--;
        refreshLayout.finishLoadMore();
    }

    /**
     * Removes the row whose cancel was tapped last and redraws the whole list.
     */
    @Override
    public void shieldSuccess() {
        T.show("已取消关注");
        focusBeans.remove(index);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_toolbar_go_back})
    public void click(View view){
        if (view.getId() == R.id.iv_toolbar_go_back){
            finish();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Another page is requested only while fewer than totalSize items are held. With 20 of 25
        // held, page 3 is requested; with 25 of 25, the end is shown. The footer keeps loading
        // until the page answers, so no further page is asked for meanwhile.
        if (focusBeans.size() < totalSize){
            curPage++;
            presenter.getFocusMeList(curPage,pageCount);
        }else{
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * finishRefresh runs right after the request is sent, so the header closes before the new page
     * 1 arrives.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        curPage = 1;
       presenter.getFocusMeList(curPage,pageCount);
       refreshLayout.finishRefresh();
    }
}
