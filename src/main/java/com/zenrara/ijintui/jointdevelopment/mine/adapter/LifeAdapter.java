/*
 * Holds Integer items for a single-layout list and binds nothing into its rows, so each row shows
 * its layout as inflated.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LifeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    public LifeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
    }
}
