/*
 * Configures a WebView from the imported X5 SDK as it is inflated: it turns on JavaScript and DOM
 * storage and installs a client that routes each link by its scheme.
 */
package com.zenrara.ijintui.jointdevelopment.widght;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 腾讯X5内核的WebView: JavaScript and DOM storage on, and web links opened inside the view rather
 * than in a browser.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    private void initWebViewSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) links stay in this view; other schemes (tel:, apps) go to the system.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.loadUrl(url);
                    return true;
                }
                if (url != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // The view's context need not be an Activity, and starting an activity
                        // from any other context requires a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no app on the device handles this scheme
                    }
                    // Returning true even when no app handled the link keeps the WebView from
                    // trying to load an unknown scheme itself; only a null url falls through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
    }
}
