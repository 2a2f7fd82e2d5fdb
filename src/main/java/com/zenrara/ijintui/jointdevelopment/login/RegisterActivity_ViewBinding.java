/*
 * Connects RegisterActivity's views and clicks: the constructor finds each required view in the
 * source view, fills five fields on the activity, and gives seven views a
 * DebouncingOnClickListener that forwards to target.click. Each clickable view is kept in its own
 * field so unbind can detach its listener. unbind may run only once, and it clears the activity's
 * fields and every listener and view reference held here.
 */
package com.zenrara.ijintui.jointdevelopment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131296767;

  private View view2131296766;

  private View view2131296765;

  private View view2131297054;

  private View view2131297055;

  private View view2131297456;

  private View view2131297455;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // This form binds against the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that message.
    target.tiePhone = Utils.findRequiredViewAsType(source, R.id.tie_register_phone, "field 'tiePhone'", TextInputEditText.class);
    target.tieCode = Utils.findRequiredViewAsType(source, R.id.tie_register_code, "field 'tieCode'", TextInputEditText.class);
    target.tiePassword = Utils.findRequiredViewAsType(source, R.id.tie_register_password, "field 'tiePassword'", TextInputEditText.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_register_agreement, "field 'cbAgreement'", CheckBox.class);
    // tvGetCode needs both a field and a listener, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'tvGetCode' and method 'click'");
    target.tvGetCode = Utils.castView(view, R.id.tv_register_get_code, "field 'tvGetCode'", TextView.class);
    view2131297455 = view;
    // The debouncing listener ignores further clicks until the current one has been handed off,
    // which guards click from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining views have no field on the activity and only get listeners, and each is stored
    // so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_register_register, "method 'click'");
    view2131297456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_loginWeChat, "method 'click'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_loginWeBo, "method 'click'");
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_loginQQ, "method 'click'");
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_agreement, "method 'click'");
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_agreement1, "method 'click'");
    view2131297055 = view;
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
    RegisterActivity target = this.target;
    // target is set to null right after this check, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.tiePhone = null;
    target.tieCode = null;
    target.tiePassword = null;
    target.cbAgreement = null;
    target.tvGetCode = null;

    // Removing each listener frees the view from the anonymous class that holds the activity.
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131297456.setOnClickListener(null);
    view2131297456 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
  }
}
