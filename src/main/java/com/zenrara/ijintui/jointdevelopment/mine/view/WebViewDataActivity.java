/*
 * Shows an HTML string passed in the launching intent inside a web view, with an optional title
 * and a header image that only appears when an image extra is given. The toolbar back button
 * closes the screen.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.widght.X5WebView;

public class WebViewDataActivity extends BBaseActivity {
    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;
    @BindView(R.id.weview)
    X5WebView webView;
    @BindView(R.id.image)
    ImageView image;
    private String contetn;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_webview_data;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // An empty or missing "title" extra passes null to setText, which leaves the title blank.
        tv_toolbar_title_text.setText(TextUtils.isEmpty(getIntent().getStringExtra("title"))?
                (null):getIntent().getStringExtra("title"));
        // The image view stays in its layout state unless an "image" extra is present; only then
        // is it made visible and Glide loads that string into it asynchronously.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("image"))){
            image.setVisibility(View.VISIBLE);
            Glide.with(this).load(getIntent().getStringExtra("image")).into(image);
        }
        contetn = getIntent().getStringExtra("data");
        // The "data" extra is the whole page body, declared as UTF-8 HTML; with a null base URL,
        // relative links in it have no base to resolve against.
        webView.loadDataWithBaseURL(null, contetn, "text/html", "utf-8", null);
    }

    @OnClick(R.id.iv_toolbar_go_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;
        }
    }
}
