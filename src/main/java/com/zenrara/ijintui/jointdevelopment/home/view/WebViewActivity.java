/*
 * Shows the page whose address arrives in the intent extra "url" inside an X5WebView and copies
 * the page title into the toolbar. Both the toolbar back icon and the hardware back key step back
 * through the web history before they leave the screen.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.zenrara.ijintui.jointdevelopment.widght.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity extends BBaseActivity {
    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;
    @BindView(R.id.weview)
    X5WebView webView;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The title starts blank and is filled only when the page reports a usable one.
        tv_toolbar_title_text.setText("");
        // With no address, no chrome client is set and nothing is loaded, so the screen stays
        // empty.
        if (TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            return;
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Titles containing ".com" are treated as bare addresses, so a page titled
                // example.com leaves the toolbar blank.
                if (!Utils.isEmpty(title) && !title.contains(".com")) {
                    if (!Utils.isEmpty(tv_toolbar_title_text)) {
                        tv_toolbar_title_text.setText(title);
                    }
                } else {
                    if (!Utils.isEmpty(tv_toolbar_title_text)) {
                        tv_toolbar_title_text.setText("");
                    }
                }
                super.onReceivedTitle(webView, title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_toolbar_go_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_toolbar_go_back) {
            // Each press pops one history entry; the activity closes only when there is no page
            // left to go back to.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            // Returning true consumes the key so the activity stays open; otherwise the default
            // back handling runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
