/*
 * Flow list screen that shows five placeholder rows in a RecyclerView. onCreate inflates the
 * layout and finds the views, then setDefaultData refills dataList. initAdapter builds the adapter
 * once and on later calls only replaces its data. setAdapter runs the defaults again, but only for
 * a null FlowBean. onCreate ends by calling warning with a note that no API exists yet and the
 * rows are test data.
 */
package com.zenrara.ijintui.myflow.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.project.baseproject.activity.BaseMvpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.myflow.FlowBean;
import com.zenrara.ijintui.myflow.contract.IMyFlowContract;
import com.zenrara.ijintui.myflow.presenter.MyFlowPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyFlowActivity extends BaseMvpActivity<IMyFlowContract.View, IMyFlowContract.Presenter>
        implements IMyFlowContract.View {

    private RelativeLayout includeRootLayout;
    private ImageView back;
    private TextView title;
    private RecyclerView list;
    private ImageView right_icon;
    private TextView right_text;

    private List<Object> dataList = new ArrayList<>();
    private BaseQuickAdapter<Object, BaseViewHolder> adapter;

    @Override
    public IMyFlowContract.Presenter createPresenter() {
        return new MyFlowPresenter();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_flow);
        // Views must be found first, because initAdapter calls setLayoutManager on list and would
        // throw a NullPointerException while list is still null.
        initView();


        setDefaultData();

        warning("暂无接口,测试数据");
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        right_icon = (ImageView) findViewById(R.id.right_icon);
        right_text = (TextView) findViewById(R.id.right_text);
        includeRootLayout = (RelativeLayout) findViewById(R.id.includeRootLayout);
        list = (RecyclerView) findViewById(R.id.list);
    }

    private void setDefaultData() {
        // Drops earlier rows, so a later call such as setAdapter(null) rebuilds the list from
        // scratch instead of appending to it.
        if (notEmpty(dataList)) {
            dataList.clear();
        }

        // Five nulls give five rows; convert never reads its item, so the nulls are harmless.
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);

        initAdapter();
    }


    private void initAdapter() {
        // The first call creates the adapter and attaches it with a vertical LinearLayoutManager;
        // later calls reuse that adapter and only replace its data.
        if (adapter == null) {
            adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_focus_me_list, dataList) {
                @Override
                protected void convert(BaseViewHolder viewHolder, Object o) {


                }
            };

            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(adapter);
        } else {
            adapter.replaceData(dataList);
        }
    }

    @Override
    public void setAdapter(FlowBean flowBean) {
        // Only a null bean triggers a refill with placeholders; a non-null bean changes nothing.
        if (flowBean == null) {
            setDefaultData();
        }
    }

    @Override
    public IMyFlowContract.View createView() {
        return this;
    }
}
