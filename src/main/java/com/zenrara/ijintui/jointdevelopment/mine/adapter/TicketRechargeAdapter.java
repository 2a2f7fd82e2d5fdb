/*
 * Lists recharge packages as type 1 rows with ticket count, price, title and a pay button, plus a
 * type 2 row with an agreement link; both buttons are reported to the host through child clicks.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TicketRechargeItem;

import java.util.List;

public class TicketRechargeAdapter extends BaseMultiItemQuickAdapter<TicketRechargeItem, BaseViewHolder> {
    public TicketRechargeAdapter(List data) {
        super(data);
        addItemType(1, R.layout.activity_ticket_recharge_item);
        addItemType(2, R.layout.activity_ticket_recharge_second);
    }


    @Override
    protected void convert(BaseViewHolder helper, TicketRechargeItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                // The pay listener is registered even when the row has no package data, so the
                // host may get a tap on a row with nothing bound.
                if(item.getTicketRechargeList() != null){
                    helper.setText(R.id.ticket,item.getTicketRechargeList().getTicket());
                    // Price is wrapped as, e.g., "30" giving "￥ 30元".
                    helper.setText(R.id.price,String.format("￥ %s元",item.getTicketRechargeList().getPrice()));
                    helper.setText(R.id.title,item.getTicketRechargeList().getTitle());
                }
                helper.addOnClickListener(R.id.pay);
                break;

            case 2:
                helper.addOnClickListener(R.id.ticket_agreement);
                break;
        }
    }
}
