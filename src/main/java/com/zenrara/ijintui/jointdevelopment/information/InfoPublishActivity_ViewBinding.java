/*
 * Links the views of InfoPublishActivity's layout to its fields. It also routes taps on the
 * category row, the publish button and the back icon to the activity's click method. The
 * one-argument constructor binds against the window's decor view, and the two-argument constructor
 * does the lookups. unbind clears the eight view fields, removes the three click listeners and may
 * run only once.
 */
package com.zenrara.ijintui.jointdevelopment.information;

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

public class InfoPublishActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the fields can be cleared. It is null after unbind.
     */
    private InfoPublishActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View chooseCategoryView;
    private View publishView;
    private View backView;

    @UiThread
    public InfoPublishActivity_ViewBinding(InfoPublishActivity target) {
        // Searches the activity's whole window, so each id must exist somewhere in its content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoPublishActivity_ViewBinding(final InfoPublishActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted description when the id is missing or the view has a
        // different type.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_publish_info_title, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_publish_info_content, "field 'etContent'", EditText.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_publish_info, "field 'rv'", RecyclerView.class);
        target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_info_content_count, "field 'tvContentCount'", TextView.class);
        target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_publish_info_url, "field 'etUrl'", EditText.class);
        target.tvCateText = Utils.findRequiredViewAsType(source, R.id.tv_publish_info_cate_text, "field 'tvCateText'", TextView.class);
        target.llCateLayout = Utils.findRequiredViewAsType(source, R.id.ll_publish_cate_layout_info, "field 'llCateLayout'", LinearLayout.class);
        target.llUrlItem = Utils.findRequiredViewAsType(source, R.id.ll_publish_info_url_item, "field 'llUrlItem'", LinearLayout.class);
        // These three views are only found, not stored on the activity, because the activity
        // reaches them only through click.
        view = Utils.findRequiredView(source, R.id.ll_publish_info_choose_category, "method 'click'");
        chooseCategoryView = view;
        // The debouncing listener drops rapid repeated taps, so pressing publish twice quickly
        // starts only one publish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_info_publish, "method 'click'");
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_publish_info_back, "method 'click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoPublishActivity target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.etContent = null;
        target.rv = null;
        target.tvContentCount = null;
        target.etUrl = null;
        target.tvCateText = null;
        target.llCateLayout = null;
        target.llUrlItem = null;

        // Detaching the listeners stops them from holding the activity after unbind.
        chooseCategoryView.setOnClickListener(null);
        chooseCategoryView = null;
        publishView.setOnClickListener(null);
        publishView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
