/*
 * Binds a list of station entries with two row types: a banner row built from the item's ad list,
 * and station rows. Each station row shows an image, name, description, a seat count and a seat
 * button whose look depends on whether the user already holds a seat. The constructor maps each
 * type constant to its layout. convert runs once per row, and the holder's view type picks the
 * branch. Banner taps open WebViewActivity with the tapped ad's link under the "url" extra. The
 * seat button is registered as a child click, so the adapter's child-click listener handles it.
 */
package com.zenrara.ijintui.jointdevelopment.home.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.model.GlideImageLoader;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.MoreStationItem;
import com.zenrara.ijintui.jointdevelopment.home.view.WebViewActivity;
import com.zenrara.ijintui.jointdevelopment.utils.StringFormatUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MoreStationAdapter extends BaseMultiItemQuickAdapter<MoreStationItem, BaseViewHolder> {

    /**
     * The type reported by each MoreStationItem picks which registered layout is inflated and
     * which branch of convert binds it.
     */
    public MoreStationAdapter(List<MoreStationItem> data) {
        super(data);
        addItemType(MoreStationItem.BANNEAR, R.layout.activity_task_banner);//banner
        addItemType(MoreStationItem.SECOND, R.layout.activity_station_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreStationItem item) {
        switch (helper.getItemViewType()) {
            case MoreStationItem.BANNEAR:
                Banner banner = helper.getView(R.id.banar);
                // Only a null ad list hides the banner. An empty list still goes on to configure
                // and start the banner with no images.
                if (item.getListItems() == null) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    banner.setBannerStyle(5);
                    banner.setImageLoader(new GlideImageLoader());
                    // Image URLs and titles are added in the same order, so index i of each list
                    // matches item i of getListItems(). The click handler relies on this to map a
                    // page position back to its link.
                    List<String> imgList = new ArrayList<String>();
                    List<String> titleList = new ArrayList<String>();
                    for (AdListItem listItem : item.getListItems()) {
                        imgList.add(listItem.getImageUrl());
                        titleList.add(listItem.getTitle());
                    }
                    banner.setImages(imgList);
                    banner.setBannerTitles(titleList);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("url", item.getListItems().get(position).getLinkUrl());
                            mContext.startActivity(intent);
                        }
                    });
                    banner.setBannerAnimation(Transformer.DepthPage);
                    // Auto-play is off here, so pages change when the user swipes.
                    banner.isAutoPlay(false);
                    banner.setDelayTime(1500);
                    // start() is called last, so it runs with the images, titles, listener and
                    // animation already set.
                    banner.start();
                }
                break;
            case MoreStationItem.SECOND:
                if (item.getStationListItem() != null) {
                    Glide.with(mContext).load(item.getStationListItem().getImg()).into((ImageView) helper.getView(R.id.image));
                    helper.setText(R.id.name, item.getStationListItem().getName());
                    helper.setText(R.id.content, item.getStationListItem().getDescription());
                    // The count is passed a second time, together with the orange color resource,
                    // so StringFormatUtil receives both the full sentence and the count inside it.
                    // What is displayed is getResult() after fillColor().
                    String formatStr = String.format("已有 %s 人在这里占位", item.getStationListItem().getSeatCount());
                    StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext, formatStr, item.getStationListItem().getSeatCount(), R.color.colorOrangeHone);
                    stringFormatUtil.fillColor();
                    helper.setText(R.id.seatCount, stringFormatUtil.getResult());
                    // Each branch sets the text, background and text color together, so a recycled
                    // holder never keeps part of the other state's look.
                    if (item.getStationListItem().isSeat()) {//是否已占位
                        helper.setText(R.id.duihuan, "已占位");
                        helper.setBackgroundRes(R.id.duihuan, R.mipmap.station_seize_a_seat);
                        helper.setTextColor(R.id.duihuan, mContext.getResources().getColor(R.color.white));
                    } else {
                        helper.setText(R.id.duihuan, "占位");
                        helper.setBackgroundRes(R.id.duihuan, R.drawable.shape_station_off);
                        helper.setTextColor(R.id.duihuan, mContext.getResources().getColor(R.color.colorOrangeHone));
                    }
                    // Registers the seat button as a child click target, so the tap reaches the
                    // adapter's child-click listener rather than being handled here.
                    helper.addOnClickListener(R.id.duihuan);
                }
                break;
        }
    }
}
