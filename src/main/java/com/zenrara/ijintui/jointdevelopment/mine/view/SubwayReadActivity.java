package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.os.Bundle;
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

/**
 * Shows a fixed reading page in an X5WebView and copies the page's reported title into the
 * toolbar. Both the toolbar back icon and the hardware back key step back through the web history
 * first, and close the screen only when no history remains.
 */
public class SubwayReadActivity extends BBaseActivity {

    @BindView(R.id.weview)
    X5WebView webView;
    @BindView(R.id.tv_toolbar_title_text)
    TextView tvTitle;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A placeholder title that onReceivedTitle replaces once the page reports one.
        tvTitle.setText("地铁阅读");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles, and titles containing ".com" (for example a bare host name), blank
                // the toolbar instead of showing it. tvTitle is null once the binding has been
                // cleared, so the checks stop a late callback from throwing.
                if (Utils.isEmpty(title) || title.contains(".com")) {
                    if (tvTitle != null) tvTitle.setText("");
                } else {
                    if (tvTitle != null) tvTitle.setText(title);
                }
                super.onReceivedTitle(view, title);
            }
        });
        webView.loadUrl("http://mp.xiaomingditie.com/");
    }

    @OnClick({R.id.iv_toolbar_go_back})
    public void onClick(View v){
        if (v.getId()==R.id.iv_toolbar_go_back){
            // Goes back one page while history exists. Only after that does the icon finish the
            // activity.
            if (webView.canGoBack()){
                webView.goBack();
            }else {
                finish();
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is consumed only when there is history to go back to. Otherwise default
        // handling runs, which closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {  //表示按返回键时的操作
            webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
