/*
 * Fills one followed-user row with post count, fan count, nickname and round avatar, and reports
 * taps on the avatar and on the cancel-follow button as child clicks to the adapter's listener.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.FocusBean;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyFocusAdapter extends BaseQuickAdapter<FocusBean, BaseViewHolder> {
    public MyFocusAdapter(int layoutResId, @Nullable List<FocusBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusBean item) {

        // Empty counts are shown as "0", so a user with no value for articles or fans still gets a
        // number.
        if(!Utils.isEmpty(item.getArticles())){
            helper.setText(R.id.tv_item_my_focus_record,item.getArticles());
        }else{
            helper.setText(R.id.tv_item_my_focus_record,"0");
        }

        if(!Utils.isEmpty(item.getFans())){
            helper.setText(R.id.tv_item_my_focus_fans,item.getFans());
        }else{
            helper.setText(R.id.tv_item_my_focus_fans,"0");
        }

        // The nickname is written only when non-empty; otherwise the view keeps whatever text it
        // already had.
        if(!Utils.isEmpty(item.getNickName())){
            helper.setText(R.id.tv_item_my_focus_user_name,item.getNickName());
        }

        // Avatar values that fail Utils.isUrl load the default head image.
        if(Utils.isUrl(item.getUserHeadimg())){
            Glide.with(mContext).load(item.getUserHeadimg()).into((CircleImageView)helper.getView(R.id.civ_item_my_focus_photo));
        }else{
            Glide.with(mContext).load(R.drawable.icon_default_head_img).into((CircleImageView)helper.getView(R.id.civ_item_my_focus_photo));
        }

        helper.addOnClickListener(R.id.civ_item_my_focus_photo);
        helper.addOnClickListener(R.id.tv_item_my_focus_cancel_focus);

    }


}
