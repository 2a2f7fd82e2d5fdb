/*
 * Binds WebViewDataActivity's title, web view and image fields from its layout and sends clicks on
 * the toolbar back button to the activity's onClick through a debounced listener. unbind clears
 * those fields and the listener and can run only once; a second call throws.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.widght.X5WebView;

public class WebViewDataActivity_ViewBinding implements Unbinder {
  private WebViewDataActivity target;

  private View view7f090202;

  @UiThread
  public WebViewDataActivity_ViewBinding(WebViewDataActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewDataActivity_ViewBinding(final WebViewDataActivity target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tv_toolbar_title_text'", TextView.class);
    // The id is weview, matching the activity's own annotation; renaming one without the other
    // makes this required lookup throw.
    target.webView = Utils.findRequiredViewAsType(source, R.id.weview, "field 'webView'", X5WebView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
    view7f090202 = view;
    // Debounced so a rapid double tap on back calls onClick, and thus finish, only once.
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
    WebViewDataActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title_text = null;
    target.webView = null;
    target.image = null;

    // Detaching the listener drops its reference to the activity.
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
  }
}
