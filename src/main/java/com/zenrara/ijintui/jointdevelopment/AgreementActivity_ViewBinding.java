/*
 * Connects AgreementActivity's annotated fields and click handler to the views in its window,
 * following ButterKnife's Unbinder contract. The constructor fills tvTitle and tvContent and wires
 * the back button to click. BBaseActivity.onDestroy later calls unbind to drop those references.
 */
package com.zenrara.ijintui.jointdevelopment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View view2131296770;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Uses the activity's decor view as the root, so the lookups see the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_agreement_content, "field 'tvContent'", TextView.class);
    // The view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'click'");
    view2131296770 = view;
    // The debouncing listener drops rapid repeat taps before forwarding them to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
