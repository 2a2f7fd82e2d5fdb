/*
 * Connects MoreStationActivity to its layout. The constructor finds the title text, the list and
 * the refresh layout by id, stores them in the activity's fields, and routes clicks on the back
 * button to the activity's onClick. unbind clears those fields and detaches the listener, and it
 * can run only once.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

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

public class MoreStationActivity_ViewBinding implements Unbinder {
  private MoreStationActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View view2131296770;

  @UiThread
  public MoreStationActivity_ViewBinding(MoreStationActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreStationActivity_ViewBinding(final MoreStationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tv_toolbar_title_text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
    view2131296770 = view;
    // Clicks go through a debouncing listener, so a rapid repeat tap is dropped.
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
    MoreStationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call throws instead of running twice.
    this.target = null;

    target.tv_toolbar_title_text = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
