/*
 * Shows one notice named by the "id" intent extra: its title in a text view and its content as
 * HTML in a WebView. initView asks the presenter for the notice, and success fills both views from
 * the reply.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.home.contract.IPushMessageContract;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.NoticeByIdIResponse;
import com.zenrara.ijintui.jointdevelopment.home.presenter.PushMessagePresenter;
import com.zenrara.ijintui.jointdevelopment.mine.htmlformat.HtmlFormat;

public class PushMessageActivity extends BaseMvpActivity<IPushMessageContract.IPushMessageView, IPushMessageContract.IPushMessagePresenter>
        implements IPushMessageContract.IPushMessageView {

    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;
    @BindView(R.id.weview)
    WebView webView;
    @BindView(R.id.tv_push_title)
    TextView tvPushTitle;
    private String id;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_push_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar title stays blank; the notice's own title goes in tvPushTitle.
        tv_toolbar_title_text.setText("");
        id = getIntent().getStringExtra("id");
        // With a missing or empty id no request is made, and the page stays blank.
        if (TextUtils.isEmpty(id))
            return;
        presenter.getNoticeById(id);

    }

    @OnClick({R.id.iv_toolbar_go_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;
        }
    }

    @Override
    public IPushMessageContract.IPushMessagePresenter createPresenter() {
        return new PushMessagePresenter();
    }

    @Override
    public IPushMessageContract.IPushMessageView createView() {
        return this;
    }

    @Override
    public void success(NoticeByIdIResponse response) {
        tvPushTitle.setText(response.getTitle());
        // The content passes through HtmlFormat.getNewContent before loading. It is loaded as
        // UTF-8 text/html with no base URL, so relative links in it have nothing to resolve
        // against.
        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(response.getContent()), "text/html", "utf-8", null);
    }
}
