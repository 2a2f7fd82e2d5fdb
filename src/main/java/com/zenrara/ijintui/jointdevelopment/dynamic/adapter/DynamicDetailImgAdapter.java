/*
 * Binds each URL string in the list to the ImageView in the row layout. Glide loads the image
 * asynchronously, with its request scoped to the adapter's context.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;

import java.util.List;

/**
 * The photos of a dynamic's detail page, one full-width image per URL, top to bottom.
 */
public class DynamicDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DynamicDetailImgAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The layout passed to the constructor must contain iv_item_dynamic_img; the URL is handed
        // to Glide unchanged.
        Glide.with(mContext)
                .load(item)
                .into((ImageView) helper.getView(R.id.iv_item_dynamic_img));
    }
}
