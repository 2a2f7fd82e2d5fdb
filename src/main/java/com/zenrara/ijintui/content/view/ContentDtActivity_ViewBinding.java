/*
 * ButterKnife binding for ContentDtActivity: the constructor finds iv_toolbar_go_back under the
 * given root, by default the window's decor view, and forwards its debounced clicks to
 * target.onClick. unbind detaches that listener and drops both references, and a second unbind
 * throws IllegalStateException.
 */
package com.zenrara.ijintui.content.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class ContentDtActivity_ViewBinding implements Unbinder {
  private ContentDtActivity target;

  private View view2131296770;

  @UiThread
  public ContentDtActivity_ViewBinding(ContentDtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentDtActivity_ViewBinding(final ContentDtActivity target, View source) {
    this.target = target;

    View view;
    // Throws instead of returning null when the id is missing; the text names the bound method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops clicks from reaching the activity after unbind.
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
