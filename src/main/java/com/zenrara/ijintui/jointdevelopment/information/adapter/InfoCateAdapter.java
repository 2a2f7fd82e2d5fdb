/*
 * Shows each category name in a list row and colours it red when the bean is checked and color333
 * otherwise.
 */
package com.zenrara.ijintui.jointdevelopment.information.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.InfoCateBean;

import java.util.List;

public class InfoCateAdapter extends BaseQuickAdapter<InfoCateBean, BaseViewHolder> {
    public InfoCateAdapter(int layoutResId, @Nullable List<InfoCateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoCateBean item) {
		TextView tv = helper.getView(R.id.tv_station_name_in_dialog);
        
		// Both branches set the colour, because a recycled holder would otherwise keep the
		// previous row's red.
		if(item.isChecked()){
			tv.setTextColor(mContext.getResources().getColor(R.color.red));
		}else {
			tv.setTextColor(mContext.getResources().getColor(R.color.color333));
		}
		helper.setText(R.id.tv_station_name_in_dialog, item.getCateName());

    }
		

}
