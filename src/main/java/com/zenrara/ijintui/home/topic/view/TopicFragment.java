/*
 * Shows a list of hot topics under a header whose texts are fixed in code. initView binds the
 * layout, sets the title, fills dataList with three null items, then initAdapter attaches one
 * BaseQuickAdapter to the new RecyclerView. The adapter, headerView and dataList are fragment
 * fields, so a recreated view reuses them. convert has an empty body, so each row shows
 * item_ljmuzjvuuh as laid out.
 */
package com.zenrara.ijintui.home.topic.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.project.baseproject.fragment.BaseMvpFragment;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.home.topic.HomeTopicBean;
import com.zenrara.ijintui.home.topic.contract.ITopicContract;
import com.zenrara.ijintui.home.topic.presenter.TopicPresenter;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseMvpFragment<ITopicContract.View, ITopicContract.Presenter>
        implements ITopicContract.View{

    private ViewHolder v;

    /**
     * Handed to the adapter at construction and again through replaceData; setDefaultData fills it
     * with three nulls.
     */
    private List<Object> dataList = new ArrayList<>();
    private BaseQuickAdapter<Object, BaseViewHolder> adapter;
    /**
     * Inflated once by loadHeaderView and reused, so every header update edits the same view.
     */
    private View headerView;

    @Override
    public ITopicContract.Presenter createPresenter() {
        return new TopicPresenter();
    }

    @Override
    protected void initView(View mView, Bundle savedInstanceState) {
        if(v != null){
            // Releases the rows, header included, from the list of the previous view.
            v.list.setAdapter(null);
        }
        v = new ViewHolder(mView);

        v.back.setVisibility(android.view.View.INVISIBLE);
        v.title.setText("热门话题");

        // Must run before initAdapter, so on the first pass the adapter is built around a list
        // that already holds three items.
        setDefaultData();

        warning("暂无接口,测试空数据");

        initAdapter();

    }

    private void initAdapter() {

        // The first call builds the adapter and header; later calls hand dataList back to the
        // adapter. Every call attaches the layout manager and adapter to the current list.
        if(adapter == null){
            adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_ljmuzjvuuh, dataList) {
                @Override
                protected void convert(BaseViewHolder helper, Object item) {

                }
            };

            // The header is set only when the adapter is first built; later views reuse it through
            // headerView.
            adapter.setHeaderView(loadHeaderView(
                    "1008611",
                    "本期热门话题由XXX独家赞助，评论中点赞最多的小伙 伴将获得由XXX提供的1000元电子购物卡一张。",
                    "",
                    "2019年6月2日 16:23:24"));
        }else{
            adapter.replaceData(dataList);
        }
        // A new LinearLayoutManager each time, because the RecyclerView in v is new on every
        // initView and a layout manager can belong to only one RecyclerView.
        v.list.setLayoutManager(new LinearLayoutManager(context));
        v.list.setAdapter(adapter);
    }

    /**
     * Fills the shared header view and returns it: num goes to itemTopCount, desc to
     * itemTopContent, content to itemTime, and topImg is loaded into itemTopImg with Glide.
     */
    private android.view.View loadHeaderView(String num, String desc, String topImg, String content) {
        if(headerView == null){
            // Inflated without a parent, so the same view can later be added as the adapter's
            // header.
            headerView = LayoutInflater.from(context).inflate(R.layout.item_header_ljmuzjvuuh,null);
        }

        TextView topTime = (TextView) headerView.findViewById(R.id.itemTime);
        topTime.setText(content);

        TextView topContent = (TextView) headerView.findViewById(R.id.itemTopContent);
        topContent.setText(desc);

        TextView itemTopCount = (TextView) headerView.findViewById(R.id.itemTopCount);
        itemTopCount.setText(num);

        ImageView topImgView = (ImageView) headerView.findViewById(R.id.itemTopImg);
        // When notEmpty rejects topImg, Glide is not called and itemTopImg keeps whatever it
        // showed before.
        if(notEmpty(topImg)){
            Glide.with(this).load(topImg).into(topImgView);
        }
        return headerView;
    }

    // Fills the list with three empty placeholder items
    private void setDefaultData() {
        if(dataList == null){
            dataList = new ArrayList<>();
        }else{
            dataList.clear();
        }
        // Three null items give three rows; convert receives each null and does nothing with it.
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
    }

    @Override
    public ITopicContract.View createView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }

    /**
     * Null data refills dataList with three nulls without calling any adapter method; non-null
     * data changes nothing.
     */
    @Override
    public void setAdapter(HomeTopicBean data) {
        if(data == null){
            setDefaultData();
        }
    }

    /**
     * Only back, title and list are used; the other lookups are the block shared with
     * ZiXunFragment's holder.
     */
    private static class ViewHolder{

        public View rootView;

        public ImageView back;
        public TextView title;
        public ImageView right_icon;
        public TextView right_text;
        public RelativeLayout includeRootLayout;
        public RecyclerView list;

        public ViewHolder(View rootView) {
            this.rootView = rootView;

            back = (ImageView) rootView.findViewById(R.id.back);
            title = (TextView) rootView.findViewById(R.id.title);
            right_icon = (ImageView) rootView.findViewById(R.id.right_icon);
            right_text = (TextView) rootView.findViewById(R.id.right_text);
            includeRootLayout = (RelativeLayout) rootView.findViewById(R.id.includeRootLayout);
            list = (RecyclerView) rootView.findViewById(R.id.list);

        }
    }
}
