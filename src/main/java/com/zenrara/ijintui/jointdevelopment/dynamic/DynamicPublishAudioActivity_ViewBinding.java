/*
 * Binds the views of the audio publishing layout to fields of DynamicPublishAudioActivity and
 * sends clicks on five views to its clickEvent method, using ButterKnife helpers. The constructor
 * looks up every view by id under a root view, fills the fields and attaches debouncing listeners.
 * unbind reverses this: it nulls the activity's fields, removes the listeners and drops the held
 * views. The binding keeps the target and the five clickable views between these two calls, and
 * unbind can succeed only once.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.utils.record.RecordButton;

public class DynamicPublishAudioActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private DynamicPublishAudioActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners, so plain View is
   * enough.
   */
  private View listenView;

  private View backView;

  private View publishView;

  private View agreementView;

  private View chooseCategoryView;

  @UiThread
  public DynamicPublishAudioActivity_ViewBinding(DynamicPublishAudioActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicPublishAudioActivity_ViewBinding(final DynamicPublishAudioActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // text names the field in that error.
    target.tvCateText = Utils.findRequiredViewAsType(source, R.id.tv_publish_audio_cate_text, "field 'tvCateText'", TextView.class);
    target.tvStationText = Utils.findRequiredViewAsType(source, R.id.tv_publish_audio_station_text, "field 'tvStationText'", TextView.class);
    target.llCateItem = Utils.findRequiredViewAsType(source, R.id.ll_publish_audio_cate_item, "field 'llCateItem'", LinearLayout.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_publish_audio_cost, "field 'tvCost'", TextView.class);
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.btn_publish_audio_record, "field 'recordButton'", RecordButton.class);
    target.tvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_audio_time, "field 'tvAudioTime'", TextView.class);
    // tvListen is both a field and a click target, so the view is fetched once untyped, then cast,
    // and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_publish_audio_listen, "field 'tvListen' and method 'clickEvent'");
    target.tvListen = Utils.castView(view, R.id.tv_publish_audio_listen, "field 'tvListen'", TextView.class);
    listenView = view;
    // A debouncing listener ignores a click that arrives before the previous one has been handled,
    // so a quick double tap reaches clickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call this same handler, and the clicked view passed in is the only
        // way to tell them apart.
        target.clickEvent(clickedView);
      }
    });
    target.llAudioItem = Utils.findRequiredViewAsType(source, R.id.ll_publish_audio_item, "field 'llAudioItem'", LinearLayout.class);
    target.ivVoiceIcon = Utils.findRequiredViewAsType(source, R.id.iv_publish_audio_icon, "field 'ivVoiceIcon'", ImageView.class);
    target.llUrlItem = Utils.findRequiredViewAsType(source, R.id.ll_publish_audio_url_item, "field 'llUrlItem'", LinearLayout.class);
    target.llCostItem = Utils.findRequiredViewAsType(source, R.id.ll_publish_audio_cost_item, "field 'llCostItem'", LinearLayout.class);
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_publish_audio_url, "field 'etUrl'", EditText.class);
    target.llCateLayout = Utils.findRequiredViewAsType(source, R.id.ll_publish_cate_layout_audio, "field 'llCateLayout'", LinearLayout.class);
    target.llCostDescLayout = Utils.findRequiredViewAsType(source, R.id.ll_publish_cost_desc_layout_audio, "field 'llCostDescLayout'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_publish_img_text_content, "field 'etContent'", EditText.class);
    target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_img_text_content_count, "field 'tvInputCount'", TextView.class);
    target.etTopDay = Utils.findRequiredViewAsType(source, R.id.et_publish_img_text_top, "field 'etTopDay'", EditText.class);
    target.llTopItem = Utils.findRequiredViewAsType(source, R.id.ll_publish_img_text_top_item, "field 'llTopItem'", LinearLayout.class);
    target.tvTopCost = Utils.findRequiredViewAsType(source, R.id.tv_publish_top_cost, "field 'tvTopCost'", TextView.class);
    // The back button has no activity field; only its listener is bound, so backView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_publish_audio_back, "method 'clickEvent'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_audio_publish, "method 'clickEvent'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_agreement, "method 'clickEvent'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_audio_choose_category, "method 'clickEvent'");
    chooseCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicPublishAudioActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the guard above rejects any later call even if
    // this one fails partway.
    this.target = null;

    // After this the activity no longer holds its views, so any activity code that reads these
    // fields later gets null.
    target.tvCateText = null;
    target.tvStationText = null;
    target.llCateItem = null;
    target.tvCost = null;
    target.recordButton = null;
    target.tvAudioTime = null;
    target.tvListen = null;
    target.llAudioItem = null;
    target.ivVoiceIcon = null;
    target.llUrlItem = null;
    target.llCostItem = null;
    target.etUrl = null;
    target.llCateLayout = null;
    target.llCostDescLayout = null;
    target.etContent = null;
    target.tvInputCount = null;
    target.etTopDay = null;
    target.llTopItem = null;
    target.tvTopCost = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    listenView.setOnClickListener(null);
    listenView = null;
    backView.setOnClickListener(null);
    backView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    chooseCategoryView.setOnClickListener(null);
    chooseCategoryView = null;
  }
}
