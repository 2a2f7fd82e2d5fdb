/*
 * Shows a fixed 关于我们 screen: initData sets the toolbar title, makes the back arrow close the
 * activity and writes the installed version name into the layout; no other state is kept.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;

/**
 * 关于我们: the app's icon, name and installed version.
 */
public class AboutUsActivity extends BBaseActivity {

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        TextView tvTitle = findViewById(R.id.tv_toolbar_title_text);
        tvTitle.setText("关于我们");
        findViewById(R.id.iv_toolbar_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvVersion = findViewById(R.id.tv_about_us_version);
        // AppUtils reads the version name of the running app, so a version name of 2.1.0 shows as
        // 版本 2.1.0.
        tvVersion.setText(String.format("版本 %s", AppUtils.getAppVersionName()));
    }
}
