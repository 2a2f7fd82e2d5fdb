/*
 * Connects InviteActivity to its inflated layout. The constructor looks up each required view by
 * id and stores it in the matching activity field. Taps on the back, withdrawals and invite views
 * are routed to the activity's onClick through debouncing listeners. unbind reverses all of this
 * and may run only once per binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second call finds it null and throws.
   */
  private InviteActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View goBackView;

  private View withdrawalsView;

  private View inviteView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the field in that error.
    target.money = Utils.findRequiredViewAsType(source, R.id.surplus, "field 'money'", TextView.class);
    target.invite_count = Utils.findRequiredViewAsType(source, R.id.invite_count, "field 'invite_count'", TextView.class);
    target.tv_toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tv_toolbar_title_text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_invite, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'circleImageView'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
    goBackView = view;
    // The debouncing listener drops a tap that follows another one immediately, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawals, "method 'onClick'");
    withdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite, "method 'onClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are nulled, the activity must not use these views.
    target.money = null;
    target.invite_count = null;
    target.tv_toolbar_title_text = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.circleImageView = null;
    target.nickname = null;

    // Removing the listeners stops taps from reaching an activity that has been unbound.
    goBackView.setOnClickListener(null);
    goBackView = null;
    withdrawalsView.setOnClickListener(null);
    withdrawalsView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
