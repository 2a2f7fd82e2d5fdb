/*
 * Lets the user replace their phone number by confirming it with a verification code. initData
 * fills the phone field from the intent's "text" extra and builds a countdown that locks the
 * get-code button. getCode checks the number, starts that countdown and asks the login service for
 * a code. change checks the number and the code, then sends both to the mine service. Both
 * requests run on an IO thread and answer on the main thread, where a code of 200 means success.
 * onDestroy cancels the countdown.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.zenrara.ijintui.jointdevelopment.http.service.LoginService;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePhoneActivity extends BBaseActivity {

  @BindView(R.id.et_change_phone_tel)
  EditText etPhone;
  @BindView(R.id.et_change_phone_code)
  EditText etCode;
  @BindView(R.id.tv_change_phone_get_code)
  TextView tvGetCode;

  /**
   * The number passed in through the intent. Both getCode and change refuse to act while the field
   * still equals it.
   */
  private String oldPhone;
  /**
   * Created once in initData, restarted by getCode and cancelled in onDestroy.
   */
  private CountDownTimer timer;

  @Override
  protected void initData(Bundle savedInstanceState) {
    oldPhone = getIntent().getStringExtra("text");
    etPhone.setText(oldPhone);

    // The timer runs 60500 ms with a 1000 ms tick, and the label is millisUntilFinished / 1000
    // using integer division. The extra half second makes the first tick, at about 60500 ms left,
    // show "60s".
    timer = new CountDownTimer(60500, 1000) {

      @Override
      public void onTick(long millisUntilFinished) {
        // A tick can arrive while the activity is closing, and this check skips touching its views
        // then.
        if (!isFinishing()) {
          // Making the button unclickable blocks new code requests during the countdown; onFinish
          // makes it clickable again.
          tvGetCode.setClickable(false);
          tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }
      }

      @Override
      public void onFinish() {
        if (!isFinishing()) {
          tvGetCode.setClickable(true);
          tvGetCode.setText("获取验证码");
        }
      }
    };
  }

  @OnClick({R.id.iv_change_phone_back, R.id.tv_change_phone_change, R.id.tv_change_phone_get_code})
  public void click(View view) {
    switch (view.getId()) {
      case R.id.iv_change_phone_back:
        finish();
        break;
      case R.id.tv_change_phone_change:
        change();
        break;
      case R.id.tv_change_phone_get_code:
        getCode();
        break;
      default:
        break;
    }
  }

  private void change() {
    String phone = etPhone.getText().toString();
    String code = etCode.getText().toString();
    // The format check comes before the unchanged check, so an invalid number gets the format
    // message even if it matches the old one.
    if (!Utils.isPhoneNumber(phone)) {
      T.show("请输入正确的手机号码");
      return;
    }
    if (oldPhone.equals(phone)) {
      T.show("您手机号码未改变");
      return;
    }
    // The code is only checked for being empty; whether it is right is left to the server.
    if (Utils.isEmpty(code)) {
      T.show("请输入验证码");
      return;
    }

    // Only the phone and the code are passed to changePhone here.
    RetrofitUtil.getApiService(MineService.class).changePhone(phone, code)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RequestCallBack<BaseBean>() {
          @Override
          public void onSuccess(BaseBean data) {
            Log.i("yl--", "修改手机号码--: " + new Gson().toJson(data));
            if (data.getCode() != 200) {
              T.show(data.getMsg());
              return;
            }
            T.show("修改成功");
            finish();
          }

          @Override
          public void onFail(String errorMessage) {
            T.show(errorMessage);
          }
        });
  }

  private void getCode() {
    String phone = etPhone.getText().toString();
    if (!Utils.isPhoneNumber(phone)) {
      T.show("请输入正确的手机号码");
      return;
    }
    if (oldPhone.equals(phone)) {
      T.show("您未作任何修改");
      return;
    }
    // The countdown starts before the request is sent, so the button stays locked for the full
    // minute even if onFail runs.
    timer.start();

    RetrofitUtil.getApiService(LoginService.class).getCode(phone)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RequestCallBack<BaseBean>() {
          @Override
          public void onSuccess(BaseBean data) {
            Log.i("yl--", "获取验证码--: " + new Gson().toJson(data));
            // On a non-200 reply the message is shown, but the countdown keeps running.
            if (data.getCode() != 200) {
              T.show(data.getMsg());
            }
          }

          @Override
          public void onFail(String errorMessage) {
            T.show(errorMessage);
          }
        });
  }

  @Override
  protected int setLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_change_phone;
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops further ticks once the screen is destroyed.
    timer.cancel();
    super.onDestroy();
  }
}
