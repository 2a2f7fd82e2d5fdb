/*
 * Shows a web news feed in a WebView under a toolbar whose back icon steps back through the
 * WebView's history instead of leaving the screen. initView loads a fixed feed URL through
 * handleWebViewLayout. showSelectedCpuWebPage is a second route: CpuInfoManager resolves the URL
 * for channel 1032 and passes it to the same loader. The three view fields are filled by
 * BaiduAdFragment_ViewBinding.
 */
package com.zenrara.ijintui.jointdevelopment.information;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import base.project.baseproject.fragment.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobads.CpuInfoManager;
import com.zenrara.ijintui.R;

/**
 * 请求百度信息流URL，参考showSelectedCpuWebPage()
 */

public class BaiduAdFragment extends BaseFragment {

    /**
     * Bound fields cannot be private, because the binding class in this package assigns them
     * directly.
     */
    @BindView(R.id.tv_toolbar_title_text)
    TextView tvTitle;
    @BindView(R.id.iv_toolbar_go_back)
    ImageView ivBack;
    @BindView(R.id.weview)
    WebView mWebView;

    /**
     * Only getAppsid reads this field. The URL passed in initView repeats the same text literally,
     * so changing this value does not change what initView loads.
     */
    private static String DEFAULT_APPSID = "YOUR_BAIDU_APPSID";
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("简读资讯");
        handleWebViewLayout("https://cpu.baidu.com/1022/YOUR_BAIDU_APPSID/i");
    }

    /**
     * 获取频道1032的信息流URL，并在WebView中加载
     */
    private void showSelectedCpuWebPage() {
        // The URL arrives later through onUrl, and only then is the page loaded.
        CpuInfoManager.getCpuInfoUrl(getContext(), getAppsid(),
                1032,new CpuInfoManager.UrlListener() {
                    @Override
                    public void onUrl(String url) {
                        handleWebViewLayout(url);
                    }});
    }

    /**
     * 设置WebView并加载资讯流URL
     * */
    private void handleWebViewLayout(String weburl) {
        // The settings are applied again on every call. A plain WebViewClient makes links open
        // inside this WebView rather than in an outside browser.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//允许使用js
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(weburl);
    }

    /**
     * Returns the display scale factor, which is dpi divided by 160; for example, a 320 dpi screen
     * gives 2.0.
     */
    public float getScreenDensity(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.density;
    }

    /**
     * frame.top is the top inset of the window's visible area, so the value only means something
     * once the decor view has been laid out.
     */
    private int getStatusBarHeight() {
        Rect frame = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }


    private String getAppsid() {
        return DEFAULT_APPSID;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baidu_ad;
    }

    /**
     * When the WebView has no history, the click does nothing and the fragment stays open.
     */
    @OnClick(R.id.iv_toolbar_go_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_go_back:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
                break;
        }
    }
}
