/*
 * Shows one activity's detail from the intent alone. initData reads the title and content extras,
 * falls back to 活动详情 when the title is missing or empty, and renders the content as HTML; nothing
 * is fetched from the network here.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

/**
 * One activity of the hot activities list: the "title" extra in the toolbar and the "content"
 * extra (the activity's rich text) in a web view.
 */
public class ActivityDetailActivity extends BBaseActivity {
    private TextView tvTitle;
    private WebView webView;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_activity_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_toolbar_title_text);
        webView = findViewById(R.id.wv_activity_detail);
        findViewById(R.id.iv_toolbar_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String title = getIntent().getStringExtra("title");
        tvTitle.setText(Utils.isEmpty(title) ? "活动详情" : title);
        String content = getIntent().getStringExtra("content");
        // loadDataWithBaseURL takes the HTML as it is, unlike loadData, which needs characters
        // such as % and # encoded; an empty or missing content gives a blank page.
        webView.loadDataWithBaseURL(null, Utils.isEmpty(content) ? "" : content, "text/html", "utf-8", null);
    }
}
