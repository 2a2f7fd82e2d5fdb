/*
 * Binds each category row of a dialog list, showing the category name in red when the item is
 * checked and in the normal dark color otherwise. Both branches set a color because rows are
 * recycled and would otherwise keep the color of the item they showed before.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.StationCateBean;

import java.util.List;

/**
 * 类别适配器
 */

public class StationCateDialogAdapter extends BaseQuickAdapter<StationCateBean,BaseViewHolder> {
    public StationCateDialogAdapter(int layoutResId, @Nullable List<StationCateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationCateBean item) {
        // Fetched once so that both color branches update the same TextView the name is written
        // to.
        TextView tvName = helper.getView(R.id.tv_station_name_in_dialog);
        if(item.isChecked()){
            tvName.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        else{
            tvName.setTextColor(mContext.getResources().getColor(R.color.color333));
        }
        helper.setText(R.id.tv_station_name_in_dialog,item.getCateName());
    }
}
