/*
 * Wires MyTidingsActivity's recycler field to the view with id recycler. The one-argument
 * constructor searches the window's decor view, and unbind clears both the field and its own
 * target.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

/**
 * Binds the grid of MyTidingsActivity; unbind clears it and may run only once.
 */
public class MyTidingsActivity_ViewBinding implements Unbinder {
  private MyTidingsActivity target;

  @UiThread
  public MyTidingsActivity_ViewBinding(MyTidingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTidingsActivity_ViewBinding(MyTidingsActivity target, View source) {
    this.target = target;

    // Fails at bind time when the layout has no view with that id, or when that view is not a
    // RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTidingsActivity target = this.target;
    // target doubles as the bound flag: it is set once in the constructor and nulled before the
    // field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
