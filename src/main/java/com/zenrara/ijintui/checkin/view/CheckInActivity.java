/*
 * Check-in screen: onCreate inflates the layout, caches the toolbar and list views, sets the
 * title, then fills the list with two null placeholder items and attaches an adapter. The adapter
 * gives row 0 a different section from later rows, and clicks on rows after the first call T.show
 * with the position. The presenter can call setAdapter, where a null bean resets the list to the
 * same two-row default.
 */
package com.zenrara.ijintui.checkin.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.project.baseproject.activity.BaseMvpActivity;
import base.project.baseproject.utils.T;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.checkin.CheckInBean;
import com.zenrara.ijintui.checkin.contract.ICheckInContract;
import com.zenrara.ijintui.checkin.presenter.CheckInPresenter;

import java.util.ArrayList;
import java.util.List;

public class CheckInActivity extends BaseMvpActivity<ICheckInContract.View, ICheckInContract.Presenter> implements ICheckInContract.View{

    /**toolbarBasic*/
    private ImageView back;
    private TextView title;
    private ImageView right_icon;
    private TextView right_text;

    /**CheckinFragment*/
    private RelativeLayout includeRootLayout;
    private RecyclerView list;

    private BaseQuickAdapter<Object,BaseViewHolder> adapter;
    /**
     * The adapter is built on this same list object, so resets clear and refill it in place
     * instead of replacing it.
     */
    private List<Object> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
        // Must follow setContentView, because findViewById only finds views in the inflated
        // layout, and title is used on the next line.
        initView();
        title.setText("签到");
        setDefaultData();
    }

    private void setDefaultData() {
        // Cleared in place so the adapter, which holds this list object, sees the reset instead of
        // a stale list.
        if(notEmpty(dataList)){
            dataList.clear();
        }
        // Two null entries give two rows: position 0 takes the first-row section, position 1 the
        // other.
        dataList.add(null);
        dataList.add(null);
        // initAdapter only builds the adapter once; on a later reset it returns at once and the
        // existing adapter keeps using this refilled list.
        initAdapter();
    }

    private void initAdapter() {
        if(adapter == null){
            adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_check_in, dataList) {
                @Override
                protected void convert(BaseViewHolder helper, Object item) {
                    // Row 0 hides itemActiveLayout and shows itemCheckInItemPos1Root, while every
                    // other row does the reverse; visibility is set both ways on each bind because
                    // recycled holders keep their previous state.
                    if(helper.getLayoutPosition()==0){
                        helper.setVisible(R.id.itemActiveLayout,false).setVisible(R.id.itemCheckInItemPos1Root,true);
                        return;
                    }
                    helper.setVisible(R.id.itemActiveLayout,true).setVisible(R.id.itemCheckInItemPos1Root,false);
                    if(item == null) return;
                }
            };
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Position 0 ignores clicks; tapping the second row, for example, calls T.show
                    // with "pos: 1".
                    if(position==0) return;
                    T.show("pos: "+position);
                }
            });
        }
    }

    @Override
    public ICheckInContract.Presenter createPresenter() {
        return new CheckInPresenter();
    }

    /**
     * Caches view references from activity_check_in, so it must run after setContentView.
     */
    private void initView() {
        /**toolbarBasic*/
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        right_icon = (ImageView) findViewById(R.id.right_icon);
        right_text = (TextView) findViewById(R.id.right_text);

        /**CheckinFragment*/
        includeRootLayout = (RelativeLayout) findViewById(R.id.includeRootLayout);
        list = (RecyclerView) findViewById(R.id.list);

    }

    @Override
    public void setAdapter(CheckInBean time) {
        // Only a null bean is handled, resetting the list to the two-row default; a non-null bean
        // leaves the list unchanged.
        if(time == null){
            setDefaultData();
        }
    }

    @Override
    public ICheckInContract.View createView() {
        // Returns this activity as the view the presenter drives.
        return this;
    }
}
