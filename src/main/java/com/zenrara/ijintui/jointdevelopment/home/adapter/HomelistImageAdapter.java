/*
 * Binds one cell of an article's photo grid. Each item is an image URL string from the comma-split
 * photos field, and Glide loads it as a bitmap into the cell's image view.
 */
package com.zenrara.ijintui.jointdevelopment.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;

public class HomelistImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public HomelistImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        Glide.with(mContext)
                .asBitmap()
                .load(item)
                .into((ImageView) helper.getView(R.id.roundview));
    }
}
