/*
 * Connects RedPacketActivity's annotated fields to the views of its layout and sends clicks on
 * four views to its click method. The constructor looks each view up by id under the given root,
 * then assigns it, wires it, or both. unbind reverses every step, so it must follow the
 * constructor and may run only once.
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

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener.
   */
  private View view2131297516;

  private View view2131297511;

  private View view2131296770;

  private View view2131297510;

  /**
   * Uses the activity window's decor view as the root, so the layout must already be set.
   */
  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    this.target = target;

    View view;
    // The photo view is both a bound field and a click source, so one lookup serves both.
    // findRequiredView fails when no view with that id lies under the root.
    view = Utils.findRequiredView(source, R.id.user_info_photo, "field 'photo' and method 'click'");
    target.photo = Utils.castView(view, R.id.user_info_photo, "field 'photo'", CircleImageView.class);
    view2131297516 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tvTitle'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.user_info_nickname, "field 'tvNickName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.user_info_level, "field 'tvLevel'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.user_info_id, "field 'tvId'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.user_info_tag, "field 'tvTag'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_red_packet, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_red_packet, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back, sign-in and message views have no fields; they are looked up only to receive
    // clicks.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'click'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_go_sign_in, "method 'click'");
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_go_msg, "method 'click'");
    view2131297510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw. The fields are nulled and the listeners
   * removed, so the views no longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.tvTitle = null;
    target.tvNickName = null;
    target.tvLevel = null;
    target.tvId = null;
    target.tvTag = null;
    target.rv = null;
    target.refreshLayout = null;

    view2131297516.setOnClickListener(null);
    view2131297516 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
  }
}
