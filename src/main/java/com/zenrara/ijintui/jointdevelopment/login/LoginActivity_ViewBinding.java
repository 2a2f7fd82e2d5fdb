/*
 * Wires LoginActivity's remember checkbox and its phone and password inputs to the activity's
 * fields. Clicks from six controls (create-user, login, forget-password, WeChat, Weibo and QQ) go
 * to clickEvent, which picks the action by view id. Each clickable view is kept in its own field
 * so that unbind can remove its listener. Bindings are one-shot: after unbind the target reference
 * is cleared, and a second call throws.
 */
package com.zenrara.ijintui.jointdevelopment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296412;

  private View view2131296884;

  private View view2131296549;

  private View view2131296888;

  private View view2131296887;

  private View view2131296886;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity window's decor view as the lookup root, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the description text if the id is missing from the layout
    // or the view has another type. The same holds for findRequiredView below.
    target.cbSaveMobile = Utils.findRequiredViewAsType(source, R.id.saveUserMobile, "field 'cbSaveMobile'", CheckBox.class);
    target.tiePhone = Utils.findRequiredViewAsType(source, R.id.tie_login_phone, "field 'tiePhone'", TextInputEditText.class);
    target.tiePassword = Utils.findRequiredViewAsType(source, R.id.tie_login_password, "field 'tiePassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.createUser, "method 'clickEvent'");
    view2131296412 = view;
    // Debouncing listeners drop a repeat click that arrives before the previous one is handled, so
    // a quick double tap reaches clickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginButton, "method 'clickEvent'");
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPassword, "method 'clickEvent'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginWeChat, "method 'clickEvent'");
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginWeBo, "method 'clickEvent'");
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginQQ, "method 'clickEvent'");
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed. The views were found once in the
    // constructor, so the removal uses the stored references.
    target.cbSaveMobile = null;
    target.tiePhone = null;
    target.tiePassword = null;

    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
  }
}
