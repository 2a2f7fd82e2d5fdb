/*
 * Lets the user submit an invite code to claim a reward: checkCode trims the input, refuses an
 * empty one, then sends it to InviteService.checkCode. A 200 reply shows "领取成功" and closes the
 * screen; any other reply or a failure shows the message and leaves the screen open for another
 * try.
 */
package com.zenrara.ijintui.jointdevelopment.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.InviteService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shown once after sign-up or binding: the new user may enter an invite code and claim (领取)
 * its reward, or skip with the back button.
 */
public class BindTuiActivity extends BBaseActivity {
    @BindView(R.id.btn_lq)
    Button btn_lq;
    @BindView(R.id.et_code)
    EditText et_code;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bind_tui;
    }

    /**
     * Left empty: all work starts from the click handler below.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @OnClick({R.id.btn_lq, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_lq:
                checkCode();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void checkCode() {
        // Trimmed first, so input of only spaces counts as empty and sends no request.
        String code = et_code.getText().toString().trim();
        if (Utils.isEmpty(code)) {
            T.show("请输入邀请码");
            return;
        }
        showProgress("正在提交...");
        RetrofitUtil.getApiService(InviteService.class).checkCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        hideQuickDialog();
                        // Non-200 keeps the screen open so the user can correct the code and
                        // submit again.
                        if (data.getCode() != 200) {
                            T.show(data.getMsg());
                            return;
                        }
                        T.show("领取成功");
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        hideQuickDialog();
                        T.show(msg);
                    }
                });
    }
}
