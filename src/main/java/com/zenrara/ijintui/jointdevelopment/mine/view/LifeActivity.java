/*
 * Shows a titled list screen. initView sets the toolbar title and gives the RecyclerView a
 * vertical LinearLayoutManager and a LifeAdapter built on the row layout. It then fills the list
 * with a fixed set of integers. createView returns the activity itself as the MVP view, paired
 * with a LifePresenter.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.LifeAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.ILifeContact;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.LifePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LifeActivity extends BaseMvpActivity<ILifeContact.View, ILifeContact.Presenter>
        implements ILifeContact.View {

    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private LifeAdapter lifeAdapter;
    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_life;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_toolbar_title_text.setText("生活应用");
        // The RecyclerView lays out no rows until a layout manager is set.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the row layout it inflates for every item.
        lifeAdapter = new LifeAdapter(R.layout.activity_life_item);
        recyclerView.setAdapter(lifeAdapter);


        // The list holds the integers 0 through 7, which gives eight rows whose values are their
        // own indexes; for example, the third row gets 2.
        List<Integer> list = new ArrayList<>();
        for (int i=0;i<8;i++){
            list.add(i);
        }
        lifeAdapter.setNewData(list);
    }

    @Override
    public ILifeContact.Presenter createPresenter() {
        return new LifePresenter();
    }

    @Override
    public ILifeContact.View createView() {
        return this;
    }

}
