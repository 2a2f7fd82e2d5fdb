// Stand-in for youth Banner 1.4.x (com.youth.banner): only the members this app calls.
package com.youth.banner;

/** Indicator styles for Banner.setBannerStyle (the app passes NOT_INDICATOR, 0 and 5). */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int NUM_INDICATOR_TITLE = 3;
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
}
