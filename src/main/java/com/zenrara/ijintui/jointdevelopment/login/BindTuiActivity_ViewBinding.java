/*
 * Connects BindTuiActivity's views to its fields and click handler. The constructor looks up
 * btn_lq, et_code and iv_back under the given root view, keeps the two clickable views, and routes
 * their clicks to target.onClick. unbind reverses all of this exactly once.
 */
package com.zenrara.ijintui.jointdevelopment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class BindTuiActivity_ViewBinding implements Unbinder {
  private BindTuiActivity target;

  private View view2131296341;

  private View view2131296720;

  @UiThread
  public BindTuiActivity_ViewBinding(BindTuiActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindTuiActivity_ViewBinding(final BindTuiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_lq, "field 'btn_lq' and method 'onClick'");
    target.btn_lq = Utils.castView(view, R.id.btn_lq, "field 'btn_lq'", Button.class);
    view2131296341 = view;
    // btn_lq is both a field and a click source. The debouncing listener drops a repeat click that
    // arrives before the previous one is handled, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTuiActivity target = this.target;
    // Bindings are single-use: a second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_lq = null;
    target.et_code = null;

    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
  }
}
