/*
 * Connects DynamicFragment to its layout: the constructor finds the RecyclerView and
 * SmartRefreshLayout by id in the given root view and stores them in the fragment's fields. unbind
 * sets both fields back to null, which is why the fragment's request callbacks test refreshLayout
 * for null. unbind works once; a second call throws IllegalStateException.
 */
package com.zenrara.ijintui.jointdevelopment.home.view.otheruser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  @UiThread
  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing from the layout or the view has a different
    // type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_other_user_fragment, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_other_user_fragment, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}
