package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import base.project.baseproject.activity.BaseActivity;

import com.zenrara.ijintui.R;
import com.orhanobut.logger.Logger;

/**
 * Shows a subway map page in a platform WebView for a city code taken from the launching intent,
 * with views found by id instead of by binding. onCreate sets the layout, finds the views, reads
 * the code, and only then configures and loads the page. The lifecycle methods pause and resume
 * the web view with the screen, and onDestroy tears it down and nulls the field.
 */
public class SubwayStationActivity extends BaseActivity implements View.OnClickListener {

    private WebView pi_web;
    private ImageView back;
    private TextView title;

    /**
     * Fallback code, also passed to getIntExtra when the extra is absent.
     */
    private int cityCode = 500000;
    public static final String KEY_CITY_CODE = "cityCode";
    /**
     * The city code is appended to this prefix, for example 500000 gives URL_ST + "500000".
     */
    public static final String URL_ST = "https://m.amap.com/subway/#city=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subway_station);
        initView();
        loadIntentData();
    }

    private void loadIntentData() {
        // When isEmpty reports the intent as empty, an error is shown and no page is loaded.
        if (isEmpty(getIntent())) {
            error("空的城市code");
            return;
        }

        cityCode = getIntent().getIntExtra(KEY_CITY_CODE, 500000);
        loadWeb();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.iv_toolbar_go_back);
        title = (TextView) findViewById(R.id.tv_toolbar_title_text);
        pi_web = (WebView) findViewById(R.id.pi_web);

        back.setOnClickListener(this);
        title.setText("地铁查询");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWeb() {
        pi_web.getSettings().setDomStorageEnabled(true);
        pi_web.getSettings().setJavaScriptEnabled(true);
        pi_web.getSettings().setAllowContentAccess(true);

        // setAllowFileAccessFromFileURLs exists only from API 16, so the guard keeps older devices
        // from calling a missing method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            pi_web.getSettings().setAllowFileAccessFromFileURLs(true);
        }

        pi_web.getSettings().setAppCacheEnabled(true);
        // Wide viewport plus overview mode zooms the page out to fit the screen width.
        pi_web.getSettings().setLoadWithOverviewMode(true);
        pi_web.getSettings().setUseWideViewPort(true);
        pi_web.getSettings().setPluginState(WebSettings.PluginState.ON);

        pi_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onDestroy nulls pi_web, so a callback arriving afterwards returns here instead
                // of throwing.
                if (pi_web == null) return;
                // Turns automatic image loading back on if it was switched off.
                if (!pi_web.getSettings().getLoadsImagesAutomatically()) {
                    pi_web.getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Load failures are only logged, and the screen shows nothing extra.
                Logger.d("web加载失败 " + "req: " + request + "error: " + error);
            }
        });

        pi_web.loadUrl(URL_ST + cityCode);
    }

    @Override
    protected void onDestroy() {
        if (pi_web != null) {
            // Blanks the content and clears history, then detaches the view from its parent before
            // destroy. Nulling the field is what the onPageFinished check relies on.
            pi_web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            pi_web.clearHistory();

            ((ViewGroup) pi_web.getParent()).removeView(pi_web);
            pi_web.destroy();
            pi_web = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // pauseTimers pauses JavaScript timers for every WebView in the process, and onResume
        // resumes them.
        pi_web.onPause();
        pi_web.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        pi_web.onResume();
        pi_web.resumeTimers();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_toolbar_go_back) {
            // close() comes from BaseActivity.
            close();
        }
    }
}
