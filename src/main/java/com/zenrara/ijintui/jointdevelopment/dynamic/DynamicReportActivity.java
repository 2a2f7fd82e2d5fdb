/*
 * Collects a report against one item, identified by the `dynamicId` intent extra, as a set of
 * reason labels and optional free text, then posts it to the server. Tapping a reason row flips
 * its check box. The resulting check-change event adds or removes that reason's label in
 * `reportItems`, so the list mirrors the ticked boxes. `submitReport` joins the list, sends it
 * with the text and the saved token, and closes the screen only when the server answers code 200.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.DynamicService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DynamicReportActivity extends BBaseActivity {

    @BindView(R.id.tv_toolbar_title_text)
    TextView title;

    @BindView(R.id.ck_se)
    CheckBox ckSe;
    @BindView(R.id.ck_ad)
    CheckBox ckAd;
    @BindView(R.id.ck_title)
    CheckBox ckTitle;
    @BindView(R.id.ck_old)
    CheckBox ckOld;
    @BindView(R.id.ck_error)
    CheckBox ckError;
    @BindView(R.id.ck_content)
    CheckBox ckContent;
    @BindView(R.id.ck_other)
    CheckBox ckOther;

    @BindView(R.id.et_dynamic_report_content)
    EditText etContent;

    /**
     * Read once in `initData` and passed unchanged with every submission; `getStringExtra` yields
     * null when the extra was not supplied.
     */
    private String dynamicId;

    /**
     * Labels of the currently ticked reasons in the order they were ticked; unticking removes a
     * label, and ticking it again appends it at the end. It is created in `initData`, so it must
     * exist before any check change or submit reaches it.
     */
    List<String> reportItems;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_report;
    }

    /**
     * Sets the toolbar title, creates the empty reason list and reads the item id.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        title.setText("我要报错");
        reportItems = new ArrayList<>();
        Intent intent = getIntent();
        dynamicId = intent.getStringExtra("dynamicId");
    }

    /**
     * One handler serves the back arrow, the submit button and the seven reason rows.
     */
    @OnClick({R.id.iv_toolbar_go_back, R.id.ll_item_dynamic_se, R.id.ll_item_dynamic_title, R.id.ll_item_dynamic_ad
            , R.id.ll_item_dynamic_old, R.id.ll_item_dynamic_error, R.id.ll_item_dynamic_content, R.id.ll_item_dynamic_other,R.id.tv_dynamic_report_submit})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;
            case R.id.tv_dynamic_report_submit:
                submitReport();
                break;

            // A row tap only flips its check box; the list update happens in `checkChange`, which
            // the check box fires in turn.
            case R.id.ll_item_dynamic_content:
                setCheckBox(ckContent);
                break;
            case R.id.ll_item_dynamic_error:
                setCheckBox(ckError);
                break;
            case R.id.ll_item_dynamic_old:
                setCheckBox(ckOld);
                break;
            case R.id.ll_item_dynamic_ad:
                setCheckBox(ckAd);
                break;
            case R.id.ll_item_dynamic_title:
                setCheckBox(ckTitle);
                break;
            case R.id.ll_item_dynamic_se:
                setCheckBox(ckSe);
                break;
            case R.id.ll_item_dynamic_other:
                setCheckBox(ckOther);
                break;


        }
    }

    /**
     * Sends nothing, and shows a prompt instead, when no reason is ticked and the text is empty as
     * `Utils.isEmpty` judges it. Either one alone is enough to send.
     */
    private void submitReport() {
        String content = etContent.getText().toString();

        if (reportItems.size() == 0 && Utils.isEmpty(content)) {
            T.show("请选择原因或填写内容");
            return;
        }
        // Selected reasons are sent as one comma-terminated list
        String reason = "";
        // With ticked labels "A" then "B", the loop yields "A,B,". With none ticked, `reason`
        // stays the empty string and only the text is meaningful.
        if (reportItems.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : reportItems) {
                stringBuilder.append(s).append(",");
            }
            reason = stringBuilder.toString();
        }
        Log.i("yl--", "reason--: " + reason + "--content--" + content);
        // The request runs on the IO scheduler and its callback on the main thread, so the toasts
        // and `finish()` below touch the UI safely.
        RetrofitUtil.getApiService(DynamicService.class)
                .dynamicReport(AppPreference.getInstance().getToken(), dynamicId, reason, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean s) {
                        Log.i("yl--", "动态举报--: " + new Gson().toJson(s));
                        // Any code other than 200 shows the server's message and keeps the screen
                        // open, so the user can retry.
                        if (s.getCode() != 200) {
                            T.show(s.getMsg());
                        } else {
                            T.show("举报提交成功");
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        T.show(message);
                    }
                });
    }

    /**
     * Inverts the current state; `setChecked` fires the check-change listener, which keeps
     * `reportItems` in step.
     */
    private void setCheckBox(CheckBox cb) {
        if (cb.isChecked()) {
            cb.setChecked(false);
        } else {
            cb.setChecked(true);
        }
    }

    /**
     * Maps each of the seven check boxes to its fixed reason label, whether the box changed
     * through a row tap or a direct tap.
     */
    @OnCheckedChanged({R.id.ck_se, R.id.ck_ad, R.id.ck_title, R.id.ck_old, R.id.ck_content, R.id.ck_other, R.id.ck_error})
    public void checkChange(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.ck_se:
                setCheckedContent(isChecked, "低俗色情");
                break;
            case R.id.ck_title:
                setCheckedContent(isChecked, "标题党");
                break;
            case R.id.ck_ad:
                setCheckedContent(isChecked, "广告");
                break;
            case R.id.ck_old:
                setCheckedContent(isChecked, "老旧重复内容");
                break;
            case R.id.ck_error:
                setCheckedContent(isChecked, "有错别字");
                break;
            case R.id.ck_content:
                setCheckedContent(isChecked, "内容排版有误");
                break;
            case R.id.ck_other:
                setCheckedContent(isChecked, "其它");
                break;
        }
    }

    /**
     * The `contains` checks make adding idempotent and removing a no-op for absent labels, so
     * repeated events with the same state leave at most one copy of each label.
     */
    private void setCheckedContent(boolean isChecked, String text) {
        if (isChecked) {
            if (!reportItems.contains(text)) {
                reportItems.add(text);
            }
        } else {
            if (reportItems.contains(text)) {
                reportItems.remove(text);
            }
        }
    }

}
