/*
 * Connects PersonalSettingActivity's three text fields and eight clickable rows to its layout. The
 * one-argument constructor binds against the window's decor view. The other finds each required
 * view and stores the text views in the activity. Every clickable view gets a debouncing listener
 * that forwards to the activity's click method, which tells them apart by id. Each clicked view is
 * kept in its own field so unbind can remove the listeners; unbind clears the target first and
 * throws if the bindings were already cleared.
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

public class PersonalSettingActivity_ViewBinding implements Unbinder {
  private PersonalSettingActivity target;

  /**
   * view2131296770 holds the back button; each of the other view fields holds the row it is
   * assigned in the constructor.
   */
  private View view2131296770;

  private View view2131296834;

  private View view2131296833;

  private View view2131296832;

  private View view2131296837;

  private View view2131296836;

  private View view2131297424;

  private View view2131296835;

  @UiThread
  public PersonalSettingActivity_ViewBinding(PersonalSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalSettingActivity_ViewBinding(final PersonalSettingActivity target, View source) {
    this.target = target;

    // view is reused for each click target: it is found, saved in its own field, then given its
    // listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'title'", TextView.class);
    target.cache = Utils.findRequiredViewAsType(source, R.id.tv_personal_setting_cache, "field 'cache'", TextView.class);
    target.vision = Utils.findRequiredViewAsType(source, R.id.tv_personal_setting_vision, "field 'vision'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'click'");
    view2131296770 = view;
    // The debouncing listener ignores a tap that follows another too quickly, so one fast double
    // tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_setting_feedback_item, "method 'click'");
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Fields are not assigned in declaration order: the about row goes to view2131296832 and the
    // clear-cache row to view2131296833. unbind clears each one by name, so the order does not
    // matter.
    view = Utils.findRequiredView(source, R.id.ll_personal_setting_about_item, "method 'click'");
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_setting_mark_item, "method 'click'");
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_setting_clear_cache_item, "method 'click'");
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_setting_vision_item, "method 'click'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_setting_cancel, "method 'click'");
    view2131297424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_setting_ke_fu, "method 'click'");
    view2131296835 = view;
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
    PersonalSettingActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of running the
    // clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cache = null;
    target.vision = null;

    // Each listener is removed and its field nulled, so neither the listeners nor this object keep
    // a path back to the activity.
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
  }
}
