/*
 * Connects PrivateLetterActivity's annotated fields and its onClick handler to views in the
 * activity's window. The constructor looks up each required view, assigns it to the activity and
 * installs click listeners that forward to onClick; unbind reverses every step. The two View
 * fields keep the clicked views so their listeners can be removed later.
 */
package com.zenrara.ijintui.jointdevelopment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PrivateLetterActivity_ViewBinding implements Unbinder {
  private PrivateLetterActivity target;

  private View view2131297067;

  private View view2131296770;

  @UiThread
  public PrivateLetterActivity_ViewBinding(PrivateLetterActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateLetterActivity_ViewBinding(final PrivateLetterActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the view is missing or has another type; the quoted text names the field in that
    // error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tv_toolbar_title_text'", TextView.class);
    // This view both fills the right field and receives a click listener, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    view2131297067 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
    view2131296770 = view;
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
    PrivateLetterActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_toolbar_title_text = null;
    target.right = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listener classes.
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
