/*
 * Connects PaymentDetailsActivity's title, list and price views to the layout and sends clicks on
 * the back and go buttons to its onClick through debounced listeners. unbind clears these fields
 * and listeners, and a second call throws.
 */
package com.zenrara.ijintui.jointdevelopment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class PaymentDetailsActivity_ViewBinding implements Unbinder {
  private PaymentDetailsActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View view2131296770;

  private View view2131296556;

  @UiThread
  public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentDetailsActivity_ViewBinding(final PaymentDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tv_toolbar_title_text'", TextView.class);
    // The recyclerView field is bound to the id recycler, so the field name and the id are
    // different.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The go button has no field; it only routes clicks to onClick.
    view = Utils.findRequiredView(source, R.id.go, "method 'onClick'");
    view2131296556 = view;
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
    PaymentDetailsActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title_text = null;
    target.recyclerView = null;
    target.money = null;

    // Listeners are removed first, then the references are dropped, so the views no longer point
    // back to the activity.
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
