/*
 * Shows the text of an agreement or rules page, titled by the "title" intent extra. The text
 * either comes straight from the "content" extra or is fetched from CommonService by the "type"
 * extra. BBaseActivity calls initData after ButterKnife has bound tvTitle and tvContent, so both
 * views are ready here. For a fetched result, getDataSuccess uses the title to pick which field of
 * AgreementBean to display.
 */
package com.zenrara.ijintui.jointdevelopment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.CommonService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.AgreementBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.qiniu.android.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AgreementActivity extends BBaseActivity {
    @BindView(R.id.tv_toolbar_title_text)
    TextView tvTitle;
    @BindView(R.id.tv_agreement_content)
    TextView tvContent;

    private String title;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        // A missing title shows as empty text; title itself stays null, and getDataSuccess handles
        // that separately.
        tvTitle.setText(Utils.isEmpty(title) ? "" : title);

        String type = getIntent().getStringExtra("type");
        // Without a type nothing is requested, and a missing "content" extra simply sets null
        // text.
        if (StringUtils.isNullOrEmpty(type)) {
            String content = getIntent().getStringExtra("content");
            tvContent.setText(content);
        } else {
            getAgreementData(type);
        }
    }

    private void getAgreementData(String type) {
        // The request runs on the io scheduler and its callbacks arrive on the main thread, so the
        // callbacks can touch the views directly.
        RetrofitUtil.getApiService(CommonService.class)
                .getAgreement(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<AgreementBean>>() {
                    @Override
                    public void onSuccess(BaseBean<AgreementBean> bean) {
                        // Only a body code of 200 counts as success; any other code shows the
                        // server's message as a toast instead of changing the content.
                        if (bean.getCode() == 200) {
                            getDataSuccess(bean.getData());
                        } else {
                            T.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        T.show(error);
                    }
                });
    }

    private void getDataSuccess(AgreementBean agreement) {
        String content = "";
        // The title must match one of the four fixed Chinese titles exactly, for example the
        // privacy title reads getRegAgreement1. A null or unmatched title leaves content as "",
        // which clears the text view.
        switch (title == null ? "" : title) {
            case "注册协议":
                content = agreement.getRegAgreement();
                break;
            case "隐私协议":
                content = agreement.getRegAgreement1();
                break;
            case "充值协议":
                content = agreement.getRechargeAgreement();
                break;
            case "提现规则":
                content = agreement.getDesc();
                break;
        }
        tvContent.setText(content);
    }

    @OnClick(R.id.iv_toolbar_go_back)
    public void click(View v) {
        // Only the back button is bound to this method, so this check always passes today and
        // finishes the screen.
        if (v.getId() == R.id.iv_toolbar_go_back) {
            finish();
        }
    }
}
