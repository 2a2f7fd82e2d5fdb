/*
 * Binds LifeActivity's title text, list and refresh layout by id into its fields, and unbind
 * clears them again. There are no click handlers, so unbind only nulls fields, and a second call
 * throws because target was cleared by the first.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class LifeActivity_ViewBinding implements Unbinder {
  private LifeActivity target;

  @UiThread
  public LifeActivity_ViewBinding(LifeActivity target) {
    // Lookups use the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeActivity_ViewBinding(LifeActivity target, View source) {
    this.target = target;

    target.tv_toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tv_toolbar_title_text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // RefreshLayout is an interface, so the typed lookup passes for any view that implements it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title_text = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
