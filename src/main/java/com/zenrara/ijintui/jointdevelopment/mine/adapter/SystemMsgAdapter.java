/*
 * Binds each system message's content and its creation time, converted from epoch milliseconds by
 * TimeUtil.setDateToString, into a single-layout list row.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.SystemMsgBean;
import com.zenrara.ijintui.jointdevelopment.utils.TimeUtil;

import java.util.Date;
import java.util.List;

public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgBean, BaseViewHolder> {
    public SystemMsgAdapter(int layoutResId, @Nullable List<SystemMsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgBean item) {
        helper.setText(R.id.tv_item_system_msg_text, item.getContent());
        helper.setText(R.id.tv_item_system_msg_time, TimeUtil.setDateToString(new Date(item.getCreateTime())));
    }
}
