/*
 * Connects the activity's view fields and its click handler to views found under a root view, and
 * undoes this in unbind. The constructor looks up each required view by id, casting it to the
 * field's type. It then puts debouncing click listeners on four views, and all four forward to
 * clickEvent. Those four views are kept in fields so unbind can remove their listeners. unbind
 * also nulls the activity's view fields, and calling it a second time throws.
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

public class DynamicPublishImgTextActivity_ViewBinding implements Unbinder {
    private DynamicPublishImgTextActivity target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View view2131296758;
    private View view2131297441;
    private View view2131296853;
    private View view2131297429;

    @UiThread
    public DynamicPublishImgTextActivity_ViewBinding(DynamicPublishImgTextActivity target) {
        // Searches the whole window, so the activity's layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicPublishImgTextActivity_ViewBinding(final DynamicPublishImgTextActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup requires the view to exist; the quoted text names the field or method in the
        // error raised when it is absent.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_publish_img_text, "field 'recyclerView'", RecyclerView.class);
        target.tvStationText = Utils.findRequiredViewAsType(source, R.id.tv_publish_img_text_station_text, "field 'tvStationText'", TextView.class);
        target.tvCateText = Utils.findRequiredViewAsType(source, R.id.tv_publish_img_text_cate_text, "field 'tvCateText'", TextView.class);
        target.llCateItem = Utils.findRequiredViewAsType(source, R.id.ll_publish_img_text_cate_item, "field 'llCateItem'", LinearLayout.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_publish_img_text_cost, "field 'tvCost'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_publish_img_text_content, "field 'etContent'", EditText.class);
        target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_img_text_content_count, "field 'tvInputCount'", TextView.class);
        target.llUrlItem = Utils.findRequiredViewAsType(source, R.id.ll_publish_img_text_url_item, "field 'llUrlItem'", LinearLayout.class);
        target.llCostItem = Utils.findRequiredViewAsType(source, R.id.ll_publish_img_text_cost_item, "field 'llCostItem'", LinearLayout.class);
        target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_publish_img_text_url, "field 'etUrl'", EditText.class);
        target.llCateLayout = Utils.findRequiredViewAsType(source, R.id.ll_publish_cate_layout, "field 'llCateLayout'", LinearLayout.class);
        target.llCostDescLayout = Utils.findRequiredViewAsType(source, R.id.ll_publish_cost_desc_layout, "field 'llCostDescLayout'", LinearLayout.class);
        target.etTopDay = Utils.findRequiredViewAsType(source, R.id.et_publish_img_text_top, "field 'etTopDay'", EditText.class);
        target.llTopItem = Utils.findRequiredViewAsType(source, R.id.ll_publish_img_text_top_item, "field 'llTopItem'", LinearLayout.class);
        target.tvTopCost = Utils.findRequiredViewAsType(source, R.id.tv_publish_top_cost, "field 'tvTopCost'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_publish_img_text_back, "method 'clickEvent'");
        view2131296758 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap on a button runs clickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickEvent(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_img_text_publish, "method 'clickEvent'");
        view2131297441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickEvent(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_publish_img_text_choose_category, "method 'clickEvent'");
        view2131296853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickEvent(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_agreement, "method 'clickEvent'");
        view2131297429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickEvent(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicPublishImgTextActivity target = this.target;
        // A null target means unbind has already run, and the second call fails with an exception
        // instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the field cleanup, so any later call reaches the
        // check above.
        this.target = null;

        // Nulling the view fields stops the activity from holding its views after unbinding.
        target.recyclerView = null;
        target.tvStationText = null;
        target.tvCateText = null;
        target.llCateItem = null;
        target.tvCost = null;
        target.etContent = null;
        target.tvInputCount = null;
        target.llUrlItem = null;
        target.llCostItem = null;
        target.etUrl = null;
        target.llCateLayout = null;
        target.llCostDescLayout = null;
        target.etTopDay = null;
        target.llTopItem = null;
        target.tvTopCost = null;

        // Removing the listeners drops the views' references to the target before the stored views
        // are released.
        view2131296758.setOnClickListener(null);
        view2131296758 = null;
        view2131297441.setOnClickListener(null);
        view2131297441 = null;
        view2131296853.setOnClickListener(null);
        view2131296853 = null;
        view2131297429.setOnClickListener(null);
        view2131297429 = null;
    }
}
