/*
 * Wires a TicketRechargeActivity to its layout. The constructor looks up six views by resource id
 * and stores them in the activity's fields. It also attaches debounced click listeners to three
 * more views, all forwarding to the activity's single onClick(View), and keeps those three views
 * in fields so unbind can detach them. unbind clears the activity's view fields and the listeners
 * and works once per binding; a second call throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class TicketRechargeActivity_ViewBinding implements Unbinder {
  private TicketRechargeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; each of the three clickable views
   * has its own field for the same reason.
   */
  private View view7f090202;

  private View view7f090109;

  private View view7f09050b;

  @UiThread
  public TicketRechargeActivity_ViewBinding(TicketRechargeActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketRechargeActivity_ViewBinding(final TicketRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.surplus = Utils.findRequiredViewAsType(source, R.id.surplus, "field 'surplus'", TextView.class);
    target.tv_toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tv_toolbar_title_text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.ticket = Utils.findRequiredViewAsType(source, R.id.ticket, "field 'ticket'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'circleImageView'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
    view7f090202 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share one handler, so the activity must tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange, "method 'onClick'");
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawals, "method 'onClick'");
    view7f09050b = view;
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
    TicketRechargeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surplus = null;
    target.tv_toolbar_title_text = null;
    target.recyclerView = null;
    target.ticket = null;
    target.circleImageView = null;
    target.nickname = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer hold it.
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f09050b.setOnClickListener(null);
    view7f09050b = null;
  }
}
