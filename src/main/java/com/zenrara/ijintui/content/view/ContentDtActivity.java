/*
 * Content detail screen that inflates its layout, opens DynamicReportActivity when jbButton is
 * clicked, and finishes when the toolbar back view is clicked. The back click reaches onClick
 * through ContentDtActivity_ViewBinding, while the report button listener is set by hand in
 * onCreate.
 */
package com.zenrara.ijintui.content.view;

import android.os.Bundle;
import android.view.View;

import base.project.baseproject.activity.BaseMvpActivity;

import butterknife.OnClick;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.content.contract.IContentDtlContract;
import com.zenrara.ijintui.content.presenter.ContentDtlPresenter;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicReportActivity;

public class ContentDtActivity extends BaseMvpActivity<IContentDtlContract.View, IContentDtlContract.Presenter>
        implements IContentDtlContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the jbButton lookup below, which otherwise returns null and fails on
        // setOnClickListener.
        setContentView(R.layout.activity_content_dt);
        // The report button is wired by hand and opens DynamicReportActivity.
        findViewById(R.id.jbButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goIntent(DynamicReportActivity.class);
            }
        });
    }

    @Override
    public IContentDtlContract.Presenter createPresenter() {
        return new ContentDtlPresenter();
    }

    /**
     * Click handler wired by ContentDtActivity_ViewBinding; the id check keeps any other view
     * passed in from closing the screen.
     */
    @OnClick(R.id.iv_toolbar_go_back)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_toolbar_go_back) {
            finish();
        }
    }

    @Override
    public IContentDtlContract.View createView() {
        return this;
    }
}
