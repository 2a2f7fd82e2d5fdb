/*
 * Runs the withdrawal screen. It shows the account balance and a two-row list of withdrawal
 * options, and sends the amount picked in the list to the presenter. initView builds the list and
 * then asks the presenter for the account and the cash data; results come back through
 * successUserAccount, successCash and suceecashMoney. The cash data is cached so that, after a
 * successful withdrawal, it can be applied to the first row again before the balance is refetched.
 * The record button opens WithDrawalsRecordActivity.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.WithDrawalsAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IWithDrawalsContract;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IWithDrawalsOnClick;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.CashResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.WithDrawalsItem;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.WithDrawalsPresenter;
import com.zenrara.ijintui.jointdevelopment.widght.dialog.WithDrawalsSubmitDialog;

import java.util.ArrayList;
import java.util.List;

public class WithDrawalsActivity extends BaseMvpActivity<IWithDrawalsContract.View, IWithDrawalsContract.Presenter>
        implements IWithDrawalsContract.View {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.balance)
    TextView balance;
    private List<WithDrawalsItem> list;
    /**
     * First row of the list, kept so cash data can be attached to it later without searching the
     * list.
     */
    private WithDrawalsItem withDrawalsItem1;
    private WithDrawalsAdapter withDrawalsAdapter;
    /**
     * Last cash data received, reused by suceecashMoney; null until successCash has run.
     */
    private CashResponse cashResponse;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_with_drawals;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        list = new ArrayList<>();
        // The two rows differ only by value, 1 for the first and 2 for the second, placed at
        // positions 0 and 1.
        withDrawalsItem1 = new WithDrawalsItem();
        withDrawalsItem1.setValue(1);

        list.add(0, withDrawalsItem1);

        WithDrawalsItem withDrawalsItem2 = new WithDrawalsItem();
        withDrawalsItem2.setValue(2);


        list.add(1, withDrawalsItem2);

        withDrawalsAdapter = new WithDrawalsAdapter(list);
        recyclerView.setAdapter(withDrawalsAdapter);
        // An amount chosen in the adapter goes to the presenter as a string; the outcome arrives
        // in suceecashMoney.
        withDrawalsAdapter.setiWithDrawalsOnClick(new IWithDrawalsOnClick() {
            @Override
            public void onClick(String money) {
                presenter.cashMoney(money);
            }
        });

        // Both requests are made after the adapter is set, so successCash can update row 0
        // whenever its result returns.
        presenter.getUserAccount();
        presenter.cash();
    }

    @OnClick(R.id.with_record)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.with_record:
                Intent intent = new Intent();
                intent.setClass(this, WithDrawalsRecordActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public IWithDrawalsContract.Presenter createPresenter() {
        return new WithDrawalsPresenter();
    }

    @Override
    public IWithDrawalsContract.View createView() {
        return this;
    }

    @Override
    public void successUserAccount(UserAccountResponse userAccountResponse) {
        if (userAccountResponse != null) {
            // The balance is shown as the currency sign, a space and getBalance's string form; for
            // example, a balance of 12.5 shows as "¥ 12.5".
            balance.setText(String.format("¥ %s", userAccountResponse.getBalance()));
        }
    }

    @Override
    public void successCash(CashResponse cashResponse) {
        // Stored even when null, so a later withdrawal success re-applies whatever came last; only
        // a non-null value updates row 0.
        this.cashResponse = cashResponse;
        if (cashResponse != null) {
            withDrawalsItem1.setCashResponse(cashResponse);
            withDrawalsAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void suceecashMoney(BaseBean baseBean) {
        // Only code 200 counts as success; any other code shows the returned message in a short
        // Snackbar.
        if (baseBean.getCode() == 200) {
            // Re-applies the cached cash data to row 0 and redraws that row; if no cash data has
            // arrived yet, the null check in successCash makes this do nothing.
            successCash(cashResponse);
            new WithDrawalsSubmitDialog(this).show();
            // Refetches the account so the balance reflects the withdrawal.
            presenter.getUserAccount();
        } else {
            Snackbar.make(findViewById(android.R.id.content), baseBean.getMsg(), Snackbar.LENGTH_SHORT).show();
        }
    }
}
