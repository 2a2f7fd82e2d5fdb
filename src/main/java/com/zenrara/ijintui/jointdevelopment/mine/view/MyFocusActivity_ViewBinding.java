/*
 * Binds MyFocusActivity's refresh layout, list and title text from a view tree into the activity's
 * fields, and sends taps on the toolbar back icon to the activity's click method through a
 * debouncing listener. unbind clears them again. The one-argument constructor searches the
 * window's decor view, so it must run after the content view has been set.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFocusActivity_ViewBinding implements Unbinder {
  private MyFocusActivity target;

  /**
   * Kept so that unbind can remove the back icon's listener.
   */
  private View view2131296770;

  @UiThread
  public MyFocusActivity_ViewBinding(MyFocusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFocusActivity_ViewBinding(final MyFocusActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_my_focus, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_focus, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'title'", TextView.class);
    // Throws if the layout has no back icon, rather than leaving the listener unset.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'click'");
    view2131296770 = view;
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
    MyFocusActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.title = null;

    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
