/*
 * Shows a topic screen as a three-row list: an ad banner row, a today's-topic row and a
 * past-topics row, each a TopicItem the fragment keeps a reference to. initView builds the rows,
 * hands them to TopicAdapter and asks the presenter for ads, today's topic and the first page of
 * past topics. The presenter answers through the success callbacks, which store data in the
 * matching row object and notify only that row's position (0, 1 or 2). The page field is shared
 * between the refresh/load-more listener and successTopic, which reads it to decide whether to
 * replace or append the past-topic list.
 */
package com.zenrara.ijintui.jointdevelopment.topic;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import base.project.baseproject.fragment.BaseMvpFragment;

import butterknife.BindView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.topic.adapter.TopicAdapter;
import com.zenrara.ijintui.jointdevelopment.topic.contract.ITopicContract;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.HistoryTopicResponse;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.NowDayTopicResponse;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.TopicItem;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.TopicResponseList;
import com.zenrara.ijintui.jointdevelopment.topic.presenter.TopicPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseMvpFragment<ITopicContract.View, ITopicContract.Presenter> implements ITopicContract.View {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private TopicAdapter topicAdapter;
    private List<TopicItem> list;
    /**
     * The row objects are mutated in place by the callbacks; their adapter positions 0, 1 and 2
     * come from the order they are added in initView.
     */
    private TopicItem topicItem;
    private TopicItem topicItemSec;
    private TopicItem topicItemThire;
    /**
     * 1-based page of past topics; onLoadMore raises it before requesting and onRefresh resets it,
     * so successTopic sees the page that was asked for.
     */
    private int page = 1;

    @Override
    public ITopicContract.Presenter createPresenter() {
        return new TopicPresenter();
    }

    @Override
    public ITopicContract.View createView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ffragment_topic;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // Adding order fixes the positions that the callbacks later pass to notifyItemChanged, so
        // reordering these blocks means changing those numbers too.
        list = new ArrayList<>();
        // banner
        topicItem = new TopicItem();
        topicItem.setValue(TopicItem.BANNEAR);
        list.add(topicItem);
        // 第一部分
        topicItemSec = new TopicItem();
        topicItemSec.setValue(TopicItem.SECOND);
        list.add(topicItemSec);
        // 第二部分
        topicItemThire = new TopicItem();
        topicItemThire.setValue(TopicItem.THIRD);
        list.add(topicItemThire);
        topicAdapter = new TopicAdapter(list);
        recyclerView.setAdapter(topicAdapter);
        // Requests are sent only after the adapter is attached, so the callbacks find topicAdapter
        // set.
        presenter.getAdList();
        presenter.getNowDayTopic();
        presenter.getTopic(page, 20);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
                presenter.getTopic(page, 20);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads page 1 of past topics and today's topic; the ad banner is not
                // requested again.
                page = 1;
                presenter.getTopic(page, 20);
                presenter.getNowDayTopic();
            }
        });
    }

    /**
     * 加载广告banner
     *
     * @param result
     */
    @Override
    public void success(List<AdListItem> result) {
        // The adapter hides the banner card when this list is null or empty.
        topicItem.setListItems(result);
        topicAdapter.notifyItemChanged(0);
    }

    /**
     * 加载底部话题
     *
     * @param response
     */
    @Override
    public void successTopic(HistoryTopicResponse response) {
        // The indicators are stopped and the no-more-data state cleared before the empty check, so
        // even an empty response ends the spinner.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.resetNoMoreData();

        // A response with no page or no items leaves the row as it was, keeping the list already
        // shown.
        if (response.getPage() != null && response.getPage().getList() != null && response.getPage().getList().size() != 0) {
            topicItemThire.setTotol(response.getTotal());
            List<TopicResponseList> list = new ArrayList<>();

            // Page 1 replaces the rows; a later page builds a new list from the shown rows plus
            // the new ones, e.g. 20 shown and 20 arriving gives 40.
            if (page == 1) {
                list.clear();
                list.addAll(response.getPage().getList());
                topicItemThire.setList(list);
            } else {
                list.addAll(topicItemThire.getList());
                list.addAll(response.getPage().getList());
                topicItemThire.setList(list);
            }
            // Marking the last page blocks further load-more until the next response calls
            // resetNoMoreData.
            if (response.getPage().isLastPage()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            topicAdapter.notifyItemChanged(2);
        }
    }

    /**
     * 加载 今日话题 内容
     *
     * @param result
     */
    @Override
    public void successNowDayTopic(NowDayTopicResponse result) {
        // A null or empty today's list leaves row 1 unchanged.
        if (result != null && result.getList() != null && result.getList().size() != 0) {
            topicItemSec.setNowDayTopicResponse(result);
            topicAdapter.notifyItemChanged(1);
        }
    }
}
