/*
 * Builds a two-part message screen list: a banner item that cycles advertisement images and a
 * section item that hosts a nested list of conversations. Each PrivateLetterItem carries the data
 * for its part, and convert switches on the view type registered in the constructor. The nested
 * list uses PrivateLetterRecyAdapter for its rows, and tapping a row opens LeaveMessageActivity
 * for that sender.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.model.GlideImageLoader;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.PrivateLetterItem;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserMsgListItemList;
import com.zenrara.ijintui.jointdevelopment.mine.view.LeaveMessageActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class PrivateLetterAdapter extends BaseMultiItemQuickAdapter<PrivateLetterItem, BaseViewHolder> {
    /**
     * The constructor takes a raw List, so the element type is not checked at compile time;
     * convert reads each entry as a PrivateLetterItem.
     */
    public PrivateLetterAdapter(List data) {
        super(data);
        addItemType(PrivateLetterItem.BANNEAR, R.layout.activity_task_banner);
        addItemType(PrivateLetterItem.SECOND, R.layout.activity_private_letter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateLetterItem item) {
        switch (helper.getItemViewType()) {
            case PrivateLetterItem.BANNEAR:

                Banner banner = (Banner) helper.getView(R.id.banar);
                // With no ad items the banner is hidden and convert returns at once, so none of
                // the banner setup runs.
                if (item.getAdListItems() == null || item.getAdListItems().size() == 0) {
                    banner.setVisibility(View.GONE);
                    return;
                }
                // The banner is made visible again because a recycled holder may have been hidden
                // by an earlier empty item.
                banner.setVisibility(View.VISIBLE);
                //设置banner样式
                banner.setBannerStyle(0);
                //设置图片加载器
                banner.setImageLoader(new GlideImageLoader());
                //设置图片集合
                List<String> urls = new ArrayList<>();
                // Only each ad's image URL is handed to the banner.
                for (AdListItem str : item.getAdListItems()) {
                    urls.add(str.getImageUrl());
                }
                banner.setImages(urls);
                //设置自动轮播
                banner.isAutoPlay(true);
                //设置轮播时间
                banner.setDelayTime(3500);
                //banner设置方法全部调用完毕时最后调用
                banner.start();
                break;
            case PrivateLetterItem.SECOND:
                final RecyclerView recy = (RecyclerView) helper.getView(R.id.recycler);

                // A null or empty list hides the nested list and returns, as in the banner case.
                if (item.getList() == null || item.getList().size() == 0) {
                    recy.setVisibility(View.GONE);
                    return;
                }
                recy.setVisibility(View.VISIBLE);
                recy.setLayoutManager(new LinearLayoutManager(mContext));

                // A new inner adapter is created on each bind with the single-conversation row
                // layout, and its data is replaced through setNewData.
                PrivateLetterRecyAdapter privateLetterRecyAdapter = new PrivateLetterRecyAdapter(R.layout.activity_private_letter_item_item);
                recy.setAdapter(privateLetterRecyAdapter);
                privateLetterRecyAdapter.setNewData(item.getList());
                privateLetterRecyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The clicked entry is read back from the inner adapter by position. Its
                        // sender id and nickname go to LeaveMessageActivity as the "uid" and
                        // "name" extras, and the message id is only logged.
                        UserMsgListItemList item = (UserMsgListItemList) adapter.getItem(position);
                        Log.i("yl--","msgId--: " + item.getMsgId());
                        Intent intent = new Intent(mContext, LeaveMessageActivity.class);
                        intent.putExtra("uid", item.getSendUid());
                        intent.putExtra("name", item.getSendNickName());
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }
}
