/*
 * Shows a vertical two-column staggered grid of placeholder cells. onCreate binds the views, sets
 * the title, fills the shared dataList with five null entries and builds the adapter over it, then
 * calls warning with a notice. setAdapter repeats that refill when it is given a null bean. The
 * adapter is created and attached only once, and later refills go through replaceData.
 */
package com.zenrara.ijintui.dt.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.project.baseproject.activity.BaseMvpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.dt.DtBean;
import com.zenrara.ijintui.dt.contract.IDongTaiContract;
import com.zenrara.ijintui.dt.presenter.DongTaiPresenter;

import java.util.ArrayList;
import java.util.List;

public class DongTaiActivity extends BaseMvpActivity<IDongTaiContract.View,IDongTaiContract.Presenter>
        implements IDongTaiContract.View {
    private ImageView back;
    private TextView title;
    private ImageView right_icon;
    private TextView right_text;
    private RelativeLayout includeRootLayout;
    private RecyclerView list;

    /**
     * The adapter is built over this same list instance, so clearing and refilling it changes what
     * the grid shows.
     */
    private List<Object> dataList = new ArrayList<>();
    private BaseQuickAdapter<Object, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dong_tai);
        initView();
        title.setText("我的动态");
        // Must follow initView, because the first initAdapter call uses list, which is null until
        // initView runs.
        setDefaultData();
        warning("暂无接口,测试数据");
    }

    private void setDefaultData(){
        if (notEmpty(dataList)){
            dataList.clear();
        }
        // Five null entries produce five cells; convert ignores the item, so each cell shows the
        // item_dt layout exactly as inflated.
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        initAdapter();
    }

    private void initAdapter(){
        // The first call builds the adapter and sets the layout manager; later calls only hand the
        // adapter dataList's current contents.
        if (adapter == null){
            adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_dt,dataList) {
                @Override
                protected void convert(BaseViewHolder helper, Object item) {

                }
            };
            list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            list.setAdapter(adapter);
        }else {
            adapter.replaceData(dataList);
        }
    }

    @Override
    public IDongTaiContract.Presenter createPresenter() {
        return new DongTaiPresenter();
    }

    @Override
    public void setAdapter(DtBean bean) {
        // A non-null bean is ignored; only null triggers the placeholder refill.
        if (bean == null){
            setDefaultData();
        }
    }

    private void initView(){
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        right_icon = findViewById(R.id.right_icon);
        right_text = findViewById(R.id.right_text);
        includeRootLayout = findViewById(R.id.includeRootLayout);
        list = findViewById(R.id.list);
    }

    @Override
    public IDongTaiContract.View createView() {
        return this;
    }
}
