/*
 * Binds CommentDynamicFragment's recycler and refresh layout from the fragment's inflated view
 * into its fields. unbind sets them back to null, which is why the fragment's network callbacks
 * check refreshLayout for null.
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

public class CommentDynamicFragment_ViewBinding implements Unbinder {
  private CommentDynamicFragment target;

  /**
   * Takes the fragment's root view explicitly and searches only within it.
   */
  @UiThread
  public CommentDynamicFragment_ViewBinding(CommentDynamicFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_other_user_fragment, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_other_user_fragment, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDynamicFragment target = this.target;
    // A binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}
