/*
 * Lists the user's own posts page by page. initView builds the adapter over the shared dynamics
 * list and asks the presenter for page 1, and the presenter answers through getDynamicSuccess,
 * getDynamicFail and deleteSuccess. curPage is the page most recently asked for: refresh resets it
 * to 1 and load-more raises it up to totalPage. A successful page 1 replaces the list, and later
 * pages are appended. Item taps open the post's detail, while child taps open the author's level,
 * offer deletion, like the post and reload, or play its audio. Jzvd video playback is released on
 * pause and gets first handling of back.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicDetailActivity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.DynamicCommonItemEntity;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.MyDynamicListAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IMyDynamicContract;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.MyDynamicPresenter;
import com.zenrara.ijintui.jointdevelopment.utils.CommonMethod;
import com.zenrara.ijintui.jointdevelopment.utils.DynamicListChildJump;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.zenrara.ijintui.jointdevelopment.utils.record.PlayVoiceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicActivity extends BaseMvpActivity<IMyDynamicContract.IMyDynamicView, IMyDynamicContract.IMyDynamicPresenter>
        implements IMyDynamicContract.IMyDynamicView, OnRefreshListener, OnLoadMoreListener {

  @BindView(R.id.rv_my_dynamic)
  RecyclerView recyclerView;
  @BindView(R.id.srl_my_dynamic)
  SmartRefreshLayout refreshLayout;

  @BindView(R.id.tv_toolbar_title_text)
  TextView tvTitle;

  /**
   * Pages count from 1, and pageCount is the page size sent with each request.
   */
  int curPage = 1;
  int pageCount = 10;
  /**
   * Set from each successful response, and onLoadMore stops asking once curPage passes it.
   */
  private int totalPage;
  private MyDynamicListAdapter adapter;
  /**
   * The adapter is built on this same list, so changes show after a notify or setNewData, and the
   * click handlers index into it by adapter position.
   */
  private List<DynamicCommonItemEntity> dynamics;
  /**
   * The post picked in the delete dialog. deleteSuccess removes the item with the same article id;
   * null means nothing to remove.
   */
  private DynamicCommonItemEntity deleteEntity;


  @Override
  protected int setLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_my_dynamic;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    tvTitle.setText("我的动态");
    initData();
  }

  private void initData() {
    dynamics = new ArrayList<>();
    setView();
    presenter.getMyDynamicList(curPage, pageCount);
  }
  private void setView() {
    refreshLayout.setOnRefreshListener(this);

    refreshLayout.setOnLoadMoreListener(this);

    // Load-more is not offered while the rows do not fill the screen.
    refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    adapter = new MyDynamicListAdapter(dynamics);
    recyclerView.setAdapter(adapter);
    // Item animations are off, so full-list notifications redraw without animating.
    recyclerView.setItemAnimator(null);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter.setOnItemClickListener((adapter, view, position) -> {
      DynamicCommonItemEntity dynamicCommonItemEntity = dynamics.get(position);
      Intent intent = new Intent(MyDynamicActivity.this, DynamicDetailActivity.class);
      intent.putExtra("dynamicId", dynamicCommonItemEntity.getArticleBO().getArticleId());
      startActivity(intent);
    });
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      switch (view.getId()) {
        case R.id.tv_item_dynamic_list_user_level:
          DynamicListChildJump.goMemberLevel(MyDynamicActivity.this, dynamics.get(position).getArticleBO().getUid());
          break;
        case R.id.iv_item_dynamic_list_report_icon:
          showDeleteDialog(position);
          break;
        case R.id.tv_item_dynamic_list_likes_count://点赞
          showProgress("数据请求...");
          // The second argument is the current like state, true when isZan is 1. After success the
          // list reloads from page 1, so the counts shown come back from the server.
          CommonMethod.giveLike(dynamics.get(position).getArticleBO().getArticleId(), dynamics.get(position).getIsZan() == 1, this,
                  new CommonMethod.IGiveLikeCallback() {
                    @Override
                    public void giveLikeSuccessCallback() {
                      hideQuickDialog();
                      curPage = 1;
                      presenter.getMyDynamicList(curPage, pageCount);
                    }
                  });
          break;
        case R.id.ll_play_voice_layout:
          // The icon inside the tapped voice layout is passed along so the player can update it.
          ImageView iv_play_voice_layout_icon = view.findViewById(R.id.iv_play_voice_layout_icon);
          PlayVoiceUtil.playVoice(dynamics.get(position).getArticleBO().getAudioUrl(), iv_play_voice_layout_icon);
          break;
      }
    });

  }

  private void showDeleteDialog(int position) {
    // The post is taken before the user confirms, so a list change before deleteSuccess does not
    // switch it to a different post.
    final DynamicCommonItemEntity entity = dynamics.get(position);
    deleteEntity = entity;
    new AlertDialog.Builder(this)
            .setTitle("是否删除该动态")
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                presenter.deleteDynamic(entity.getArticleBO().getArticleId());
              }
            })
            .setNegativeButton("取消", null)
            .create()
            .show();

  }

  @Override
  public IMyDynamicContract.IMyDynamicPresenter createPresenter() {
    return new MyDynamicPresenter();
  }

  @Override
  public IMyDynamicContract.IMyDynamicView createView() {
    return this;
  }

  @Override
  public void getDynamicSuccess(List<DynamicCommonItemEntity> entities, int totalPage) {
    refreshLayout.finishLoadMore();
    this.totalPage = totalPage;
    // On page 1 the old rows are removed before the new ones are added; for example, a refresh
    // with 25 rows shown and 10 returned leaves 10.
    if (curPage == 1 && dynamics.size() != 0) {
      dynamics.clear();
    }

    if (!Utils.isEmpty(entities) && entities.size() != 0) {
      dynamics.addAll(entities);
    }
    // With no rows an empty view is set; otherwise the adapter is pointed at the list again.
    if (dynamics.size() == 0){
      View EmptyView = LayoutInflater.from(this).inflate(R.layout.empty_del, null);
      adapter.setEmptyView(EmptyView);
    }else {
      adapter.setNewData(dynamics);
    }
  }

  @Override
  public void getDynamicFail() {
    // The page that did not come is asked for again by the next load-more.
    if (curPage > 1) curPage--;
    // Ends the load-more spinner whether or not the page arrived.
    refreshLayout.finishLoadMore();
  }

  @Override
  public void deleteSuccess() {
    if (deleteEntity == null) {
      return;
    }
    // Removes the item whose article id matches the post picked in the dialog.
    String deletedId = deleteEntity.getArticleBO().getArticleId();
    for (int i = 0; i < dynamics.size(); i++) {
      if (deletedId.equals(dynamics.get(i).getArticleBO().getArticleId())) {
        // The break stops after the first match, so at most one row is removed.
        dynamics.remove(i);
        break;
      }
    }
    // The whole list is redrawn, because the removed index is not reported to the adapter.
    adapter.notifyDataSetChanged();
    T.show("删除成功");
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // For example, with totalPage 3 and curPage 3, the next pull makes curPage 4 and ends with "no
    // more data" without sending a request.
    curPage += 1;
    if (curPage > totalPage) {
      refreshLayout.finishLoadMoreWithNoMoreData();
      return;
    }

    // The spinner stays until the data arrives, so no further page is asked for meanwhile.
    presenter.getMyDynamicList(curPage, pageCount);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    curPage = 1;
    presenter.getMyDynamicList(curPage, pageCount);
    // The refresh spinner ends right after the request is sent, not when the data arrives.
    refreshLayout.finishRefresh();
  }

  @OnClick({R.id.iv_toolbar_go_back})
  public void click(View view) {
    switch (view.getId()) {
      case R.id.iv_toolbar_go_back:
        finish();
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // When Jzvd handles back itself, its call returns true and the activity stays open.
    if (Jzvd.backPress()) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Stops any playing video once the screen leaves the foreground.
    Jzvd.releaseAllVideos();
  }


  @Override
  protected void onResume() {
    super.onResume();
    Jzvd.FULLSCREEN_ORIENTATION = 1;//强制为竖屏
  }

}
