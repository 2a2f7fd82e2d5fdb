/*
 * Binds each withdrawal record's cash amount, its creation time and its review status together
 * with a matching status image.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.WithDrawalsRecordResponseItem;

public class WithDrawalsRecordAdapter extends BaseQuickAdapter<WithDrawalsRecordResponseItem,BaseViewHolder> {
    public WithDrawalsRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawalsRecordResponseItem item) {
        helper.setText(R.id.cash,String.format("现金提现  %s元",item.getCash()));
        // Converts the epoch-millisecond creation time with TimeUtils' default date pattern.
        helper.setText(R.id.time, TimeUtils.millis2String(item.getCreateTime()));
        // Status is a boxed value, and the null check keeps the switch from unboxing null.
        // Statuses 0 and 1 both use the success image, -1 uses the fail image, and any other value
        // sets neither text nor image.
        if (item.getStatus() != null) {
            switch (item.getStatus()) {
                case 0:
                    helper.setText(R.id.stats_name,"审核中");
                    Glide.with(mContext).load(R.mipmap.with_drawals_record_success_bag)
                            .into((ImageView) helper.getView(R.id.image_bag));
                    break;
                case 1:
                    helper.setText(R.id.stats_name,"成功");
                    Glide.with(mContext).load(R.mipmap.with_drawals_record_success_bag)
                            .into((ImageView) helper.getView(R.id.image_bag));
                    break;
                case -1:
                    helper.setText(R.id.stats_name,"失败");
                    Glide.with(mContext).load(R.mipmap.with_drawals_record_fail_bag)
                            .into((ImageView) helper.getView(R.id.image_bag));
                    break;
            }
        }


    }
}
