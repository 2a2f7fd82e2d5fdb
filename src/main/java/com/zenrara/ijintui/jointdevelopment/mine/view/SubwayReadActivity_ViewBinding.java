package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.widght.X5WebView;

/**
 * Connects SubwayReadActivity's title and web view fields to views under a root and routes
 * back-icon clicks to its onClick. unbind clears those fields and the listener, and may be called
 * only once.
 */
public class SubwayReadActivity_ViewBinding implements Unbinder {
  private SubwayReadActivity target;

  private View goBackView;

  @UiThread
  public SubwayReadActivity_ViewBinding(SubwayReadActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubwayReadActivity_ViewBinding(final SubwayReadActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tvTitle'", TextView.class);
    // Fails with an error naming 'webView' if the id is missing or is not an X5WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.weview, "field 'webView'", X5WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
    goBackView = view;
    // Quick repeated taps are filtered before they reach target.onClick.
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
    SubwayReadActivity target = this.target;
    // Nulling target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    // Removes the listener so the view no longer keeps the activity reachable.
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
