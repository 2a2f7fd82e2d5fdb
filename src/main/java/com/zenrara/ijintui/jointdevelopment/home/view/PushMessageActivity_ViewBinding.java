/*
 * Binds a PushMessageActivity to its layout. The constructor looks up a web view, two text views
 * and the back icon in a source view and stores them in the activity's fields. Clicks on the back
 * icon go through a debouncing listener to the activity's onClick. unbind undoes all of this
 * exactly once.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrara.ijintui.R;

public class PushMessageActivity_ViewBinding implements Unbinder {

    private PushMessageActivity target;
    private View view2131296770;

    @UiThread
    public PushMessageActivity_ViewBinding(PushMessageActivity target) {
        // With only the activity given, lookups start from its window's decor view, so the content
        // view must already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushMessageActivity_ViewBinding(final PushMessageActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.weview, "field 'webView'", WebView.class);
        target.tv_toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_text, "field 'tv_toolbar_title_text'", TextView.class);
        target.tvPushTitle = Utils.findRequiredViewAsType(source, R.id.tv_push_title, "field 'tvPushTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_go_back, "method 'onClick'");
        // The view is kept here so unbind can detach the listener from the same view it was
        // attached to.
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
        PushMessageActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing, because target is nulled
        // on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.webView = null;
        target.tv_toolbar_title_text = null;
        target.tvPushTitle = null;

        view2131296770.setOnClickListener(null);
        view2131296770 = null;
    }
}
