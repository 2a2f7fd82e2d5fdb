/*
 * Connects OtherUserPageActivity to its layout. The constructor looks up every view field by id
 * and stores it in the activity. Three views also send their clicks to the activity's click
 * method: the follow text, the message text and the back button. unbind clears the fields, removes
 * those three listeners, and can run only once.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OtherUserPageActivity_ViewBinding implements Unbinder {
  private OtherUserPageActivity target;

  /**
   * These three fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view2131297419;

  private View view2131297416;

  private View view2131296748;

  @UiThread
  public OtherUserPageActivity_ViewBinding(OtherUserPageActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherUserPageActivity_ViewBinding(final OtherUserPageActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_other_user, "field 'radioGroup'", RadioGroup.class);
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_other_user_photo, "field 'civPhoto'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_other_user_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_other_user_level, "field 'tvLevel'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_other_user_gender, "field 'ivGender'", ImageView.class);
    target.tvDynamicCount = Utils.findRequiredViewAsType(source, R.id.tv_other_user_dynamic_count, "field 'tvDynamicCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_other_user_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tv_other_user_focus_count, "field 'tvFocusCount'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_other_user_tag, "field 'tvTag'", TextView.class);
    // This view is both a field and a click source, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_other_user_focus, "field 'tvFocusUser' and method 'click'");
    target.tvFocusUser = Utils.castView(view, R.id.tv_other_user_focus, "field 'tvFocusUser'", TextView.class);
    view2131297416 = view;
    // Clicks go through a debouncing listener, so a rapid repeat tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_user_msg, "field 'tvLeaveMessage' and method 'click'");
    target.tvLeaveMessage = Utils.castView(view, R.id.tv_other_user_msg, "field 'tvLeaveMessage'", TextView.class);
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back button only takes clicks and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.iv_other_user_back, "method 'click'");
    view2131296748 = view;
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
    OtherUserPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call throws instead of running twice.
    this.target = null;

    target.radioGroup = null;
    target.civPhoto = null;
    target.tvName = null;
    target.tvLevel = null;
    target.ivGender = null;
    target.tvDynamicCount = null;
    target.tvFansCount = null;
    target.tvFocusCount = null;
    target.tvTag = null;
    target.tvFocusUser = null;
    target.tvLeaveMessage = null;

    // Detaching the listeners means the stored views no longer call into the activity.
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
  }
}
