/*
 * Finds the refresh layout, list and title of the followers screen under a root view and stores
 * them on the activity. Taps on the back icon go to the activity's click method through a
 * debouncing listener. unbind detaches that listener and clears every reference; a second call
 * throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FocusMeActivity_ViewBinding implements Unbinder {
  private FocusMeActivity target;

  private View view2131296452;

  @UiThread
  public FocusMeActivity_ViewBinding(FocusMeActivity target) {
    // Uses the window's decor view as root, so it can only run once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FocusMeActivity_ViewBinding(final FocusMeActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_my_focus, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_focus, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'title'", TextView.class);
    // Only the back icon gets a listener, matching the one id listed in the activity's click
    // annotation.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'click'");
    view2131296452 = view;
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
    FocusMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.title = null;

    view2131296452.setOnClickListener(null);
    view2131296452 = null;
  }
}
