/*
 * Connects MemberLevelActivity to its layout. The constructor finds nine views by id and stores
 * them in the activity's fields. It routes clicks on the back icon and on the sign-in text to the
 * activity's click method, which tells them apart by view id. unbind nulls the fields and detaches
 * both listeners, and a second call throws because target has already been cleared.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberLevelActivity_ViewBinding implements Unbinder {
  private MemberLevelActivity target;

  /**
   * Holds the back icon so unbind can remove its listener.
   */
  private View view2131296770;

  /**
   * Holds the sign-in text so unbind can remove its listener.
   */
  private View view2131297397;

  /**
   * Lookups use the activity's decor view, so its content view must already be set.
   */
  @UiThread
  public MemberLevelActivity_ViewBinding(MemberLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberLevelActivity_ViewBinding(final MemberLevelActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tvTitle'", TextView.class);
    target.tvLevelInfo = Utils.findRequiredViewAsType(source, R.id.tv_level_des_text, "field 'tvLevelInfo'", TextView.class);
    target.tvUpgradeInfo = Utils.findRequiredViewAsType(source, R.id.tv_level_up_text, "field 'tvUpgradeInfo'", TextView.class);
    // The view must be a CircleImageView in the layout, or the typed lookup throws with 'photo' in
    // its message.
    target.photo = Utils.findRequiredViewAsType(source, R.id.userHeadImg, "field 'photo'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.userNickName, "field 'tvNickname'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.userLv, "field 'tvLevel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.lvProgress, "field 'progressBar'", ProgressBar.class);
    target.lvStart = Utils.findRequiredViewAsType(source, R.id.lvStart, "field 'lvStart'", TextView.class);
    target.lvEnd = Utils.findRequiredViewAsType(source, R.id.lvEnd, "field 'lvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'click'");
    view2131296770 = view;
    // Both listeners pass the tapped view to the same click method, so the switch on view id there
    // decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_level_up_sign_in, "method 'click'");
    view2131297397 = view;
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
    MemberLevelActivity target = this.target;
    // The check comes before target is nulled, so a repeated unbind fails instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLevelInfo = null;
    target.tvUpgradeInfo = null;
    target.photo = null;
    target.tvNickname = null;
    target.tvLevel = null;
    target.progressBar = null;
    target.lvStart = null;
    target.lvEnd = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity.
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
  }
}
