/*
 * Shows the withdrawal screen: a header with the signed-in user's avatar, name, level, ID and tag
 * above a two-row list whose rows carry the values 1 and 2. initView builds both rows, connects
 * the adapter's click callback to presenter.cashMoney, and then asks the presenter for the user
 * account and the cash data. The presenter answers through UserInfo, successCash and
 * suceecashMoney. Both row objects are kept as fields so that successCash can give them the same
 * CashResponse and redraw positions 0 and 1 in place. Taps on the header views open the profile,
 * sign-in, private-message and level screens.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.project.baseproject.utils.T;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.SignInActivity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.WithDrawalsSecondAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IWithDrawalsOnClick;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IWithDrawalsSecondContact;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.CashResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.WithDrawalsSeconditem;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.WithDrawalsSecondPresenter;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;
import com.zenrara.ijintui.jointdevelopment.utils.CommonMethod;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.zenrara.ijintui.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 提现
 */

public class WithDrawalsSecondActivity extends BaseMvpActivity<IWithDrawalsSecondContact.View, IWithDrawalsSecondContact.Presenter> implements IWithDrawalsSecondContact.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;
    @BindView(R.id.userHeadImg)
    CircleImageView photo;
    @BindView(R.id.userNickName)
    TextView nickName;
    @BindView(R.id.userLv)
    TextView level;
    @BindView(R.id.userId)
    TextView tvID;
    @BindView(R.id.tv_my_label)
    TextView tvLabel;
    @BindView(R.id.mineTopRootLayout)
    LinearLayout mineTopRootLayout;
    private WithDrawalsSecondAdapter adapter;
    private List<WithDrawalsSeconditem> list;
    /**
     * The rows stay in list order: withDrawalsSeconditem is at position 0 and
     * withDrawalsSeconditemSe is at position 1. successCash depends on this order when it calls
     * notifyItemChanged.
     */
    private WithDrawalsSeconditem withDrawalsSeconditem;
    private WithDrawalsSeconditem withDrawalsSeconditemSe;

    /*-------观点区------*/
    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_with_drawals_second;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_toolbar_title_text.setText("提现");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        list = new ArrayList<>();
        withDrawalsSeconditem = new WithDrawalsSeconditem();
        withDrawalsSeconditem.setValue(1);
        list.add(withDrawalsSeconditem);
        withDrawalsSeconditemSe = new WithDrawalsSeconditem();
        withDrawalsSeconditemSe.setValue(2);
        list.add(withDrawalsSeconditemSe);
        // The list is filled before the adapter is built, so the first layout already shows both
        // rows.
        adapter = new WithDrawalsSecondAdapter(list);
        recyclerView.setAdapter(adapter);
        // The adapter passes the amount as a String and it goes to the presenter unchanged. The
        // result comes back in suceecashMoney.
        adapter.setiWithDrawalsOnClick(new IWithDrawalsOnClick() {
            @Override
            public void onClick(String money) {
                presenter.cashMoney(money);
            }
        });
        // Both requests are sent one after the other without waiting. Each reply updates only its
        // own part of the screen: UserInfo fills the header and successCash fills the rows.
        presenter.getUserAccount();
        presenter.cash();
    }

    /*--------事件区-----*/
    @OnClick({R.id.iv_toolbar_go_back, R.id.userHeadImg, R.id.mineCheckIn, R.id.mineMsg, R.id.userLv})
    public void onClick(View view) {
        // default is written first, but Java matches cases by value, so its position has no
        // effect. Ids that are not listed do nothing.
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_toolbar_go_back:
                finish();
                break;
            case R.id.userHeadImg:
                doJump(ChangeInfoActivity.class);
                break;
            //签到
            case R.id.mineCheckIn:
                doJump(SignInActivity.class);
                break;
            case R.id.mineMsg:
                doJump(PersonalLetterActivity.class);
                break;
            case R.id.userLv:
                doJump(MemberLevelActivity.class);
                break;
        }
    }

    /**
     * Opens the given screen with no extras, using the context field from the base class.
     */
    private void doJump(Class jump) {
        startActivity(new Intent(context, jump));
    }

    @Override
    public IWithDrawalsSecondContact.Presenter createPresenter() {
        return new WithDrawalsSecondPresenter();
    }

    @Override
    public IWithDrawalsSecondContact.View createView() {
        return this;
    }

    /*-----请求归调------*/
    @Override
    public void UserInfo(UserBean userBean) {
        // The header becomes visible only when user data arrives.
        mineTopRootLayout.setVisibility(View.VISIBLE);
        //头像
        String headimg = userBean.getUserHeadimg();
        // An empty avatar URL loads nothing, so the image view keeps whatever it showed before.
        if (!Utils.isEmpty(headimg)) {
            Glide.with(view.getContext())
                    .load(headimg)
                    .into(photo);
        }
        //昵称
        if (!Utils.isEmpty(userBean.getNickName())) {
            nickName.setText(userBean.getNickName());
        } else {
            // When there is no nickname, the user name is shown in its place.
            nickName.setText(userBean.getUserName());
        }
        //铁友等级
        level.setVisibility(View.VISIBLE);
        // The server level is followed by a fixed suffix, so level "3" shows "3级铁友". An empty
        // level falls back to level 1.
        if (!Utils.isEmpty(userBean.getLevel())) {
            level.setText(userBean.getLevel() + "级铁友");
        } else {
            level.setText("1级铁友");
        }
        //id
        if (!Utils.isEmpty(userBean.getUserName())) {
            // An empty user name leaves the ID text as it was.
            tvID.setText("ID:" + userBean.getUserName());
        }
        //标签
        if (!Utils.isEmpty(userBean.getTag())) {
            tvLabel.setText(userBean.getTag());
            tvLabel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the label's layout space, unlike GONE, so the header does not shift.
            tvLabel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void successCash(CashResponse cashResponse) {
        // The same CashResponse object is set on both rows, and each position is redrawn
        // separately.
        withDrawalsSeconditem.setCashResponse(cashResponse);
        adapter.notifyItemChanged(0);
        withDrawalsSeconditemSe.setCashResponse(cashResponse);
        adapter.notifyItemChanged(1);
    }

    @Override
    public void suceecashMoney(BaseBean baseBean) {
        findViewById(android.R.id.content);
        // Only code 200 counts as success. For any other code, the cached user's WeChat openid
        // decides the reply: if none is stored, a dialog asks the user to bind WeChat; otherwise
        // the server message is shown as a toast.
        if (baseBean.getCode()==200){
            CommonMethod.setToastDialog(this,"申请提交成功");
        }else {
            if(Utils.isEmpty(AppPreference.getInstance().getUserInfo().getWxOpenid())){
                new AlertDialog.Builder(this)
                        .setTitle("是否绑定微信?")
                        .setMessage("提现到账为您微信账号,您还未绑定微信")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming opens the profile screen. The cancel button has a
                                // null listener, so it only closes the dialog.
                                startActivity(new Intent(WithDrawalsSecondActivity.this, ChangeInfoActivity.class));
                            }
                        }).setNegativeButton("取消", null)
                        .create().show();
            }else {
                T.show(baseBean.getMsg());
            }
        }
    }
}
