/*
 * Shows a two-type list: a banner row fed with ad items, then station rows with image, name,
 * description and a seat-count sentence. The constructor maps each StationItem type to a layout,
 * and convert dispatches on the holder's view type. Taps on a station row's exchange button reach
 * the host through child clicks.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.StationItem;
import com.zenrara.ijintui.jointdevelopment.utils.BannerUtil;
import com.zenrara.ijintui.jointdevelopment.utils.StringFormatUtil;
import com.youth.banner.Banner;

import java.util.List;

public class StationAdapter extends BaseMultiItemQuickAdapter<StationItem, BaseViewHolder> {
    public StationAdapter(List data) {
        super(data);
        addItemType(StationItem.BANNEAR, R.layout.activity_task_banner);
        addItemType(StationItem.SECOND, R.layout.activity_station_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, StationItem item) {
        switch (helper.getItemViewType()) {
            case StationItem.BANNEAR:
                Banner banner = helper.getView(R.id.banar);
                // A null list hides the banner and returns before BannerUtil is called; an empty
                // but non-null list still shows it.
                if(item.getListItems() == null){
                    banner.setVisibility(View.GONE);
                    return;
                }else{
                    banner.setVisibility(View.VISIBLE);
                }
                BannerUtil.setBanner(banner,item.getListItems(),mContext);
                break;
            case StationItem.SECOND:
                // Station rows without station data are left unbound.
                if(item.getMyStationItem() == null){
                    return;
                }
                Glide.with(mContext).load(item.getMyStationItem().getImg())
                        .into((ImageView) helper.getView(R.id.image));
                helper.setText(R.id.name,item.getMyStationItem().getName());
                helper.setText(R.id.content,item.getMyStationItem().getDescription());
                // The seat count is used twice: formatted into the sentence and passed on its own,
                // with an orange color resource, to StringFormatUtil, whose fillColor result
                // becomes the row text.
                helper.setText(R.id.seatCount, new StringFormatUtil(mContext,
                        String.format("已有 %s 人在这里占位", item.getMyStationItem().getSeatCount()), item.getMyStationItem().getSeatCount(), R.color.colorOrangeHone).fillColor().getResult());
                helper.addOnClickListener(R.id.duihuan);
                break;
        }
    }
}
