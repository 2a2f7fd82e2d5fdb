/*
 * Binds one cell of the stations grid. The image is loaded from the item's img URL when that is
 * not empty, otherwise from its image resource, and the item's name fills the label. HomeAdapter
 * creates this adapter with the station item layout and supplies its list.
 */
package com.zenrara.ijintui.jointdevelopment.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationListItem;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

public class HomeHonearAdapter extends BaseQuickAdapter<StationListItem,BaseViewHolder> {
    public HomeHonearAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationListItem item) {

        ImageView image = helper.getView(R.id.image_stats);
        if (!Utils.isEmpty(item.getImg())){
            Glide.with(mContext)
                    .load(item.getImg())
                    .into(image);
        }else {
            Glide.with(mContext)
                    .load(item.getImgResource())
                    .into(image);
        }
        helper.setText(R.id.name,item.getName());
    }
}
