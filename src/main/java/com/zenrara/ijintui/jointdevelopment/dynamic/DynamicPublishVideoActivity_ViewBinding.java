/*
 * Connects DynamicPublishVideoActivity's annotated fields and its clickEvent handler to views
 * found under a root view, and undoes that in unbind. Each field is looked up by id and type, and
 * a missing or mistyped view makes the lookup throw. Four clickable views forward to clickEvent
 * through DebouncingOnClickListener, which drops rapid repeat clicks. Those four views are kept in
 * fields so unbind can detach their listeners, and unbind may run only once.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class DynamicPublishVideoActivity_ViewBinding implements Unbinder {
  private DynamicPublishVideoActivity target;

  /**
   * Clicked views are held only so that unbind can remove their listeners.
   */
  private View view2131296760;

  private View view2131297451;

  private View view2131296862;

  private View view2131297035;

  @UiThread
  public DynamicPublishVideoActivity_ViewBinding(DynamicPublishVideoActivity target) {
    // Without an explicit root view, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicPublishVideoActivity_ViewBinding(final DynamicPublishVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // The string names the field, so a failed lookup reports which field could not be bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_publish_video, "field 'recyclerView'", RecyclerView.class);
    target.tvStationText = Utils.findRequiredViewAsType(source, R.id.tv_publish_video_station_text, "field 'tvStationText'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_publish_video_cost, "field 'tvCost'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_publish_video_content, "field 'etContent'", EditText.class);
    target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_video_content_count, "field 'tvInputCount'", TextView.class);
    target.llUrlItem = Utils.findRequiredViewAsType(source, R.id.ll_publish_video_url_item, "field 'llUrlItem'", LinearLayout.class);
    target.llCostItem = Utils.findRequiredViewAsType(source, R.id.ll_publish_video_cost_item, "field 'llCostItem'", LinearLayout.class);
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_publish_video_url, "field 'etUrl'", EditText.class);
    target.llCateItem = Utils.findRequiredViewAsType(source, R.id.ll_publish_video_cate_item, "field 'llCateItem'", LinearLayout.class);
    target.tvCateText = Utils.findRequiredViewAsType(source, R.id.tv_publish_video_cate_text, "field 'tvCateText'", TextView.class);
    target.llCateLayout = Utils.findRequiredViewAsType(source, R.id.ll_publish_cate_layout_video, "field 'llCateLayout'", LinearLayout.class);
    target.llCostDescLayout = Utils.findRequiredViewAsType(source, R.id.ll_publish_cost_desc_layout_video, "field 'llCostDescLayout'", LinearLayout.class);
    target.etTopDay = Utils.findRequiredViewAsType(source, R.id.et_publish_img_text_top, "field 'etTopDay'", EditText.class);
    target.llTopItem = Utils.findRequiredViewAsType(source, R.id.ll_publish_img_text_top_item, "field 'llTopItem'", LinearLayout.class);
    target.tvTopCost = Utils.findRequiredViewAsType(source, R.id.tv_publish_top_cost, "field 'tvTopCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_publish_video_back, "method 'clickEvent'");
    view2131296760 = view;
    // Each of the four click views forwards the clicked view itself, so clickEvent can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_video_publish, "method 'clickEvent'");
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_video_choose_category, "method 'clickEvent'");
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_agreement, "method 'clickEvent'");
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicPublishVideoActivity target = this.target;
    // A second unbind throws, because the target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any later use of a field
    // throws NullPointerException rather than touching a detached view.
    target.recyclerView = null;
    target.tvStationText = null;
    target.tvCost = null;
    target.etContent = null;
    target.tvInputCount = null;
    target.llUrlItem = null;
    target.llCostItem = null;
    target.etUrl = null;
    target.llCateItem = null;
    target.tvCateText = null;
    target.llCateLayout = null;
    target.llCostDescLayout = null;
    target.etTopDay = null;
    target.llTopItem = null;
    target.tvTopCost = null;

    // Removing listeners breaks the link from each view back to the activity's handler.
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
  }
}
