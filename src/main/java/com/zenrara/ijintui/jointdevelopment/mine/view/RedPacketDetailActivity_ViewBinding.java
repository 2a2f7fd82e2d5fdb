/*
 * Connects RedPacketDetailActivity's title, image and grid fields to its layout and routes four
 * clickable views to its click method. Each click goes through a listener that drops repeated
 * clicks. unbind undoes this once; a second call throws because the target reference is cleared
 * first.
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

public class RedPacketDetailActivity_ViewBinding implements Unbinder {
  private RedPacketDetailActivity target;

  /**
   * The four clicked views are kept only so unbind can detach their listeners.
   */
  private View view2131296770;

  private View view2131297048;

  private View view2131297049;

  private View view2131297045;

  /**
   * Takes the window's decor view as the root, so the activity's layout must already be set.
   */
  @UiThread
  public RedPacketDetailActivity_ViewBinding(RedPacketDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketDetailActivity_ViewBinding(final RedPacketDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tvTitle'", TextView.class);
    target.ivPacketImg = Utils.findRequiredViewAsType(source, R.id.iv_packet_detail_img, "field 'ivPacketImg'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_red_packet_detail, "field 'rv'", RecyclerView.class);
    // These four views have no fields; they are looked up only to receive clicks, and a missing
    // one makes the lookup fail.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'click'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_packet_detail_withdraw_deposit, "method 'click'");
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_packet_detail_withdraw_share, "method 'click'");
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_packet_detail_get, "method 'click'");
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulling the fields and removing the listeners leaves no view holding a reference to the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RedPacketDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPacketImg = null;
    target.rv = null;

    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
  }
}
