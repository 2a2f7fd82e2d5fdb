/*
 * Collects free-text feedback and submits it with the stored token. initData sets the toolbar
 * title and attaches a text watcher that shows how many of 200 characters remain. submit rejects
 * empty text; otherwise it sends the content to the mine service. It closes the screen on a 200
 * reply and otherwise shows the server's message or the error text.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.project.baseproject.utils.T;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackActivity extends BBaseActivity {

  @BindView(R.id.tv_toolbar_title_text)
  TextView title;
  @BindView(R.id.tv_feedback_content_count)
  TextView tvCount;
  @BindView(R.id.et_feedback)
  EditText etFeedback;

  @Override
  protected void initData(Bundle savedInstanceState) {
    title.setText("意见反馈");
    // Only afterTextChanged does any work; the other two callbacks are required by the interface.
    etFeedback.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String content = s.toString();
        // The count is 200 minus the current length and is not clamped. For example, 37 characters
        // shows 163, and 205 characters shows -5.
        tvCount.setText(String.valueOf(200 - content.length()));
      }
    });
  }

  @OnClick({R.id.iv_toolbar_go_back, R.id.tv_feedback_submit})
  public void click(View view) {
    switch (view.getId()) {
      case R.id.iv_toolbar_go_back:
        finish();
        break;
      case R.id.tv_feedback_submit:
        submit();
        break;
      default:
        break;
    }
  }

  private void submit() {
    String content = etFeedback.getText().toString();
    // Empty input stops here with a toast, so no request is sent.
    if (Utils.isEmpty(content)) {
      T.show("请输入反馈内容");
      return;
    }

    RetrofitUtil.getApiService(MineService.class).submitFeedback(AppPreference.getInstance().getToken(), content)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RequestCallBack<BaseBean>() {
          @Override
          public void onSuccess(BaseBean data) {
            Log.i("yl--", "意见反馈--: " + new Gson().toJson(data));
            // Success and refusal are told apart by the reply's code, not by which callback runs.
            if (data.getCode() == 200) {
              T.show("提交成功");
              finish();
            } else {
              T.show(data.getMsg());
            }
          }

          @Override
          public void onFail(String errorMessage) {
            // Failures reported by RequestCallBack arrive here as text, and the screen stays open
            // so the user can submit again.
            T.show(errorMessage);
          }
        });
  }

  @Override
  protected int setLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_feedback;
  }
}
