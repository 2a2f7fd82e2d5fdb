/*
 * Shows each withdrawal amount string as a grid cell label, so "50" becomes "提现50元".
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;

public class WithDrawalsItemFirstAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WithDrawalsItemFirstAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.money,String.format("提现%s元",item));
    }
}
