/*
 * Wires StationActivity's bound fields to views looked up under a root view, and sends clicks on
 * the back button to its onClick through a debouncing listener. unbind reverses every assignment
 * and drops the click listener. It works only once per binding, and a second call throws
 * IllegalStateException.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class StationActivity_ViewBinding implements Unbinder {
  private StationActivity target;

  private View goBackView;

  @UiThread
  public StationActivity_ViewBinding(StationActivity target) {
    // Uses the window's decor view as the root, so the whole screen is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationActivity_ViewBinding(final StationActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type raises an error, and the quoted field name appears in its
    // message.
    target.tv_toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tv_toolbar_title_text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
    goBackView = view;
    // The debouncing listener filters rapid repeated clicks before calling target.onClick.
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
    StationActivity target = this.target;
    // target is cleared first, so a second unbind reaches the throw above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title_text = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
