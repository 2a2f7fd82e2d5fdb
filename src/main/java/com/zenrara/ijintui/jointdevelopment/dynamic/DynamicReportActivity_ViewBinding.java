/*
 * Connects `DynamicReportActivity`'s views and handlers to a layout tree with ButterKnife-style
 * lookups. The constructor looks each view up by id, stores the title, the seven check boxes and
 * the text field into the activity's fields, and installs listeners. Every check box change goes
 * to `checkChange`, and every tap on the back arrow, the seven rows or the submit button goes to
 * `clickEvent`. Each view that gets a listener is also kept in a field of its own. `unbind` later
 * uses those fields to detach the listeners and clear every reference, and it may run only once.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class DynamicReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; the null value is what marks the bindings as
   * already cleared.
   */
  private DynamicReportActivity target;

  /**
   * The seven check-box fields, this one first, hold the same views stored in the activity, so
   * `unbind` can remove their check-change listeners after the activity's own fields are nulled.
   */
  private View view2131296386;

  private View view2131296381;

  private View view2131296387;

  private View view2131296384;

  private View view2131296383;

  private View view2131296382;

  private View view2131296385;

  /**
   * Kept only so `unbind` can detach the back arrow's click listener.
   */
  private View view2131296770;

  /**
   * This and the six fields after it hold the reason rows, which have no activity field and are
   * reachable for unbinding only through these references.
   */
  private View view2131296824;

  private View view2131296825;

  private View view2131296817;

  private View view2131296822;

  private View view2131296819;

  private View view2131296818;

  private View view2131296823;

  /**
   * Kept only so `unbind` can detach the submit button's click listener.
   */
  private View view2131297334;

  /**
   * Uses the window's decor view as the search root, so every bound id must be somewhere in the
   * activity's content.
   */
  @UiThread
  public DynamicReportActivity_ViewBinding(DynamicReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception when its id is absent from `source`, so a layout
   * missing any of the eighteen ids stops binding part way. The descriptive strings passed in only
   * name the field or method in that failure.
   */
  @UiThread
  public DynamicReportActivity_ViewBinding(final DynamicReportActivity target, View source) {
    this.target = target;

    View view;
    // The title and text field get no listener, so only the activity fields refer to them and
    // `unbind` just nulls those.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'title'", TextView.class);
    // Each check box is found once, stored in the activity field with a checked cast, remembered
    // for unbinding, and then given its listener.
    view = Utils.findRequiredView(source, R.id.ck_se, "field 'ckSe' and method 'checkChange'");
    target.ckSe = Utils.castView(view, R.id.ck_se, "field 'ckSe'", CheckBox.class);
    view2131296386 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards the button and new state unchanged, so the activity can tell the boxes apart by
        // `getId()`.
        target.checkChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_ad, "field 'ckAd' and method 'checkChange'");
    target.ckAd = Utils.castView(view, R.id.ck_ad, "field 'ckAd'", CheckBox.class);
    view2131296381 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_title, "field 'ckTitle' and method 'checkChange'");
    target.ckTitle = Utils.castView(view, R.id.ck_title, "field 'ckTitle'", CheckBox.class);
    view2131296387 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_old, "field 'ckOld' and method 'checkChange'");
    target.ckOld = Utils.castView(view, R.id.ck_old, "field 'ckOld'", CheckBox.class);
    view2131296384 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_error, "field 'ckError' and method 'checkChange'");
    target.ckError = Utils.castView(view, R.id.ck_error, "field 'ckError'", CheckBox.class);
    view2131296383 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_content, "field 'ckContent' and method 'checkChange'");
    target.ckContent = Utils.castView(view, R.id.ck_content, "field 'ckContent'", CheckBox.class);
    view2131296382 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_other, "field 'ckOther' and method 'checkChange'");
    target.ckOther = Utils.castView(view, R.id.ck_other, "field 'ckOther'", CheckBox.class);
    view2131296385 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    // Bound after the check boxes; lookups are independent, so this order does not affect the
    // activity.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_dynamic_report_content, "field 'etContent'", EditText.class);
    // From here on, views are bound only for clicks, with no activity field, which is why each is
    // stored right after lookup.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'clickEvent'");
    view2131296770 = view;
    // The debouncing listener calls `doClick` instead of handling `onClick` directly; the tapped
    // view is forwarded so `clickEvent` can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_dynamic_se, "method 'clickEvent'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_dynamic_title, "method 'clickEvent'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_dynamic_ad, "method 'clickEvent'");
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_dynamic_old, "method 'clickEvent'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_dynamic_error, "method 'clickEvent'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_dynamic_content, "method 'clickEvent'");
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_dynamic_other, "method 'clickEvent'");
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The submit button uses the same handler as the rows; `clickEvent` tells them apart and calls
    // `submitReport`.
    view = Utils.findRequiredView(source, R.id.tv_dynamic_report_submit, "method 'clickEvent'");
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  /**
   * Releases the activity's views and removes every listener installed by the constructor, so no
   * callback reaches the activity afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    DynamicReportActivity target = this.target;
    // A second call finds `target` already null and throws, which makes double unbinding an error
    // rather than a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the bound state is marked finished even if a later step throws.
    this.target = null;

    // Nulls the nine activity fields set in the constructor; the activity must not touch them
    // after this point.
    target.title = null;
    target.ckSe = null;
    target.ckAd = null;
    target.ckTitle = null;
    target.ckOld = null;
    target.ckError = null;
    target.ckContent = null;
    target.ckOther = null;
    target.etContent = null;

    ((CompoundButton) view2131296386).setOnCheckedChangeListener(null);
    // Each check box's listener is cleared before its reference is dropped; dropping the reference
    // first would leave no way to reach the view.
    view2131296386 = null;
    ((CompoundButton) view2131296381).setOnCheckedChangeListener(null);
    view2131296381 = null;
    ((CompoundButton) view2131296387).setOnCheckedChangeListener(null);
    view2131296387 = null;
    ((CompoundButton) view2131296384).setOnCheckedChangeListener(null);
    view2131296384 = null;
    ((CompoundButton) view2131296383).setOnCheckedChangeListener(null);
    view2131296383 = null;
    ((CompoundButton) view2131296382).setOnCheckedChangeListener(null);
    view2131296382 = null;
    ((CompoundButton) view2131296385).setOnCheckedChangeListener(null);
    view2131296385 = null;
    // The nine click-only views are released the same way: detach the listener, then clear the
    // field.
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
  }
}
