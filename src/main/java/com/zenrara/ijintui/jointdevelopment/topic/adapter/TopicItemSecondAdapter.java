/*
 * Binds one topic per list row: the avatars of participants into linear_image, the topic title,
 * and the topic content, which is hidden when empty.
 */
package com.zenrara.ijintui.jointdevelopment.topic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.TopicResponseList;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.TopicResponseListJoinList;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicItemSecondAdapter extends BaseQuickAdapter<TopicResponseList, BaseViewHolder> {

    public TopicItemSecondAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicResponseList item) {
        // removeAllViews runs only inside this branch, which then inflates and adds one avatar per
        // participant. A null or empty join list leaves the container as it was.
        if(item.getJoinList()!=null&&item.getJoinList().size()>0){
            LinearLayout linear_image = helper.getView(R.id.linear_image);
            linear_image.removeAllViews();
            View view;
            for (TopicResponseListJoinList joinListItem : item.getJoinList()) {
                view=mLayoutInflater.inflate(R.layout.fragment_home_list_comment_image,null);
                CircleImageView image = view.findViewById(R.id.image);
                Glide.with(mContext).load(joinListItem.getUserHeadimg()).into(image);
                linear_image.addView(view);
            }
        }
        helper.setText(R.id.title,item.getTopicEntity().getTitle());
        // An empty or null content hides the view, and non-empty content shows and fills it, so
        // both states are set on each bind.
        if (TextUtils.isEmpty(item.getTopicEntity().getContent())){
            helper.setGone(R.id.content,false);
        }else {
            helper.setGone(R.id.content,true);
            helper.setText(R.id.content,item.getTopicEntity().getContent());
        }
    }
}
