/*
 * Wires TicketExchangeMallActivity to its layout. The constructor finds the title, list, share
 * icon and refresh layout and sends back-button clicks to the activity's onClick through a
 * debouncing listener. unbind clears all of these and may be called only once.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TicketExchangeMallActivity_ViewBinding implements Unbinder {
  private TicketExchangeMallActivity target;

  /**
   * Only the back button gets a listener, so it is the only view kept for unbind to detach.
   */
  private View view2131296770;

  @UiThread
  public TicketExchangeMallActivity_ViewBinding(TicketExchangeMallActivity target) {
    // The window's decor view is the root used when searching for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketExchangeMallActivity_ViewBinding(final TicketExchangeMallActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tv_toolbar_title_text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // The view is cast to the RefreshLayout type the activity declares, and a view of another type
    // makes this call throw.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
    view2131296770 = view;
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
    TicketExchangeMallActivity target = this.target;
    // target is cleared first, so a second unbind throws rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title_text = null;
    target.recyclerView = null;
    target.right = null;
    target.refreshLayout = null;

    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
