/*
 * Binds a list with two row types for a withdrawal screen. A type 1 row holds a nested
 * three-column grid built from the cash response's rule string split on "|", and tapping a cell
 * passes that cell's string to the registered click callback. A type 2 row shows the response's
 * description and an agreement notice whose highlighted phrase opens the agreement page. The
 * constructor maps each type to its layout. The callback is read only when a cell is tapped, so it
 * may be set after the list is shown.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IWithDrawalsOnClick;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.WithDrawalsSeconditem;
import com.zenrara.ijintui.jointdevelopment.utils.CommonMethod;
import com.zenrara.ijintui.jointdevelopment.utils.IClickableSpan;
import com.zenrara.ijintui.jointdevelopment.utils.StringFormatUtil;

import java.util.Arrays;
import java.util.List;

public class WithDrawalsSecondAdapter extends BaseMultiItemQuickAdapter<WithDrawalsSeconditem, BaseViewHolder> {
    /**
     * Null until the setter runs; the grid click handler checks for null, so taps before then do
     * nothing.
     */
    private IWithDrawalsOnClick iWithDrawalsOnClick;

    public void setiWithDrawalsOnClick(IWithDrawalsOnClick iWithDrawalsOnClick) {
        this.iWithDrawalsOnClick = iWithDrawalsOnClick;
    }

    public WithDrawalsSecondAdapter(List<WithDrawalsSeconditem> data) {
        super(data);
        // convert() handles only view types 1 and 2; an item of any other type gets no binding
        // there.
        addItemType(1, R.layout.activity_with_drawals_second_first);
        addItemType(2, R.layout.activity_with_drawals_second_second);

    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawalsSeconditem item) {
        switch (helper.getItemViewType()) {
            case 1:
                RecyclerView mrecyclerView = helper.getView(R.id.recycler);
                mrecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                // A new nested adapter is made on every bind, replacing the grid's previous
                // adapter and click listener.
                WithDrawalsItemFirstAdapter mAdapter = new WithDrawalsItemFirstAdapter(R.layout.activity_with_drawals_second_first_item);
                mrecyclerView.setAdapter(mAdapter);
                if (item.getCashResponse() != null) {
                    if (!TextUtils.isEmpty(item.getCashResponse().getRule())) {
                        // The pipe is escaped because split takes a regex. A rule of "10|50|100"
                        // gives three cells, "10", "50" and "100", which fill one grid row. If the
                        // response or its rule is missing or empty, no data is set on the grid.
                        mAdapter.setNewData(Arrays.asList(item.getCashResponse().getRule().split("\\|")));
                    }
                }
                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // The cast holds because the grid's items are the strings from the split
                    // above.
                    String name = (String) adapter.getItem(position);
                    if (iWithDrawalsOnClick != null) {
                        iWithDrawalsOnClick.onClick(name);
                    }
                });
                break;
            case 2:
                if (item.getCashResponse() != null) {
                    // The description is written only when the rule is non-empty; otherwise
                    // rechargeDesc keeps its previous text.
                    if (!TextUtils.isEmpty(item.getCashResponse().getRule())) {
                        helper.setText(R.id.rechargeDesc, item.getCashResponse().getDesc());
                    }
                }

                StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext, "选择任何提现金额，即表示您默认同意本站《会员服务协议》内容与提现规则说明。", "会员服务协议", R.color.colorOrangeHone).fillColor();
                // The LinkMovementMethod set on the next line is what lets this TextView pass taps
                // to clickable spans in the styled text.
                helper.setText(R.id.beizhu, stringFormatUtil.getResult());
                ((TextView) helper.getView(R.id.beizhu)).setMovementMethod(LinkMovementMethod.getInstance());
                stringFormatUtil.setiClickableSpan(new IClickableSpan() {
                    @Override
                    public void onclick() {
                        CommonMethod.goToAgreement(mContext, "注册协议", "sys");
                    }
                });
                break;
        }
    }
}
