// Stand-in for Baidu mobads (com.baidu.mobads.AppActivity): only the landing-page theme setting this
// app calls. No ad landing page is shown, as ads are not rebuilt.
package com.baidu.mobads;

public class AppActivity {
    public static void setActionBarColorTheme(ActionBarColorTheme theme) {
    }

    public enum ActionBarColorTheme {
        ACTION_BAR_BLUE_THEME
    }
}
