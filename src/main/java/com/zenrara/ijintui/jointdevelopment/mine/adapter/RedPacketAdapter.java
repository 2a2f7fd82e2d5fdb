/*
 * Binds one red-packet entry per list row: a cover image, the participant count, the creation date
 * and a state button whose text, background and clickability follow the entry's status. The host
 * receives taps on the state button through the adapter's child-click mechanism.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.RedPacketBean;
import com.zenrara.ijintui.jointdevelopment.utils.TimeUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import java.util.Date;
import java.util.List;

public class RedPacketAdapter extends BaseQuickAdapter<RedPacketBean, BaseViewHolder> {
    public RedPacketAdapter(int layoutResId, @Nullable List<RedPacketBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketBean item) {
        // Falls back to a local placeholder drawable when Utils.isUrl rejects the image address,
        // so Glide always gets something to load.
        Glide.with(mContext)
                .load(Utils.isUrl(item.getImageUrl()) ? item.getImageUrl() : R.drawable.pic_empty_del)
                .into((ImageView) helper.getView(R.id.item_red_packet_img));
        helper.setText(R.id.item_red_packet_person_count, item.getJoins() + "人正在参与");
        // createTime is treated as epoch milliseconds and turned into a year-month-day string.
        helper.setText(R.id.item_red_packet_time, TimeUtil.setDateToYMD(new Date(item.getCreateTime())));
        int status = item.getStatus();
        TextView textView = helper.getView(R.id.item_red_packet_state);
        // Only status 0 counts as ended; every other value, including negatives, gets the active
        // style.
        if (status == 0) {
            helper.setText(R.id.item_red_packet_state, "已结束");
            helper.setBackgroundRes(R.id.item_red_packet_state, R.drawable.shape_gray_96);
            textView.setClickable(false);
        } else {
            helper.setText(R.id.item_red_packet_state, "抢福利");
            helper.setBackgroundRes(R.id.item_red_packet_state, R.drawable.shape_hot_on);
            textView.setClickable(true);
        }
        // The child-click listener is registered in both states, so the host still hears about
        // taps and decides what an ended entry does.
        helper.addOnClickListener(R.id.item_red_packet_state);
    }
}
