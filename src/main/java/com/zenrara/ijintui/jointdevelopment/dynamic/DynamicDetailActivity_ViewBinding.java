/*
 * Butter Knife binding for DynamicDetailActivity. The constructor looks up each required view by
 * id, stores it in the activity's fields and routes ten clickable views to the activity's single
 * click(View) method. Those ten views are also kept in their own fields. unbind() later uses them
 * to detach the listeners and null the activity's fields. The object is good for one bind and one
 * unbind, in that order.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * The only link between this object and the activity is the target field. unbind() nulls it, so
 * any use after that fails the guard.
 */
public class DynamicDetailActivity_ViewBinding implements Unbinder {
  private DynamicDetailActivity target;

  /**
   * Each view2131... field holds a clickable view only so unbind() can remove its listener. They
   * are assigned in the constructor and cleared in unbind().
   */
  private View view2131297333;

  private View view2131297323;

  private View view2131297322;

  private View view2131296770;

  private View view2131297327;

  private View view2131297319;

  private View view2131297330;

  private View view2131297328;

  private View view2131297329;

  private View view2131296802;

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be inflated. A
    // required id that is missing makes the lookup throw instead of leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'title'", TextView.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_detail_voice_layout, "field 'voiceLayout'", LinearLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player_dynamic_detail, "field 'videoPlayer'", JzvdStd.class);
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_dynamic_detail_photo, "field 'civPhoto'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail_time, "field 'tvTime'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail_read_count, "field 'tvReadCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail_replay_count, "field 'tvCommentCount'", TextView.class);
    // The view is both a field and a click source. It is fetched once, then cast to TextView, and
    // kept again below for listener removal. The quoted description only appears in the exception
    // message when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.tv_dynamic_detail_zan_count, "field 'tvLikeCount' and method 'click'");
    target.tvLikeCount = Utils.castView(view, R.id.tv_dynamic_detail_zan_count, "field 'tvLikeCount'", TextView.class);
    view2131297333 = view;
    // All ten listeners call the same target.click(p0) with the tapped view. The activity must
    // therefore branch on the view's id. The debouncing listener ignores a second tap that lands
    // before it re-enables itself on the main thread, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail_content, "field 'tvContent'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_dynamic_detail, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_detail_comment, "field 'rv'", RecyclerView.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_dynamic_detail_ad, "field 'bannerAd'", Banner.class);
    target.voiceIcon = Utils.findRequiredViewAsType(source, R.id.iv_audio_icon_dynamic_detail, "field 'voiceIcon'", ImageView.class);
    target.tvCommentListCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail_comment_count, "field 'tvCommentListCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dynamic_detail_focus, "field 'tvFocusText' and method 'click'");
    target.tvFocusText = Utils.castView(view, R.id.tv_dynamic_detail_focus, "field 'tvFocusText'", TextView.class);
    view2131297323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic_detail_do_focus, "field 'tvDoFocus' and method 'click'");
    target.tvDoFocus = Utils.castView(view, R.id.tv_dynamic_detail_do_focus, "field 'tvDoFocus'", TextView.class);
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etPostDynamicComment = Utils.findRequiredViewAsType(source, R.id.et_post_dynamic_comment, "field 'etPostDynamicComment'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_detail_photo, "field 'rvPhoto'", RecyclerView.class);
    target.llVideoPlayerContainer = Utils.findRequiredViewAsType(source, R.id.video_player_dynamic_detail_container, "field 'llVideoPlayerContainer'", LinearLayout.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time_dynamic_detail, "field 'tvVoiceTime'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail_user_level, "field 'tvLevel'", TextView.class);
    // The back button, report, comment, three share buttons and audio item have no activity field.
    // Each is kept only in its view2131... field, so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'click'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic_detail_report, "method 'click'");
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic_detail_comment, "method 'click'");
    view2131297319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic_detail_share_wx, "method 'click'");
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic_detail_share_friend, "method 'click'");
    view2131297328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic_detail_share_wb, "method 'click'");
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The last binding in the constructor. After this point every field listed in unbind() is
    // non-null.
    view = Utils.findRequiredView(source, R.id.ll_audio_dynamic_detail_item, "method 'click'");
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind() must call this version so the fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // A second call to unbind() throws here instead of failing on an already-nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as cleared before any field is touched.
    this.target = null;

    // After this block, activity code that reads these fields gets null, so views must not be used
    // after unbind().
    target.title = null;
    target.voiceLayout = null;
    target.videoPlayer = null;
    target.civPhoto = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvReadCount = null;
    target.tvCommentCount = null;
    target.tvLikeCount = null;
    target.tvContent = null;
    target.refreshLayout = null;
    target.rv = null;
    target.bannerAd = null;
    target.voiceIcon = null;
    target.tvCommentListCount = null;
    target.tvFocusText = null;
    target.tvDoFocus = null;
    target.etPostDynamicComment = null;
    target.rvPhoto = null;
    target.llVideoPlayerContainer = null;
    target.tvVoiceTime = null;
    target.tvLevel = null;

    // The listeners are anonymous classes that hold the activity. Detaching them before dropping
    // the references means the views no longer keep the activity reachable.
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
  }
}
