// Stand-in for ImmersionBar (com.gyf.immersionbar.ImmersionBar): only the members this app chains.
// init() sets the status and navigation bar colours (colour resources) on the activity's window, dark
// icons where the API has them (else the bar colour is darkened by the given alpha), the keyboard
// resize mode and fitsSystemWindows on the content view.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private Integer statusBarColorRes;
    private Integer navigationBarColorRes;
    private boolean statusBarDarkFont;
    private float statusBarAlpha;
    private boolean navigationBarDarkIcon;
    private float navigationBarAlpha;
    private boolean keyboardEnable;
    private boolean fitsSystemWindows;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** alpha darkens the status bar where the API has no dark status bar icons. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        statusBarDarkFont = isDarkFont;
        statusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColorRes = colorRes;
        return this;
    }

    /** alpha darkens the navigation bar where the API has no dark navigation bar icons. */
    public ImmersionBar navigationBarDarkIcon(boolean isDarkIcon, float alpha) {
        navigationBarDarkIcon = isDarkIcon;
        navigationBarAlpha = alpha;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        boolean darkStatusIcons = statusBarDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        boolean darkNavIcons = navigationBarDarkIcon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        // With no colour resource, the window keeps its current bar colour. ImmersionBar defaults
        // the status bar to transparent and lays content under it, which this stub never does,
        // since it sets no layout-fullscreen flags.
        if (statusBarColorRes != null || (statusBarDarkFont && !darkStatusIcons)) {
            int color = statusBarColorRes != null ? color(statusBarColorRes) : window.getStatusBarColor();
            window.setStatusBarColor(statusBarDarkFont && !darkStatusIcons ? darken(color, statusBarAlpha) : color);
        }
        if (navigationBarColorRes != null || (navigationBarDarkIcon && !darkNavIcons)) {
            int color = navigationBarColorRes != null ? color(navigationBarColorRes) : window.getNavigationBarColor();
            window.setNavigationBarColor(navigationBarDarkIcon && !darkNavIcons ? darken(color, navigationBarAlpha) : color);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = statusBarDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags = navigationBarDarkIcon ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
        if (keyboardEnable) {
            // Only the resize mode is set here; the library also watches the keyboard itself to
            // pad the content.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (fitsSystemWindows) {
            // This sets the platform flag on the first child, where the library instead pads the
            // content by the status bar height.
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            if (content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(true);
            }
        }
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(activity, colorRes);
    }

    /** Blends the colour towards black by alpha (0 keeps it, 1 makes it black). */
    private static int darken(int color, float alpha) {
        float keep = 1 - alpha;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
