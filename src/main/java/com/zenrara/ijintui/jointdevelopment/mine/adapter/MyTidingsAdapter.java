/*
 * Holds rows backed by plain Integer items and binds nothing to them, so each row shows its layout
 * as inflated.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyTidingsAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public MyTidingsAdapter(int layoutResId) {
        super(layoutResId);

    }
  
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

    }
}
