/*
 * Wires a LeaveMessageActivity to its layout. The constructor looks up the title, the content
 * input, the refresh layout and the list by id and stores them in the activity's fields. It then
 * hooks the back icon and the send text to the activity's click method through debouncing
 * listeners. unbind undoes all of this, and it can succeed only once per binding because it clears
 * target first.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaveMessageActivity_ViewBinding implements Unbinder {
  private LeaveMessageActivity target;

  /**
   * Kept so unbind can detach the back icon's click listener.
   */
  private View view2131296770;

  private View view2131297392;

  /**
   * This constructor searches the window's decor view, so the activity's content view must already
   * be set or the required lookups throw.
   */
  @UiThread
  public LeaveMessageActivity_ViewBinding(LeaveMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveMessageActivity_ViewBinding(final LeaveMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_leave_message_content, "field 'etContent'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_leave_message, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_leave_message, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'click'");
    view2131296770 = view;
    // A DebouncingOnClickListener drops clicks that follow too closely on one another, so a quick
    // double tap on back or send reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_message_send, "method 'click'");
    view2131297392 = view;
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
    LeaveMessageActivity target = this.target;
    // A second unbind throws here rather than nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
  }
}
