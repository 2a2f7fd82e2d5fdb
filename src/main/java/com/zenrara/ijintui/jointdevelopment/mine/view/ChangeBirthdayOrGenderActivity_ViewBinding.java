/*
 * Connects a ChangeBirthdayOrGenderActivity to its views. The constructor finds three required
 * TextViews and stores them in the activity's fields. It then finds three clickable views and
 * sends each tap, through a debouncing listener, to the activity's single click method. Those
 * clickable views are kept in fields so that unbind can later detach their listeners. unbind works
 * once after construction, and a second call throws IllegalStateException.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class ChangeBirthdayOrGenderActivity_ViewBinding implements Unbinder {
  private ChangeBirthdayOrGenderActivity target;

  private View view7f0800e9;

  private View view7f0800eb;

  private View view7f0800ea;

  @UiThread
  public ChangeBirthdayOrGenderActivity_ViewBinding(
      ChangeBirthdayOrGenderActivity target) {
    // The window's decor view becomes the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBirthdayOrGenderActivity_ViewBinding(
      final ChangeBirthdayOrGenderActivity target, View source) {
    this.target = target;

    View view;
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday_text, "field 'tvBirthday'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_birthday_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_birthday_type, "field 'tvType'", TextView.class);
    // findRequiredView throws if the id is absent under source, and the description string names
    // this binding in that error.
    view = Utils.findRequiredView(source, R.id.iv_birthday_back, "method 'click'");
    view7f0800e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday_change, "method 'click'");
    view7f0800eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday_item, "method 'click'");
    view7f0800ea = view;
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
    ChangeBirthdayOrGenderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above instead of touching
    // released views.
    this.target = null;

    target.tvBirthday = null;
    target.tvTitle = null;
    target.tvType = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it reachable.
    view7f0800e9.setOnClickListener(null);
    view7f0800e9 = null;
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
    view7f0800ea.setOnClickListener(null);
    view7f0800ea = null;
  }
}
