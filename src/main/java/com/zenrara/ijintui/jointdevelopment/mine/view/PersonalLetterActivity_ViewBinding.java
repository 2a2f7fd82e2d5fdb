/*
 * Connects PersonalLetterActivity's annotated fields and click handler to the views of its layout,
 * and undoes that in unbind. The one-argument constructor binds against the window's decor view.
 * The other looks up each required view and stores it in the activity. Clicks on the right icon
 * and the back button go through debouncing listeners to the activity's click method. The two
 * clicked views are kept in fields so unbind can detach their listeners, and unbind throws if
 * called again after the bindings are cleared.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class PersonalLetterActivity_ViewBinding implements Unbinder {
  private PersonalLetterActivity target;

  /**
   * Holds the right icon so its click listener can be removed in unbind.
   */
  private View view2131297067;

  /**
   * Holds the back button so its click listener can be removed in unbind.
   */
  private View view2131296770;

  @UiThread
  public PersonalLetterActivity_ViewBinding(PersonalLetterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalLetterActivity_ViewBinding(final PersonalLetterActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_personal_letter, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_personal_letter, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tvTitle'", TextView.class);
    // The right icon is both a field and a click target, so it is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'click'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banar, "field 'bannerAd'", Banner.class);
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
    PersonalLetterActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of running the
    // clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.right = null;
    target.bannerAd = null;

    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
