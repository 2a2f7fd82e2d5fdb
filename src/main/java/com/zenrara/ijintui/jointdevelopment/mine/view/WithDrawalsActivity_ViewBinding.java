/*
 * Binds WithDrawalsActivity's list and balance fields from its layout and routes clicks on the
 * record button to the activity's onClick through a debounced listener. unbind nulls those fields
 * and removes the listener, and throws if called a second time.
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

public class WithDrawalsActivity_ViewBinding implements Unbinder {
  private WithDrawalsActivity target;

  /**
   * Kept only so unbind can remove the record button's listener.
   */
  private View view7f09050a;

  @UiThread
  public WithDrawalsActivity_ViewBinding(WithDrawalsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalsActivity_ViewBinding(final WithDrawalsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.with_record, "method 'onClick'");
    view7f09050a = view;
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
    WithDrawalsActivity target = this.target;
    // Guards against a second unbind after the fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.balance = null;

    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
  }
}
