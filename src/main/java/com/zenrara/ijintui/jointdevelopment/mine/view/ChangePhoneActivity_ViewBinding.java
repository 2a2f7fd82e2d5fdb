/*
 * Connects ChangePhoneActivity to its layout. The phone and code fields are looked up into the
 * activity, and the get-code button is stored both as a field and as a click source. The back and
 * change buttons also forward clicks to the activity's click method. unbind clears the fields,
 * detaches all three listeners and rejects a second call.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private ChangePhoneActivity target;

  /**
   * The get-code button, the same view that the activity holds as tvGetCode.
   */
  private View view2131297313;

  /**
   * The change button, kept so that unbind can remove its listener.
   */
  private View view2131297312;

  /**
   * The back button, kept for the same reason.
   */
  private View view2131296726;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_change_phone_tel, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_change_phone_code, "field 'etCode'", EditText.class);
    // One lookup serves two bindings: the view is found once, then cast to TextView for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_change_phone_get_code, "field 'tvGetCode' and method 'click'");
    // castView fails if the view is not a TextView, and the error names the field.
    target.tvGetCode = Utils.castView(view, R.id.tv_change_phone_get_code, "field 'tvGetCode'", TextView.class);
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_phone_back, "method 'click'");
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone_change, "method 'click'");
    view2131297312 = view;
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
    ChangePhoneActivity target = this.target;
    // Rejects a repeat call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;

    // Removing the listeners drops their references to the activity.
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
  }
}
