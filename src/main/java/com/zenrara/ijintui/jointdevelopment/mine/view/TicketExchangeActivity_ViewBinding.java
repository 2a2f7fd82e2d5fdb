/*
 * Wires TicketExchangeActivity to its layout. The constructor finds the title, list and countdown
 * views and routes clicks on the back and exchange views to the activity's onClick through
 * debouncing listeners. unbind undoes each of these and may run only once.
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

import cn.iwgang.countdownview.CountdownView;

import com.zenrara.ijintui.R;

public class TicketExchangeActivity_ViewBinding implements Unbinder {
  private TicketExchangeActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131296770;

  private View view2131296521;

  @UiThread
  public TicketExchangeActivity_ViewBinding(TicketExchangeActivity target) {
    // The window's decor view is the root used when searching for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketExchangeActivity_ViewBinding(final TicketExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.tv_toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tv_toolbar_title_text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.count_view = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'count_view'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
    view2131296770 = view;
    // DebouncingOnClickListener drops a second click that arrives before the next frame, so a
    // double tap cannot start the payment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange, "method 'onClick'");
    view2131296521 = view;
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
    TicketExchangeActivity target = this.target;
    // target is cleared first, so a second unbind hits this check and throws instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title_text = null;
    target.recyclerView = null;
    target.count_view = null;

    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
