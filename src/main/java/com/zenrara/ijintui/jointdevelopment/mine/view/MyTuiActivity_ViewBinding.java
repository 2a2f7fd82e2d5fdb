/*
 * Binds MyTuiActivity's QR area, code text, avatar, name, level and QR image from a view tree into
 * the activity's fields. Taps on the back icon go to the activity's onClick through a debouncing
 * listener, which ignores a tap that follows too soon after the previous one. unbind clears the
 * fields and detaches that listener, and it may run only once. The one-argument constructor
 * searches the window's decor view, so the activity's content view must already be set.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.view.CircleImageView;

public class MyTuiActivity_ViewBinding implements Unbinder {
  private MyTuiActivity target;

  /**
   * Kept so that unbind can remove the back icon's listener.
   */
  private View view2131296720;

  @UiThread
  public MyTuiActivity_ViewBinding(MyTuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTuiActivity_ViewBinding(final MyTuiActivity target, View source) {
    this.target = target;

    View view;
    target.ll_qr = Utils.findRequiredViewAsType(source, R.id.ll_qr, "field 'll_qr'", LinearLayout.class);
    target.tv_qr = Utils.findRequiredViewAsType(source, R.id.tv_qr, "field 'tv_qr'", TextView.class);
    // The field's declared type is CircleImageView, so the layout view with this id has to be of
    // that type, or the lookup fails.
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.userHeadImg, "field 'userHeadImg'", CircleImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    // Throws if the layout lacks the back icon, so a missing view is reported while binding.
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
    MyTuiActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_qr = null;
    target.tv_qr = null;
    target.userHeadImg = null;
    target.tv_username = null;
    target.tv_level = null;
    target.iv_qr = null;

    view2131296720.setOnClickListener(null);
    view2131296720 = null;
  }
}
