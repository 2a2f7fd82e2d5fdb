/*
 * Connects a ChangeInfoActivity to its views. The constructor fills the activity's eight bound
 * fields from the source view. It also attaches a debouncing listener to ten clickable views, and
 * each listener forwards to the activity's single click method, which branches on the view id.
 * Every clickable view is kept in a field so that unbind can remove its listener. unbind works
 * once, and a second call throws IllegalStateException.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is what marks the bindings as cleared.
   */
  private ChangeInfoActivity target;

  private View view7f080102;

  private View view7f0800ee;

  private View view7f0800f2;

  private View view7f0800ed;

  private View view7f0800ec;

  private View view7f0800eb;

  private View view7f0800f0;

  private View view7f0800f1;

  private View view7f0800f3;

  private View view7f0800ef;

  @UiThread
  public ChangeInfoActivity_ViewBinding(ChangeInfoActivity target) {
    // The decor view serves as the search root, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeInfoActivity_ViewBinding(final ChangeInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or its view is not of the given class, so
    // a layout lacking one of these views fails here rather than later through a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'title'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_change_info_nick_name, "field 'tvNickName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_change_info_label, "field 'tvLabel'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_change_info_gender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_change_info_birthday, "field 'tvBirthday'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_change_info_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_change_info_phone, "field 'tvPhone'", TextView.class);
    target.wxSwitch = Utils.findRequiredViewAsType(source, R.id.change_info_switch, "field 'wxSwitch'", Switch.class);
    // All ten listeners forward to the same click method. DebouncingOnClickListener ignores rapid
    // repeated taps, so one quick double tap does not open an editor screen twice.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'click'");
    view7f080102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_info_photo, "method 'click'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_info_nike_name, "method 'click'");
    view7f0800f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_info_gender, "method 'click'");
    view7f0800ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_info_birthday, "method 'click'");
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_info_label, "method 'click'");
    view7f0800eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_info_phone, "method 'click'");
    view7f0800f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This row gets a listener like the others; what a tap does is decided entirely by the switch
    // inside click.
    view = Utils.findRequiredView(source, R.id.ll_change_info_identity_car_num, "method 'click'");
    view7f0800f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_info_password, "method 'click'");
    view7f0800f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_info_bind_wx, "method 'click'");
    view7f0800ef = view;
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
    ChangeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any repeated unbind hit the check above instead of
    // touching released views.
    this.target = null;

    // After unbind the activity's bound fields are null, so they must not be read once the
    // bindings are cleared.
    target.title = null;
    target.tvNickName = null;
    target.tvLabel = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.ivPhoto = null;
    target.tvPhone = null;
    target.wxSwitch = null;

    // Each listener is removed before its field is cleared, so no view keeps a path back to the
    // activity.
    view7f080102.setOnClickListener(null);
    view7f080102 = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
    view7f0800ed.setOnClickListener(null);
    view7f0800ed = null;
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
    view7f0800f3.setOnClickListener(null);
    view7f0800f3 = null;
    view7f0800ef.setOnClickListener(null);
    view7f0800ef = null;
  }
}
