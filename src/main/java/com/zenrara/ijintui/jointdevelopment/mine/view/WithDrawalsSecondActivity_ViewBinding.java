/*
 * Connects WithDrawalsSecondActivity's annotated fields and click handler to the views inside a
 * root view. The constructor finds each required view by id and stores it in the activity's
 * fields. Five clickable views get a DebouncingOnClickListener that forwards to target.onClick.
 * unbind reverses all of this and may run only once.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.view.CircleImageView;

public class WithDrawalsSecondActivity_ViewBinding implements Unbinder {
  /**
   * A null target means the bindings have already been cleared, and unbind checks for this.
   */
  private WithDrawalsSecondActivity target;

  /**
   * Each clickable view is held here only so that unbind can remove its listener.
   */
  private View view2131296770;

  private View view2131296908;

  private View view2131296918;

  private View view2131297499;

  private View view2131297502;

  @UiThread
  public WithDrawalsSecondActivity_ViewBinding(WithDrawalsSecondActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalsSecondActivity_ViewBinding(final WithDrawalsSecondActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails with an exception whose message names the
    // field described in the string.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tv_toolbar_title_text'", TextView.class);
    // userHeadImg is both a field and a click target, so it is found once, cast into the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.userHeadImg, "field 'photo' and method 'onClick'");
    target.photo = Utils.castView(view, R.id.userHeadImg, "field 'photo'", CircleImageView.class);
    view2131297499 = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.userNickName, "field 'nickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userLv, "field 'level' and method 'onClick'");
    target.level = Utils.castView(view, R.id.userLv, "field 'level'", TextView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvID = Utils.findRequiredViewAsType(source, R.id.userId, "field 'tvID'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_my_label, "field 'tvLabel'", TextView.class);
    target.mineTopRootLayout = Utils.findRequiredViewAsType(source, R.id.mineTopRootLayout, "field 'mineTopRootLayout'", LinearLayout.class);
    // The back button has no field; it only gets the click handler.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineCheckIn, "method 'onClick'");
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMsg, "method 'onClick'");
    view2131296918 = view;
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
    WithDrawalsSecondActivity target = this.target;
    // A second call to unbind throws here, before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are set to null so that it no longer holds the layout's views
    // after unbinding.
    target.recyclerView = null;
    target.tv_toolbar_title_text = null;
    target.photo = null;
    target.nickName = null;
    target.level = null;
    target.tvID = null;
    target.tvLabel = null;
    target.mineTopRootLayout = null;

    // Listeners are removed before the references are dropped; the order cannot be reversed,
    // because each view is reached only through its field.
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
  }
}
