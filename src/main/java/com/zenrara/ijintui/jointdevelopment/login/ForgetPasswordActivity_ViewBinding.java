/*
 * Binds ForgetPasswordActivity's three input fields and its get-code label to the activity's
 * fields. Clicks on the get-code label, the back icon and the find button go through debouncing
 * listeners to the activity's click method, which switches on the view id. The clickable views are
 * kept so that unbind can detach their listeners and clear the activity's fields, and unbind may
 * run only once.
 */
package com.zenrara.ijintui.jointdevelopment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131297340;

  private View view2131296732;

  private View view2131297339;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_password_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_forget_password_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_password_password, "field 'etPassword'", EditText.class);
    // tvGetCode is found once and used both as a field and as a click source, so the countdown
    // text and the click handler share the same view.
    view = Utils.findRequiredView(source, R.id.tv_forget_password_get_code, "field 'tvGetCode' and method 'click'");
    target.tvGetCode = Utils.castView(view, R.id.tv_forget_password_get_code, "field 'tvGetCode'", TextView.class);
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forget_password_back, "method 'click'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password_find, "method 'click'");
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.tvGetCode = null;

    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
  }
}
