/*
 * Looks up WithDrawalsRecordActivity's RecyclerView and RefreshLayout by id into its fields and
 * clears them on unbind. There are no click bindings, so no views are kept beyond the target. A
 * second unbind throws.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class WithDrawalsRecordActivity_ViewBinding implements Unbinder {
  private WithDrawalsRecordActivity target;

  @UiThread
  public WithDrawalsRecordActivity_ViewBinding(WithDrawalsRecordActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalsRecordActivity_ViewBinding(WithDrawalsRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // RefreshLayout is an interface, so the view under this id must implement it or the typed
    // lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawalsRecordActivity target = this.target;
    // Fails fast on a repeated unbind instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
