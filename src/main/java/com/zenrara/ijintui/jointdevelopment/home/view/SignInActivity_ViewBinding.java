/*
 * Binds a SignInActivity to its layout. The constructor looks up the recycler, the refresh layout
 * and the title text in a source view and stores them in the activity's fields, and it routes
 * debounced clicks on the back icon to the activity's onClick. unbind clears those fields and the
 * listener, and it may be called only once.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SignInActivity_ViewBinding implements Unbinder {
    private SignInActivity target;

    private View view2131296770;

    @UiThread
    public SignInActivity_ViewBinding(SignInActivity target) {
        // With only the activity given, views are searched from its window's decor view, so
        // setContentView must already have run or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.tv_toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tv_toolbar_title_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
        // The view is kept so unbind can remove the click listener from it later.
        view2131296770 = view;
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
        SignInActivity target = this.target;
        // Because target is nulled on the first call, a repeated unbind throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.recyclerView = null;
        target.refreshLayout = null;
        target.tv_toolbar_title_text = null;

        view2131296770.setOnClickListener(null);
        view2131296770 = null;
    }
}
