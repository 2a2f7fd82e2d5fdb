/*
 * Shows one round avatar per participant in the join list.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.JoinBean;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RedPackJoinPhotoAdapter extends BaseQuickAdapter<JoinBean, BaseViewHolder> {
    public RedPackJoinPhotoAdapter(int layoutResId, @Nullable List<JoinBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, JoinBean item) {
        // A head image value that fails Utils.isUrl is swapped for the default drawable, so Glide
        // receives either the address or the resource id.
        Glide.with(mContext).load(Utils.isUrl(item.getUserHeadimg()) ?
                item.getUserHeadimg() :
                R.drawable.icon_default_head_img)
                .into((CircleImageView) helper.getView(R.id.join_photo));
    }
}
