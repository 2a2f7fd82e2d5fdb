/*
 * Shows the accounts the user follows in a paged list with pull-to-refresh and load-more. The
 * presenter's page results are merged into one list, focusBeans, which the adapter displays
 * directly. initView has to create that list before setRecyclerView hands it to the adapter and
 * before the first page is requested. Refresh resets curPage to 1, so the next success replaces
 * the rows. Load-more advances curPage, and a failed load steps it back. The cancel button on a
 * row asks the presenter to unfollow, and the success callback removes the matching row.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.MyFocusAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IMyFocusContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.FocusBean;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.MyFocusPresenter;
import com.zenrara.ijintui.jointdevelopment.utils.DynamicListChildJump;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyFocusActivity extends BaseMvpActivity<IMyFocusContract.MyFocusView, IMyFocusContract.MyFocusPresenter>
    implements IMyFocusContract.MyFocusView, OnRefreshListener, OnLoadMoreListener {

  @BindView(R.id.srl_my_focus)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.rv_my_focus)
  RecyclerView recyclerView;
  @BindView(R.id.tv_toolbar_title_text)
  TextView title;

  /**
   * curPage starts at 1, and pageCount is the page size sent with every request.
   */
  private int curPage = 1, pageCount = 10;
  private List<FocusBean> focusBeans;
  private MyFocusAdapter adapter;
  /**
   * totalSize is the server-side count from the last successful load.
   */
  private int totalSize;

  @Override
  protected int setLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_my_focus;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    title.setText("我的关注");
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);
    // Keeps load-more from firing when the first page does not fill the screen.
    refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

    // Created before the adapter because the adapter is built on this same list, so row positions
    // index focusBeans directly.
    focusBeans = new ArrayList<>();

    setRecyclerView();
    presenter.getMyFocusList(curPage, pageCount);
  }

  private void setRecyclerView() {
    adapter = new MyFocusAdapter(R.layout.item_my_focus_list, focusBeans);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
          case R.id.tv_item_my_focus_cancel_focus:
            // The success callback gets the uid back and removes that row.
            MyFocusActivity.this.cancelFocus(focusBeans.get(position).getFollowUid());
            break;

          case R.id.civ_item_my_focus_photo:
            // Tapping the avatar opens that account's page by its uid.
            DynamicListChildJump.goOtherUser(MyFocusActivity.this, focusBeans.get(position).getFollowUid());
            break;
        }
      }
    });
  }

  private void cancelFocus(String followUid) {
    presenter.cancelFocus(followUid);
  }

  @Override
  public IMyFocusContract.MyFocusPresenter createPresenter() {
    return new MyFocusPresenter();
  }

  @Override
  public IMyFocusContract.MyFocusView createView() {
    return this;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    curPage = 1;
    presenter.getMyFocusList(curPage, pageCount);
    // The refresh indicator closes at once, without waiting for the page. Clearing and refilling
    // the rows happens later, in getMyFocusListSuccess.
    refreshLayout.finishRefresh();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Asks for the next page only while fewer rows are held than the server reported. For example,
    // with totalSize 25, a third page is fetched at 20 rows, and at 25 the footer shows no more
    // data. The footer keeps loading until the page answers, so no further page is asked for
    // meanwhile.
    if(focusBeans.size() < totalSize){
      curPage ++;
      presenter.getMyFocusList(curPage, pageCount);
    }else {
      refreshLayout.finishLoadMoreWithNoMoreData();
    }
  }

  @OnClick(R.id.iv_toolbar_go_back)
  public void click(View view) {
    switch (view.getId()){
      case R.id.iv_toolbar_go_back:
        finish();
        break;
    }
  }

  @Override
  public void getMyFocusListSuccess(List<FocusBean> data, int totalSize) {
    // Closes the footer for both the first page and later pages, and stores totalSize for the
    // check in onLoadMore.
    refreshLayout.finishLoadMore();
    this.totalSize = totalSize;

    // On page 1 the old rows are dropped first, so a refresh replaces the list instead of
    // appending to it. For example, with 20 rows held, a refresh that returns 10 leaves 10 rows.
    if(curPage == 1 && focusBeans.size() != 0){
      focusBeans.clear();
    }

    // A null or empty page adds nothing, so the rows already held stay.
    if(!Utils.isEmpty(data) && data.size() != 0){
      focusBeans.addAll(data);
    }

    // With no rows at all, the empty layout is shown. Otherwise the same list object is handed
    // back to the adapter to redraw it.
    if(focusBeans.size() == 0){
      View view = LayoutInflater.from(this).inflate(R.layout.empty_del, null);
      adapter.setEmptyView(view);
    }else {
      adapter.setNewData(focusBeans);
    }
  }

  @Override
  public void getMyFocusListFail() {
    // The page that did not come is asked for again by the next load-more.
    if (curPage > 1) curPage--;
    refreshLayout.finishLoadMore();
  }

  @Override
  public void cancelFocusSuccess(String followUid) {
    T.show("已取消关注");
    // Removes the row whose uid the request was sent for.
    for (int i = 0; i < focusBeans.size(); i++) {
      if (followUid.equals(focusBeans.get(i).getFollowUid())) {
        focusBeans.remove(i);
        break;
      }
    }
    adapter.notifyDataSetChanged();
  }


}
