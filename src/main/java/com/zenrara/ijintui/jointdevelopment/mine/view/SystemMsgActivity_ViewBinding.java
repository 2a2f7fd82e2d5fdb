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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SystemMsgActivity's title, list and refresh layout fields to views under a root, and
 * forwards back-icon clicks to its click method through a debouncing listener. unbind nulls those
 * fields and removes the listener. It is allowed once, and a second call throws
 * IllegalStateException.
 */
public class SystemMsgActivity_ViewBinding implements Unbinder {
  private SystemMsgActivity target;

  private View goBackView;

  @UiThread
  public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
    // The decor view root makes the lookup cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMsgActivity_ViewBinding(final SystemMsgActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_my_focus, "field 'rv'", RecyclerView.class);
    // Fails with an error naming 'refreshLayout' if the id is missing or is not a
    // SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_my_focus, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'click'");
    goBackView = view;
    // Rapid repeated taps are filtered before target.click runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgActivity target = this.target;
    // target is cleared before the fields, so repeated unbinds throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rv = null;
    target.refreshLayout = null;

    // Dropping the listener releases the activity it refers to.
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
