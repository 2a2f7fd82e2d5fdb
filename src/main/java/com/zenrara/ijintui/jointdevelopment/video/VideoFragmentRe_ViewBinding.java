/*
 * Fills the fragment's four view fields by id from a layout and clears them again. The constructor
 * fails through findRequiredViewAsType if a view is missing or has the wrong type. unbind may run
 * only once, since it nulls target and a second call throws IllegalStateException.
 */
package com.zenrara.ijintui.jointdevelopment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoFragmentRe_ViewBinding implements Unbinder {
  private VideoFragmentRe target;

  @UiThread
  public VideoFragmentRe_ViewBinding(VideoFragmentRe target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_go_back, "field 'ivBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video_re, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_video_re, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragmentRe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the bindings as cleared before the fields are reset.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
