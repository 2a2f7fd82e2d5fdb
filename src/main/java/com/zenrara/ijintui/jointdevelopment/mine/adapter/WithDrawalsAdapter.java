/*
 * Builds the withdrawal page: the type 1 row holds a three-column grid of amounts taken from the
 * cash response's rule string, and type 2 rows use their own layout with nothing bound here.
 * Tapping an amount opens a confirmation dialog, and confirming forwards the amount string to the
 * IWithDrawalsOnClick listener set through setiWithDrawalsOnClick.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IWithDrawalsOnClick;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.WithDrawalsItem;

import java.util.Arrays;
import java.util.List;

public class WithDrawalsAdapter extends BaseMultiItemQuickAdapter<WithDrawalsItem, BaseViewHolder> {
    public WithDrawalsAdapter(List data) {
        super(data);
        addItemType(1, R.layout.activity_with_drawals_first);
        addItemType(2, R.layout.activity_with_drawals_second_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawalsItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                RecyclerView recyclerView = helper.getView(R.id.recycler);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
                // A new inner adapter is created each time the row binds and replaces whatever the
                // nested RecyclerView held before.
                WithDrawalsItemFirstAdapter firstItemAdapter = new WithDrawalsItemFirstAdapter(R.layout.activity_with_drawals_first_item);
                recyclerView.setAdapter(firstItemAdapter);
                if(item.getCashResponse() != null && !TextUtils.isEmpty(item.getCashResponse().getRule())){
                    // Amounts are separated by "|", so "10|50|100" yields three cells; the pipe is
                    // escaped because split takes a regex. Without a cash response or rule the
                    // grid stays empty.
                    firstItemAdapter.setNewData(Arrays.asList(item.getCashResponse().getRule().split("\\|")));
                }
                firstItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String item = (String) adapter.getItem(position);
                        // The dialog cannot be cancelled by back or outside taps, so it closes
                        // only through a button; confirm dismisses and then notifies the listener
                        // if one is set, while cancel only dismisses.
                        new AlertDialog.Builder(mContext).setPositiveButton("确定", (di, which) -> {
                            di.dismiss();
                            if(iWithDrawalsOnClick != null){
                                iWithDrawalsOnClick.onClick(item);
                            }
                        }).setNegativeButton("取消", (di, which) -> {
                            di.dismiss();
                        }).setTitle(String.format("你确定提现%s元?",item)).setCancelable(false).create().show();
                    }
                });
                break;
        }
    }

    /**
     * Read when confirm is pressed, not at bind time, so it can be set any time before the user
     * taps.
     */
    IWithDrawalsOnClick iWithDrawalsOnClick ;

    public void setiWithDrawalsOnClick(IWithDrawalsOnClick iWithDrawalsOnClick) {
        this.iWithDrawalsOnClick = iWithDrawalsOnClick;
    }
}
