/*
 * Shows a two-column staggered grid filled in initView with the integers 0 to 14 rather than with
 * loaded data. The presenter is created through the base class, but this class makes no calls on
 * it.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.MyTidingsAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IMyTidingsContract;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.MyTidingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyTidingsActivity extends BaseMvpActivity<IMyTidingsContract.View,IMyTidingsContract.Presenter> implements IMyTidingsContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private MyTidingsAdapter myTidingsAdapter;
    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_tidings;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Only the item layout is given here; the rows arrive later through setNewData.
        myTidingsAdapter = new MyTidingsAdapter(R.layout.activity_my_tidings_item);
        StaggeredGridLayoutManager mStaggeredGridLayoutManager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, the layout manager does not shift items between columns to close
        // gaps, so each item stays in the column where it was first placed.
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler.setLayoutManager(mStaggeredGridLayoutManager);
        recycler.setAdapter( myTidingsAdapter);
        List<Integer> list=new ArrayList<>();
        // Fifteen entries, values 0 through 14. The adapter and item layout decide what each entry
        // shows.
        for(int i=0;i<15;i++){
            list.add(i);
        }
        myTidingsAdapter.setNewData(list);
    }

    @Override
    public IMyTidingsContract.Presenter createPresenter() {
        return new MyTidingsPresenter();
    }

    @Override
    public IMyTidingsContract.View createView() {
        return this;
    }
}
