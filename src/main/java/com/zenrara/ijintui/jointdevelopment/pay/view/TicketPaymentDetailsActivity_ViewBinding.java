/*
 * Binds the activity's three view fields and sends clicks on the back and pay views to its
 * onClick, then undoes all of it in unbind. The one-argument constructor searches from the
 * window's decor view. Both click views are kept in fields so unbind can detach their listeners.
 */
package com.zenrara.ijintui.jointdevelopment.pay.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class TicketPaymentDetailsActivity_ViewBinding implements Unbinder {
  private TicketPaymentDetailsActivity target;

  private View view7f090202;

  private View view7f09012c;

  @UiThread
  public TicketPaymentDetailsActivity_ViewBinding(TicketPaymentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketPaymentDetailsActivity_ViewBinding(final TicketPaymentDetailsActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tv_toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tv_toolbar_title_text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
    view7f090202 = view;
    // DebouncingOnClickListener ignores a rapid second tap, so a double tap on pay does not send
    // two recharge requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go, "method 'onClick'");
    view7f09012c = view;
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
    TicketPaymentDetailsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title_text = null;
    target.recyclerView = null;
    target.money = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
  }
}
