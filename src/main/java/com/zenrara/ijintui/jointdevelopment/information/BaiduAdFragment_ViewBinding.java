/*
 * Links the views of BaiduAdFragment's layout to its fields and routes clicks on the back icon to
 * its onClick. The constructor looks up each view and fails if one is missing. unbind clears the
 * fields and removes the listener, and may run only once.
 */
package com.zenrara.ijintui.jointdevelopment.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class BaiduAdFragment_ViewBinding implements Unbinder {
  private BaiduAdFragment target;

  /**
   * Kept so that unbind can detach the listener it set.
   */
  private View goBackView;

  @UiThread
  public BaiduAdFragment_ViewBinding(final BaiduAdFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the given description when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_toolbar_go_back, "field 'ivBack'", ImageView.class);
    goBackView = view;
    // The debouncing listener drops rapid repeated taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.weview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduAdFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mWebView = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
