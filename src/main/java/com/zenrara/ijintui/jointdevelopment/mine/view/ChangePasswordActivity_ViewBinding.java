/*
 * Connects ChangePasswordActivity to its layout. The three password fields are looked up into the
 * activity, and the change and back buttons both forward clicks to its click method. unbind clears
 * the fields, detaches both listeners and throws if it is called a second time.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private ChangePasswordActivity target;

  /**
   * The change button, kept so that unbind can remove its listener.
   */
  private View view2131297311;

  /**
   * The back button, kept for the same reason.
   */
  private View view2131296725;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not an EditText, and the message names
    // the field.
    target.etOld = Utils.findRequiredViewAsType(source, R.id.et_change_password_old, "field 'etOld'", EditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_change_password_new, "field 'etNew'", EditText.class);
    target.etSure = Utils.findRequiredViewAsType(source, R.id.et_change_password_sure, "field 'etSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change_password_change, "method 'click'");
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_password_back, "method 'click'");
    view2131296725 = view;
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
    ChangePasswordActivity target = this.target;
    // Guards against a double unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOld = null;
    target.etNew = null;
    target.etSure = null;

    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
  }
}
