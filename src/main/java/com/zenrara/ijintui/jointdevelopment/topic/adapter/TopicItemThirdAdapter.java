/*
 * Binds one past-topic row with the topic's title, its start date and its cumulative participant
 * count.
 */
package com.zenrara.ijintui.jointdevelopment.topic.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.TopicResponseList;

import java.text.SimpleDateFormat;

public class TopicItemThirdAdapter extends BaseQuickAdapter<TopicResponseList, BaseViewHolder> {

    public TopicItemThirdAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicResponseList item) {
        helper.setText(R.id.title,item.getTopicEntity().getTitle());
        // A null start time shows an empty string. Otherwise the millisecond value is formatted as
        // yyyy-MM-dd by TimeUtils.millis2String.
        helper.setText(R.id.time,item.getTopicEntity().getStartTime()!=null? TimeUtils.millis2String(item.getTopicEntity().getStartTime(), new SimpleDateFormat("yyyy-MM-dd")):"");
        helper.setText(R.id.join,String.format("累计参与：%s 人",item.getTopicEntity().getJoins()));
    }
}
