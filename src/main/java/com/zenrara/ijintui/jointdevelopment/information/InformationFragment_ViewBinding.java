/*
 * Binds an InformationFragment's view fields to the views found under a root view, and sends
 * clicks on eight of those views to the fragment's click method. The constructor looks up every id
 * under source and assigns the matching field. Each view that also takes clicks is kept in one of
 * the view fields, so that unbind can detach its listener later. unbind reverses all of it and may
 * run only once per binding, because a second call throws IllegalStateException.
 */
package com.zenrara.ijintui.jointdevelopment.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class InformationFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; a null value is how unbind tells that the bindings
     * were already cleared.
     */
    private InformationFragment target;

    /**
     * These eight fields keep the clickable views only so that unbind can remove their listeners;
     * no other code reads them.
     */
    private View view2131297344;
    private View view2131297353;
    private View view2131296371;
    private View view2131297350;
    private View view2131297346;
    private View view2131296736;
    private View view2131296737;
    private View view2131296738;

    @UiThread
    public InformationFragment_ViewBinding(final InformationFragment target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_go_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tvTitle'", TextView.class);
        target.tvInfoViews = Utils.findRequiredViewAsType(source, R.id.tv_info_views, "field 'tvInfoViews'", TextView.class);
        // Views that are both a field and a click source are found once and then cast, so the same
        // View instance gets the field and the listener; the quoted text names both uses for the
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_info_comment_count, "field 'tvCommentCount' and method 'click'");
        target.tvCommentCount = Utils.castView(view, R.id.tv_info_comment_count, "field 'tvCommentCount'", TextView.class);
        view2131297344 = view;
        // DebouncingOnClickListener filters repeated clicks before calling doClick, so a quick
        // double tap does not reach click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same click method, so click has to tell the views
                // apart from v.
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_info_zan_count, "field 'tvZanCount' and method 'click'");
        target.tvZanCount = Utils.castView(view, R.id.tv_info_zan_count, "field 'tvZanCount'", TextView.class);
        view2131297353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvInfoTile = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTile'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_info_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.civ_info_user_photo, "field 'civUserPhoto' and method 'click'");
        target.civUserPhoto = Utils.castView(view, R.id.civ_info_user_photo, "field 'civUserPhoto'", CircleImageView.class);
        view2131296371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_info_user_name, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_info_user_level, "field 'tvUserLevel' and method 'click'");
        target.tvUserLevel = Utils.castView(view, R.id.tv_info_user_level, "field 'tvUserLevel'", TextView.class);
        view2131297350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_info_time, "field 'tvInfoTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_info_dingYue, "field 'tvFocus' and method 'click'");
        target.tvFocus = Utils.castView(view, R.id.tv_info_dingYue, "field 'tvFocus'", TextView.class);
        view2131297346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_information_photo, "field 'rvPhoto'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_info_photo, "field 'banner'", Banner.class);
        target.photoCount = Utils.findRequiredViewAsType(source, R.id.tv_info_photo_count, "field 'photoCount'", TextView.class);
        target.llDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_info_data_layout, "field 'llDataLayout'", LinearLayout.class);
        // The three bottom image views are bound only for clicks and get no fragment field, so
        // their description names just the method.
        view = Utils.findRequiredView(source, R.id.iv_info_bottomCenter, "method 'click'");
        view2131296736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_info_bottomLeft, "method 'click'");
        view2131296737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_info_bottomRight, "method 'click'");
        view2131296738 = view;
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
        // The target is read into a local and the field cleared first, so a second unbind call
        // finds null and throws.
        InformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every fragment field this binding set, so the fragment keeps no references to the
        // released views.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvInfoViews = null;
        target.tvCommentCount = null;
        target.tvZanCount = null;
        target.tvInfoTile = null;
        target.tvContent = null;
        target.civUserPhoto = null;
        target.tvUserName = null;
        target.tvUserLevel = null;
        target.tvInfoTime = null;
        target.tvFocus = null;
        target.rvPhoto = null;
        target.banner = null;
        target.photoCount = null;
        target.llDataLayout = null;

        // Each anonymous listener captures the fragment, so removing it stops the views from
        // keeping the fragment reachable; each view field is then cleared as well.
        view2131297344.setOnClickListener(null);
        view2131297344 = null;
        view2131297353.setOnClickListener(null);
        view2131297353 = null;
        view2131296371.setOnClickListener(null);
        view2131296371 = null;
        view2131297350.setOnClickListener(null);
        view2131297350 = null;
        view2131297346.setOnClickListener(null);
        view2131297346 = null;
        view2131296736.setOnClickListener(null);
        view2131296736 = null;
        view2131296737.setOnClickListener(null);
        view2131296737 = null;
        view2131296738.setOnClickListener(null);
        view2131296738 = null;
    }
}
