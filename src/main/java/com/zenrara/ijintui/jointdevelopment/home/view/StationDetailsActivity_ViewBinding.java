/*
 * Binds the toolbar title, list and refresh layout of StationDetailsActivity and routes
 * back-button clicks to its onClick; unbind undoes every binding and listener.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StationDetailsActivity_ViewBinding implements Unbinder {
  private StationDetailsActivity target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131296770;

  @UiThread
  public StationDetailsActivity_ViewBinding(StationDetailsActivity target) {
    // This form looks views up from the window's decor view, so it must run after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationDetailsActivity_ViewBinding(final StationDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tv_toolbar_title_text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_station_detail, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
    view2131296770 = view;
    // The debouncing listener drops clicks that follow each other too quickly before calling
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StationDetailsActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title_text = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
