/*
 * Binds activity list entries to rows with a title, an optional image and a status badge. The
 * image view is removed from the layout when no image path is given; otherwise Glide loads it.
 * Status "1" shows an in-progress badge and "0" an ended one, while any other or empty status
 * leaves the badge as the recycled row last set it.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.ActivityListResponseListItem;

public class HotSportsAdapter extends BaseQuickAdapter<ActivityListResponseListItem, BaseViewHolder> {

    public HotSportsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListResponseListItem item) {
        helper.setText(R.id.title,item.getTitle());
        if(TextUtils.isEmpty(item.getImg())){
            helper.setGone(R.id.image,false);
        }else{
            // Passing true makes the view visible again, which a reused row needs after an
            // imageless item hid it.
            helper.setGone(R.id.image,true);
            Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.image));
        }
        if(!TextUtils.isEmpty(item.getStatus())){
            if(item.getStatus().equals("1")){
                helper.setText(R.id.stats,"活动进行时");
                helper.setBackgroundRes(R.id.stats, R.drawable.shape_hot_on);
            }else if(item.getStatus().equals("0")){
                helper.setText(R.id.stats,"已结束");
                helper.setBackgroundRes(R.id.stats, R.drawable.shape_gray_96);
            }
        }
    }
}
