/*
 * Shows the ticket exchange mall as a banner row followed by goods rows, each with picture, name,
 * a requirement line and an exchange button reported through child clicks. Goods rows may carry a
 * countdown to their limit time: it starts when the row's view attaches to the window and is
 * stopped and hidden when it detaches, so only rows on screen tick. Both callbacks look the item
 * up in mData by adapter position.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TicketExchangeMallItem;
import com.zenrara.ijintui.jointdevelopment.utils.BannerUtil;
import com.youth.banner.Banner;

import java.util.List;

public class TicketExchangeMallAdapter extends BaseMultiItemQuickAdapter<TicketExchangeMallItem,BaseViewHolder> {
    public TicketExchangeMallAdapter(List data) {
        super(data);
        addItemType(TicketExchangeMallItem.BANNEAR, R.layout.activity_task_banner);
        addItemType(TicketExchangeMallItem.SECOND, R.layout.activity_ticket_exchange_mall_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketExchangeMallItem item) {
        switch (helper.getItemViewType()) {
            case TicketExchangeMallItem.BANNEAR:
                Banner bannar = helper.getView(R.id.banar);
                // A null ad list hides the banner and skips BannerUtil; an empty list still shows
                // it.
                if(item.getAdList() == null){
                    bannar.setVisibility(View.GONE);
                    return;
                }else{
                    bannar.setVisibility(View.VISIBLE);
                }
                BannerUtil.setBanner(bannar,item.getAdList(),mContext);
                break;
            case TicketExchangeMallItem.SECOND:
                if(item.getGoodsListGoodsItem() == null){
                    return;
                }
                Glide.with(mContext).load(item.getGoodsListGoodsItem().getGoodsPic())
                        .into((ImageView) helper.getView(R.id.image));
                helper.setText(R.id.name,item.getGoodsListGoodsItem().getGoodsName());
                // Joins level, ticket cost and price with "+", e.g. level 3, 2 tickets and price
                // 10 give "3级以上铁友+2车票+10元人民币".
                String jieshao = item.getGoodsListGoodsItem().getLevel() + "级以上铁友" + "+" +
                        item.getGoodsListGoodsItem().getTicket() + "车票" + "+" +
                        item.getGoodsListGoodsItem().getPrice() + "元人民币";
                helper.setText(R.id.jieshao,jieshao);
                helper.addOnClickListener(R.id.duihuan);
                break;
        }
    }

    // Starts the countdown of a goods item while it is shown
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition is -1 while the holder has no bound position, so the guard skips that
        // case as well as empty data before indexing mData.
        int position = holder.getAdapterPosition();
        if (mData == null || mData.size() == 0 || position < 0) {
            return;
        }
        TicketExchangeMallItem s = mData.get(position);
        // The check uses the item's value 2 rather than the view type; only such items are
        // expected to have count_view in their layout.
        if(s.getValue() == 2){
            CountdownView mcv_countdownView = ((CountdownView) holder.getView(R.id.count_view));
            if(s.getGoodsListGoodsItem() != null &&
                    s.getGoodsListGoodsItem().getLimitTime() != null &&
                    s.getGoodsListGoodsItem().getLimitTime() > System.currentTimeMillis()
                    ){
                // Counts down the remaining milliseconds, e.g. a limit time 5000 ms after now
                // starts a five-second countdown; a missing or already passed limit hides the view
                // instead.
                mcv_countdownView.start(s.getGoodsListGoodsItem().getLimitTime() - System.currentTimeMillis());
                mcv_countdownView.setVisibility(View.VISIBLE);
            }else{
                mcv_countdownView.setVisibility(View.GONE);
            }
        }
    }

    // Stops and hides the countdown of a goods item once it leaves the screen
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int position = holder.getAdapterPosition();
        if (mData == null || mData.size() == 0 || position < 0) {
            return;
        }
        TicketExchangeMallItem s = mData.get(position);
        if(s.getValue() == 2){
            CountdownView mcv_countdownView = ((CountdownView) holder.getView(R.id.count_view));
            // Stops ticking, resets the digits to zero and hides the view, so the holder shows no
            // running time until the next attach starts it again.
            mcv_countdownView.stop();
            mcv_countdownView.allShowZero();
            mcv_countdownView.setVisibility(View.GONE);
        }
    }
}
