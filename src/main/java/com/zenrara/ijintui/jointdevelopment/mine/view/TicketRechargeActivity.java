/*
 * Shows the user's balance, ticket count and recharge options. initView creates the list and then
 * fires three presenter requests, and each success callback fills its own part of the screen. A
 * recharge row's pay button opens TicketPaymentDetailsActivity for result 100; on RESULT_OK a
 * toast is shown and the account is reloaded. Toolbar buttons open the withdrawal screen and the
 * exchange mall.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.TicketRechargeAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.ITicketRechargeContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TicketRechargeItem;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TicketRechargeList;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TicketRechargeResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.TicketRechargePresenter;
import com.zenrara.ijintui.jointdevelopment.pay.view.TicketPaymentDetailsActivity;
import com.zenrara.ijintui.jointdevelopment.utils.CommonMethod;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TicketRechargeActivity extends BaseMvpActivity<ITicketRechargeContract.View, ITicketRechargeContract.Presenter> implements ITicketRechargeContract.View {

    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.surplus)
    TextView surplus;
    @BindView(R.id.ticket)
    TextView ticket;
    @BindView(R.id.user_image)
    CircleImageView circleImageView;
    @BindView(R.id.nickname)
    TextView nickname;
    private TicketRechargeAdapter ticketRechargeAdapter;
    private List<TicketRechargeItem> list;


    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ticket_recharge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_toolbar_title_text.setText("车票充值");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // The list and adapter have to exist before the requests below, because successTicket
        // appends to this list.
        list = new ArrayList<>();
        ticketRechargeAdapter = new TicketRechargeAdapter(list);
        recyclerView.setAdapter(ticketRechargeAdapter);

        // The three requests are independent of one another, and each one updates only its own
        // views.
        presenter.getUserAccount();
        presenter.getTicketRecharge();
        presenter.getUserInfo();
        ticketRechargeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TicketRechargeItem item = (TicketRechargeItem)adapter.getItem(position);
                switch (view.getId()){
                    case R.id.pay:
                        Intent intent = new Intent();
                        // The "data" extra carries the recharge option of the tapped row.
                        intent.putExtra("data",item.getTicketRechargeList());
                        intent.setClass(TicketRechargeActivity.this, TicketPaymentDetailsActivity.class);
                        startActivityForResult(intent,100);
                        break;
                    case R.id.ticket_agreement:
                        // The agreement opens with the title "充值协议" and the "sys" argument.
                        CommonMethod.goToAgreement(TicketRechargeActivity.this,"充值协议","sys");
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the request-100 payment screen counts. Only the account is
        // reloaded, so the option list and profile stay as they are.
        if(requestCode == 100 && resultCode == Activity.RESULT_OK){
            T.show("充值成功");
            presenter.getUserAccount();
        }
    }

    @OnClick({R.id.iv_toolbar_go_back, R.id.withdrawals, R.id.exchange})
    public void onClick(View v) {
        // One intent is shared by the two navigation branches, and the back branch leaves it
        // unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;
            case R.id.withdrawals:
                intent.setClass(this, WithDrawalsSecondActivity.class);
                startActivity(intent);
                break;
            case R.id.exchange:
                intent.setClass(this, TicketExchangeMallActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public ITicketRechargeContract.Presenter createPresenter() {
        return new TicketRechargePresenter();
    }

    @Override
    public void successTicket(TicketRechargeResponse response) {
        // A null or empty option list adds nothing, not even the trailing value-2 row.
        if(null == response || response.getList() == null || response.getList().size() == 0){
            return;
        }
        // Each option becomes a value-1 row, and one value-2 row with no option data goes at the
        // end. For example, 3 options give 4 rows. Rows are appended, not cleared.
        for(TicketRechargeList ticketRechargeList : response.getList()){
            TicketRechargeItem ticketRechargeItem = new TicketRechargeItem();
            ticketRechargeItem.setValue(1);
            ticketRechargeItem.setTicketRechargeList(ticketRechargeList);
            list.add(ticketRechargeItem);
        }
        TicketRechargeItem ticketRechargeItem1 = new TicketRechargeItem();
        ticketRechargeItem1.setValue(2);
        list.add(ticketRechargeItem1);
        ticketRechargeAdapter.setNewData(list);
    }

    @Override
    public void successUserAccount(UserAccountResponse response) {
        // An empty balance shows as "0". For example, "12.5" becomes "12.5元", and the span then
        // resizes only the final unit character to 22 pixels.
        SpannableString spannableStringSurplus = new SpannableString(String.format("%s元",Utils.isEmpty(response.getBalance()) ? "0" : response.getBalance()));
        spannableStringSurplus.setSpan(new AbsoluteSizeSpan(22), spannableStringSurplus.length() - 1, spannableStringSurplus.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //第二个参数表示的是要处理的字段从哪一个位置开始，第三个是要处理的字段以哪个位置结束
        surplus.setText(spannableStringSurplus);

        // Unlike the balance, the ticket count is formatted as it is, with no default value.
        SpannableString spannableStringTicket = new SpannableString(String.format("%s张",response.getTicket()));
        spannableStringTicket.setSpan(new AbsoluteSizeSpan(22), spannableStringTicket.length() - 1, spannableStringTicket.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //第二个参数表示的是要处理的字段从哪一个位置开始，第三个是要处理的字段以哪个位置结束
        ticket.setText(spannableStringTicket);
    }

    @Override
    public void succeessUserInfo(UserBean userBean) {
        if(null != userBean){
            Glide.with(this).load(userBean.getUserHeadimg()).into(circleImageView);
            // When the nickname is empty, the user name is shown instead.
            nickname.setText(TextUtils.isEmpty(userBean.getNickName()) ? userBean.getUserName() : userBean.getNickName());
        }
    }

    @Override
    public ITicketRechargeContract.View createView() {
        return this;
    }


}
