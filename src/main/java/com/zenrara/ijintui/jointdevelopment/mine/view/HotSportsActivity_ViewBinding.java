/*
 * Finds the header, title, list and refresh views of the activities screen under a root view and
 * stores them on the activity's fields. Taps on five views go to the activity's onClick method
 * through debouncing listeners. The avatar and the level text are both stored fields and click
 * targets, so each is looked up once and used for both. Every view that gets a listener is also
 * kept in a field of this class so unbind can detach it. unbind clears all references and throws
 * if called a second time.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HotSportsActivity_ViewBinding implements Unbinder {
  private HotSportsActivity target;

  private View view2131296452;

  private View view2131296544;

  private View view2131296575;

  private View view2131296576;

  private View view2131297047;

  @UiThread
  public HotSportsActivity_ViewBinding(HotSportsActivity target) {
    // Takes the window's decor view as root, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSportsActivity_ViewBinding(final HotSportsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tv_toolbar_title_text'", TextView.class);
    // One lookup serves both the field and the listener; castView then throws if the view is not a
    // CircleImageView, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.userHeadImg, "field 'photo' and method 'onClick'");
    target.photo = Utils.castView(view, R.id.userHeadImg, "field 'photo'", CircleImageView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.userNickName, "field 'nickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userLv, "field 'level' and method 'onClick'");
    target.level = Utils.castView(view, R.id.userLv, "field 'level'", TextView.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvID = Utils.findRequiredViewAsType(source, R.id.userId, "field 'tvID'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_my_label, "field 'tvLabel'", TextView.class);
    target.mineTopRootLayout = Utils.findRequiredViewAsType(source, R.id.mineTopRootLayout, "field 'mineTopRootLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // RefreshLayout is an interface, so the view with this id must implement it or the lookup
    // throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The back, check-in and message views get listeners only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineCheckIn, "method 'onClick'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMsg, "method 'onClick'");
    view2131296576 = view;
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
    HotSportsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind stops at the null check.
    this.target = null;

    target.tv_toolbar_title_text = null;
    target.photo = null;
    target.nickName = null;
    target.level = null;
    target.tvID = null;
    target.tvLabel = null;
    target.mineTopRootLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Each of the five listeners is removed so the views no longer reach the activity through
    // them.
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
  }
}
